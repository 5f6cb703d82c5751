/*
 * An ImageView that measures itself square and darkens its image while a finger is down on it.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class SquareImageView extends ImageView {
    private boolean pressed;

    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);

        // An exact width wins: with width EXACTLY 300 and height EXACTLY 200 the view is 300 by
        // 300; an exact height is used only when the width is not exact.
        if (widthSpecMode == MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, width);
        } else if (heightSpecMode == MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(height, height);
        } else {
            // With neither side exact, normal ImageView measurement applies and the result need
            // not be square.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pressed) {
            // Alpha 50 of 255 paints black at about 20% opacity over the drawn image.
            canvas.drawARGB(50, 0, 0, 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only clickable views track the pressed state; the event is always passed on to ImageView
        // so click handling still runs.
        if (isClickable()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    pressed = true;
                    invalidate();
                    break;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    pressed = false;
                    invalidate();
                    break;
                }
            }
        }
        return super.onTouchEvent(event);
    }
}
