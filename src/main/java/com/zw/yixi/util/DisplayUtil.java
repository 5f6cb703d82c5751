/*
 * Size and view helpers.
 */
package com.zw.yixi.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

public class DisplayUtil {

    public static int dpToPx(Context context, float dp) {
        // The cast drops the fraction: 10 dp at density 2.0 gives 20 px, while 0.5 dp at density
        // 1.5 gives 0.75 and so 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }

    public static int spToPx(Context context, float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    public static int getStatusBarHeight() {
        Resources resources = Resources.getSystem();
        // getIdentifier returns 0 when the system has no such dimen, and then 0 is returned.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Lets go of the image an ImageView shows, e.g. when its page or screen goes away.
     */
    public static void releaseImage(ImageView imageView) {
        // A null view is ignored.
        if (imageView != null) imageView.setImageDrawable(null);
    }
}
