/*
 * Drives banner auto-play: while autoPlaying holds, each what-1 message shows the next page and
 * reposts itself after banner.interval milliseconds.
 */
package com.zw.yixi.weiget;

import android.os.Handler;
import android.os.Message;

class AutoPlayHandler extends Handler {
    final AutoPlayViewPager banner;
    AutoPlayHandler(AutoPlayViewPager banner) {
        this.banner = banner;
    }
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1 && banner.autoPlaying) {
            banner.showNextPage();
            sendMessageDelayed(obtainMessage(1), banner.interval);
        }
    }
}
