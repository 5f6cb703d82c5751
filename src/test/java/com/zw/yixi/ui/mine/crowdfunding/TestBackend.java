package com.zw.yixi.ui.mine.crowdfunding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.function.BooleanSupplier;

import in.srain.cube.views.ptr.PtrFrameLayout;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helpers: log in against the backend stand-in, ask it directly, wait for the main looper. */
public class TestBackend {

    /** Posts {k1: v1, ...} to the stand-in and returns its whole reply. */
    public static JsonObject call(String path, Object... kv) throws Exception {
        Backend.ensureStarted();
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) body.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        Request request = new Request.Builder().url("http://api.example/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body.toString())).build();
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), JsonObject.class);
        }
    }

    /** Logs in and stores the user and token in the app's session, as the login screen does. */
    public static User login(String username, String password) throws Exception {
        JsonObject info = call("login.json", "username", username, "password", password, "clientType", 3)
                .getAsJsonObject("success_info");
        User user = new Gson().fromJson(info, User.class);
        UserSession.saveUser(user);
        UserSession.saveToken(user.getHash());
        return user;
    }

    /** Calls a /user/ endpoint as the logged-in user. */
    public static JsonObject callAsUser(String path, Object... kv) throws Exception {
        Object[] all = new Object[kv.length + 4];
        all[0] = "uid"; all[1] = UserSession.getUid(); all[2] = "hash"; all[3] = UserSession.getToken();
        System.arraycopy(kv, 0, all, 4, kv.length);
        return call(path, all);
    }

    /** Idles the main looper until the condition holds (or about five seconds pass). */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Starts the screen as Robolectric's setup() does. A pull-to-refresh header scroll reposts itself
     * at once till its time is up, which the test's still clock never reaches, so after every layout
     * the headers are kept from moving.
     */
    public static <T extends Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create().start();
        View decor = controller.get().getWindow().getDecorView();
        stillHeaders(decor);
        decor.getViewTreeObserver().addOnGlobalLayoutListener(() -> stillHeaders(decor));
        return controller.postCreate(null).resume().visible();
    }

    /** A small PNG in the app's cache folder, as the photo selector hands back paths. */
    public static String image(Activity activity, String name) throws Exception {
        File file = new File(activity.getCacheDir(), name + ".png");
        Files.write(file.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg=="));
        return file.getPath();
    }

    /** The photo selector's answer (request 101) with these paths. */
    public static Intent selected(String... paths) {
        return new Intent().putStringArrayListExtra("result_selected_photo_list", new ArrayList<>(Arrays.asList(paths)));
    }

    /** The first view under root showing text that contains the given text, or null. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list row that shows the given text, or null. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    private static void stillHeaders(View view) {
        if (view instanceof PtrFrameLayout) {
            ((PtrFrameLayout) view).setRatioOfHeaderHeightToRefresh(0);
            ((PtrFrameLayout) view).setKeepHeaderWhenRefresh(false);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            stillHeaders(((ViewGroup) view).getChildAt(i));
        }
    }
}
