/*
 * Final step of ImageLoader.clearCache: casts the emitted value to Long and hands it to the
 * wrapped SizeCallback on the observing thread.
 */
package com.zw.yixi.network;

/**
 * <p>function: observe cache size</p>
 */
final class SizeObserver implements rx.functions.Action1 {

    final SizeCallback listener;

    SizeObserver(SizeCallback listener) {
        this.listener = listener;
    }

    @Override
    public void call(Object o) {
        onSize((Long) o);
    }

    public void onSize(Long aLong) {
        listener.onSizeReady(aLong);
    }
}
