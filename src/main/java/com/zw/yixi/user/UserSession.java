/*
 * Keeps the login token and current user in static fields backed by AppManager's shared
 * preferences, loading each lazily on first read and notifying registered SessionListeners of
 * changes. saveToken and saveUser update memory and notify listeners before persisting, so a
 * listener that reads the session sees the new values. logout and expire clear only the token; the
 * stored user stays and is still returned by getUser.
 */
package com.zw.yixi.user;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zw.yixi.entity.User;

import java.util.ArrayList;

public class UserSession {

    private static ArrayList<SessionListener> listeners = new ArrayList<>();
    /**
     * Set after the first preference read, so a token still null afterwards is not read again
     * until saveToken sets one.
     */
    private static boolean tokenLoaded;
    private static boolean userLoaded;
    private static String token;
    private static User currentUser;

    public static boolean hasToken() {
        String token = getToken();
        return token != null && !TextUtils.isEmpty(token);
    }

    public static void saveToken(String token) {
        if (token == null)
            return;
        UserSession.token = token;
        for (SessionListener listener : listeners) {
            listener.onTokenChanged();
        }
        SharedPreferences.Editor editor = AppManager.getEditor();
        editor.putString("token", token);
        // commit writes synchronously, unlike the apply used for user fields, so the token is on
        // disk when this returns.
        editor.commit();
    }

    public static String getToken() {
        if (token == null && !tokenLoaded) {
            token = AppManager.getPreferences().getString("token", null);
            tokenLoaded = true;
        }
        return token;
    }
    private static void clearStoredToken() {
        SharedPreferences.Editor editor = AppManager.getEditor();
        editor.remove("token");
        editor.commit();
    }

    public static void saveUser(User user) {
        if (user == null)
            return;
        currentUser = user;
        for (SessionListener listener : listeners)
            listener.onUserChanged(currentUser);
        SharedPreferences.Editor editor = AppManager.getEditor();
        editor.putInt("uid", user.getId());
        editor.putString("account", user.getUsername());
        editor.putString("nickname", user.getName());
        editor.putString("avatar", user.getAvatar());
        editor.putInt("gender", user.getGender());
        // Only isAuth 1 is stored as validated; any other value is stored as false and reloads as
        // 0.
        editor.putBoolean("validated", user.getIsAuth() == 1);
        editor.apply();
    }

    public static User getUser() {
        if (currentUser == null && !userLoaded) {
            SharedPreferences preferences = AppManager.getPreferences();
            String account = preferences.getString("account", null);
            // No stored account means no user: currentUser stays null, and userLoaded prevents
            // another read.
            if (!TextUtils.isEmpty(account)) {
                currentUser = new User();
                currentUser.setUsername(account);
                currentUser.setId(preferences.getInt("uid", 0));
                currentUser.setName(preferences.getString("nickname", null));
                currentUser.setAvatar(preferences.getString("avatar", null));
                currentUser.setGender(preferences.getInt("gender", 0));
                currentUser.setIsAuth(preferences.getBoolean("validated", false) ? 1 : 0);
            }
            userLoaded = true;
        }
        return currentUser;
    }

    public static int getUid() {
        // Without a token this returns 0 without reading the user.
        return hasToken() ? getUser().getId() : 0;
    }

    public static void addListener(SessionListener listener) {
        // No duplicate check: a listener added twice is notified twice, and each remove drops one
        // entry.
        listeners.add(listener);
    }

    public static void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    public static void logout() {
        token = null;
        clearStoredToken();
        for (SessionListener listener : listeners) {
            listener.onLogout();
        }
    }

    public static void expire() {
        token = null;
        clearStoredToken();
        for (SessionListener listener : listeners) {
            listener.onSessionExpired();
        }
    }

    public static boolean isValidated() {
        return getUser().getIsAuth() == 1;
    }

    public static void markValidated() {
        // Updates the in-memory user, then persists the flag, then notifies onValidated.
        getUser().setIsAuth(1);
        SharedPreferences.Editor editor = AppManager.getEditor();
        editor.putBoolean("validated", true);
        editor.apply();
        for (SessionListener listener : listeners) {
            listener.onValidated();
        }
    }
}
