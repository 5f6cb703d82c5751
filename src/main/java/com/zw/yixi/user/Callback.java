package com.zw.yixi.user;

/**
 * Single no-argument action that AppManager.refresh runs on request.
 */
public interface Callback {

    void execute();
}
