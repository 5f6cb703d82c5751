package com.zw.yixi.ui.mine.address.list;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zw.yixi.R;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** Test set-up through the backend stand-in: a fresh account per test, and direct calls. */
public class Accounts {
    private static int count;

    /** POSTs the fields to the stand-in as the app does and returns the whole reply. */
    public static JsonObject post(String path, Object... kv) throws Exception {
        JsonObject body = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) body.addProperty((String) kv[i], String.valueOf(kv[i + 1]));
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) { out.write(body.toString().getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new Gson().fromJson(s.next(), JsonObject.class);
        }
    }

    /** Registers a new account, logs it in and stores it in the session as the login screen does. */
    public static User signUp() throws Exception {
        Backend.ensureStarted();
        String name = "aw" + System.nanoTime() % 100000000 + (count++);
        post("Login/register.json", "username", name, "name", name, "password", "secret1", "truePassword", "secret1");
        User user = new Gson().fromJson(post("login.json", "username", name, "password", "secret1", "clientType", 3)
                .get("success_info"), User.class);
        UserSession.saveUser(user);
        UserSession.saveToken(user.getHash());
        return user;
    }

    /** Same fields as the app sends (country 1). */
    public static void addAddress(User user, String rname, int isDefault) throws Exception {
        post("user/add_receipt_address.json", "uid", user.getId(), "hash", user.getHash(), "rname", rname,
                "phone", "13900000000", "country", 1, "province", 440000, "city", 440100, "area", 440106,
                "address", rname + " street", "isDefault", isDefault);
    }

    /**
     * Builds and shows the activity like setup(), with the pull-to-refresh animations shortened
     * first: the paused test looper never lets a long scroll end.
     */
    public static <T extends Activity> ActivityController<T> show(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).create().start();
        PtrFrameLayout refresh = (PtrFrameLayout) controller.get().findViewById(R.id.pfl_refresh_layout);
        if (refresh != null) {
            refresh.setDurationToClose(1);
            refresh.setDurationToCloseHeader(1);
            refresh.setLoadingMinTime(0);
        }
        shown.add(controller);
        return controller.postCreate(null).resume().visible();
    }

    private static final java.util.List<ActivityController<?>> shown = new java.util.ArrayList<>();

    /** Closes what show() opened, so no screen of a finished test stays registered anywhere. */
    public static void closeAll() {
        for (ActivityController<?> controller : shown) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyClosed) {
                // a finished or paused screen
            }
        }
        shown.clear();
    }

    /** Taps the title bar's right button (added last). */
    public static void tapMenu(Activity activity) {
        ViewGroup bar = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.titlebar)).getChildAt(0);
        bar.getChildAt(bar.getChildCount() - 1).performClick();
    }

    /** Whether a TextView under root shows exactly this text. */
    public static boolean showsText(View root, CharSequence text) {
        if (root instanceof TextView) return text.toString().equals(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Whether the view's left compound drawable came from this resource. */
    public static boolean showsIcon(TextView view, int drawable) {
        return view.getCompoundDrawables()[0].getConstantState()
                == view.getResources().getDrawable(drawable).getConstantState();
    }

    /** Turns the region picker's wheels (the stand-in's dialog) and confirms. */
    public static void pickRegion(int province, int city, int area) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.options1)).setCurrentItem(province);
        ((WheelView) dialog.findViewById(R.id.options2)).setCurrentItem(city);
        ((WheelView) dialog.findViewById(R.id.options3)).setCurrentItem(area);
        dialog.getWindow().getDecorView().findViewWithTag("submit").performClick();
    }

    /** Lets OkHttp's threads answer, running the main looper meanwhile; bounded. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
