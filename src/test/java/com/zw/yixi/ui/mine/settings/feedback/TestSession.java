/*
 * Helpers for the feedback test. logIn posts the credentials as JSON to the login endpoint with
 * OkHttp, parses the BaseResponse with Gson, and stores the user and its hash as the token in
 * UserSession. clickText searches a view tree depth first for a TextView showing the given text
 * and clicks it. await pumps the main looper until a condition holds or the time limit passes.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.entity.BaseResponse;
import com.zw.yixi.entity.User;
import com.zw.yixi.user.UserSession;

import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Test helpers: a real login at the backend stand-in, a click on a text, a bounded wait. */
public class TestSession {

    public static User logIn(String username, String password) throws Exception {
        // The server has to be running before the request below is sent.
        Backend.ensureStarted();
        String json = "{\"username\":\"" + username + "\",\"password\":\"" + password + "\",\"clientType\":3}";
        Request request = new Request.Builder().url("http://api.example/login.json")
                .post(RequestBody.create(MediaType.get("application/json"), json)).build();
        // execute() blocks the test thread, so the session is stored before logIn returns.
        String body = new OkHttpClient().newCall(request).execute().body().string();
        BaseResponse<User> reply = new Gson().fromJson(body, new TypeToken<BaseResponse<User>>() {}.getType());
        UserSession.saveUser(reply.getSuccessInfo());
        // The token saved is the hash field of the user in the reply.
        UserSession.saveToken(reply.getSuccessInfo().getHash());
        return reply.getSuccessInfo();
    }

    /** Clicks the first view under root that shows the text. */
    public static boolean clickText(View root, CharSequence text) {
        if (root instanceof TextView && text.toString().equals(((TextView) root).getText().toString())) {
            return root.performClick();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (clickText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds, for at most 5 s. */
    public static void await(Callable<Boolean> condition) throws Exception {
        // Up to 200 rounds of a 25 ms sleep and a looper idle bound the wait to about 5 s. Unlike
        // Accounts.waitFor this does not assert, so callers check the condition again afterwards.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
