/*
 * Static list of Reloadable hooks that notifyReload calls in registration order. Entries stay
 * until unregistered, and a reload must not register or unregister during the loop, because
 * changing the list mid-iteration throws.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import java.util.ArrayList;

/**
 * 用于记录需要重新加载的页面
 */
public class ReloadRegistry {
    private static ArrayList<Reloadable> reloadables = new ArrayList<>();

    public static void register(Reloadable reloadable) {
        if (!reloadables.contains(reloadable)) {
            reloadables.add(reloadable);
        }
    }

    public static void unregister(Reloadable reloadable) {
        reloadables.remove(reloadable);
    }

    public static void notifyReload() {
        for (Reloadable reloadable : reloadables) {
            reloadable.reload();
        }
    }
}
