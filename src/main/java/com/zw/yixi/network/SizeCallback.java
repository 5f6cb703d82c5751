/*
 * Receives a cache size in bytes once clearing and measuring have finished.
 */
package com.zw.yixi.network;

public interface SizeCallback {

    void onSizeReady(long sizeInBytes);
}
