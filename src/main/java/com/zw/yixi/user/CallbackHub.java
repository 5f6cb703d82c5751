/*
 * Keeps a static list of Listeners; register skips duplicates, and dispatch calls onChanged on
 * each one in registration order, on the caller's thread.
 */
package com.zw.yixi.user;

import java.util.ArrayList;

public class CallbackHub {

    private static ArrayList<Listener> listeners = new ArrayList<>();

    public static void register(Listener listener) {
        if (!listeners.contains(listener))
            listeners.add(listener);
    }

    public static void dispatch() {
        for (Listener l : listeners)
            l.onChanged();
    }

    public static void unregister(Listener listener) {
        if (listeners.contains(listener))
            listeners.remove(listener);
    }
}
