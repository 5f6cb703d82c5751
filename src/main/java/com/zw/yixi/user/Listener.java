package com.zw.yixi.user;

/**
 * Notified through onChanged whenever CallbackHub.dispatch is called.
 */
public interface Listener {

    void onChanged();
}
