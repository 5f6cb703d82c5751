package com.zw.yixi.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bumptech.glide.Glide;
import com.zw.yixi.network.ApiClient;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The app's application for the tests (robolectric.properties). A test ends with its screens still
 * open: requests and image loads they started answer on the main looper later, and an answer that
 * lands while Robolectric sets up the next test's application runs an old screen's layout pass
 * there, which fails. So when Robolectric ends a test (onTerminate), the answers still on their
 * way are let in while this application is alive; delayed tasks stay unrun.
 */
public class TestYXApplication extends YXApplication {

    @Override
    public void onTerminate() {
        super.onTerminate();
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        try {
            for (int i = 0, quiet = 0; i < 300 && quiet < 3; i++) {
                Thread.sleep(10);
                for (int n = 0; n < 200 && !main.isIdle(); n++) main.runOneTask();
                quiet = nothingRunning() && main.isIdle() ? quiet + 1 : 0;
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** No call on the app's OkHttp client and no job in Glide's engine. */
    private static boolean nothingRunning() throws Exception {
        Field client = ApiClient.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        if (((OkHttpClient) client.get(null)).dispatcher().runningCallsCount() > 0) return false;
        Field singleton = Glide.class.getDeclaredField("glide");
        singleton.setAccessible(true);
        Object glide = singleton.get(null);
        if (glide == null) return true;
        Method getEngine = Glide.class.getDeclaredMethod("getEngine");
        getEngine.setAccessible(true);
        Object engine = getEngine.invoke(glide);
        Field jobs = engine.getClass().getDeclaredField("jobs");
        jobs.setAccessible(true);
        return ((Map<?, ?>) jobs.get(engine)).isEmpty();
    }
}
