package com.zw.yixi.ui.crowdfunding;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Shared steps of the screen tests: waiting on the main looper, logging in, finding views. */
public final class Ui {

    /**
     * Runs the main looper until the condition holds (HTTP answers come from OkHttp's threads). The
     * clock moves 20 ms a round and tasks run one by one, because pull-to-refresh scrolls by posting
     * itself again until its Scroller is done. View animations run as if drawn: no view is drawn
     * here, and pull-to-refresh waits for its header's animation before it can refresh again. It
     * also waits for every pull-to-refresh to settle back, as Robolectric's own idling (in a
     * lifecycle step) would never end while that scroll reposts itself.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !(condition.getAsBoolean() && settled()); i++) {
            Thread.sleep(10);
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            for (int n = 0; n < 200 && !main.isIdle(); n++) main.runOneTask();
            for (View root : WindowManagerGlobal.getInstance().getWindowViews()) animate(root);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static boolean settled() {
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            for (PtrFrameLayout layout : all(root, PtrFrameLayout.class, new ArrayList<>())) {
                if (layout.isRefreshing() || layout.getContentView().getTop() != 0) return false;
            }
        }
        return true;
    }

    private static <T> ArrayList<T> all(View view, Class<T> type, ArrayList<T> found) {
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    private static void animate(View view) {
        Animation animation = view.getAnimation();
        if (animation != null && !animation.hasEnded()) {
            animation.getTransformation(AnimationUtils.currentAnimationTimeMillis(), new Transformation());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) animate(((ViewGroup) view).getChildAt(i));
        }
    }

    /** Posts straight to the backend stand-in, as a setup step; returns success_info. */
    public static JsonObject post(String path, String json) throws Exception {
        Request request = new Request.Builder().url("http://api.example/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        String body = new OkHttpClient().newCall(request).execute().body().string();
        return new Gson().fromJson(body, JsonObject.class);
    }

    /** Logs in as the app does after login.json: the user first, then the token. */
    public static User login(String username, String password) throws Exception {
        JsonObject info = post("login.json", "{\"username\":\"" + username + "\",\"password\":\"" + password
                + "\",\"clientType\":3}").getAsJsonObject("success_info");
        User user = new Gson().fromJson(info, User.class);
        UserSession.saveUser(user);
        UserSession.saveToken(user.getHash());
        return user;
    }

    /** The last view of this type under root (depth first), e.g. a title bar's menu button. */
    public static <T extends View> T last(View root, Class<T> type) {
        ArrayList<T> found = all(root, type, new ArrayList<>());
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The first view under root that shows exactly this text. */
    public static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
