/*
 * Paints an antialiased filled circle in its color instead of filling the bounds: the centre is at
 * half the bounds' right and bottom, and the radius is (width - inset) / 2, so width 40 with inset
 * 4 gives 18.
 */
package com.zw.yixi.weiget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;

class CircleColorDrawable extends ColorDrawable {
    private Paint paint = new Paint();
    private int inset;

    /**
     * 构造器。
     */
    CircleColorDrawable(int color, int inset) {
        super(color);
        paint.setColor(color);
        paint.setAntiAlias(true);
        this.inset = inset;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.drawCircle(bounds.right / 2, bounds.bottom / 2, (bounds.width() - inset) / 2, paint);
    }
}
