package com.zw.yixi;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The animation clock moves one 16 ms frame on every read. Pull-to-refresh scrolls by reposting
 * itself until its Scroller is done; with Robolectric's frozen clock that never ends inside the
 * looper idling that lifecycle steps do.
 */
@Implements(AnimationUtils.class)
public class SteppingAnimationClock {

    private static long frames;

    @Implementation
    protected static long currentAnimationTimeMillis() {
        return SystemClock.uptimeMillis() + 16 * ++frames;
    }
}
