/*
 * Draws its image as a circle filled through a bitmap shader, optionally ringed by a stroked
 * border, and keeps its measured size square. With no drawable it fills the circle with a
 * background color instead, but only when no view background is set. Touch handling toggles the
 * pressed flag, and onDraw reads that flag to lay a translucent black disc over the content, so a
 * clickable avatar darkens while held. Border width and both colors are read once, in the
 * constructor, from styled attributes.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.zw.yixi.R;

public class AvatarView extends ImageView {

    private int borderWidth;
    private int borderColor;
    private int backgroundColor;

    private boolean pressed;

    private Paint bitmapPaint = new Paint();
    private Paint borderPaint = new Paint();
    private Paint backgroundPaint = new Paint();
    private Paint maskPaint = new Paint();

    public AvatarView(Context context) {
        this(context, null);
    }

    public AvatarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by styleable index: border width defaults to 0 (no border) and
        // border color to black. Background color defaults to 0, which is Color.TRANSPARENT, so
        // the fill is off unless it is set.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AvatarView, defStyleAttr, 0);
        borderWidth = array.getDimensionPixelSize(0, 0);
        borderColor = array.getColor(1, Color.BLACK);
        backgroundColor = array.getColor(2, 0);
        array.recycle();

        bitmapPaint.setAntiAlias(true);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);

        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        // The press overlay: black at alpha 50 out of 255.
        maskPaint.setColor(Color.argb(50, 0, 0, 0));
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // Forces a square. With both sides exact the smaller one wins, so 120x80 becomes 80x80.
        // With only one side exact, the other side copies it; with neither exact, the specs pass
        // through unchanged.
        if (widthMode == MeasureSpec.EXACTLY) {
            if (heightMode == MeasureSpec.EXACTLY) {
                if (widthSize > heightSize) {
                    widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
                } else if (widthSize < heightSize) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
                }
            } else {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            }
        } else {
            if (heightMode == MeasureSpec.EXACTLY) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the width sets the circle, which relies on onMeasure having made the view square;
        // the center sits at (radius, radius).
        int radius = getWidth() / 2;
        float centerX = radius * 1.0f;
        float centerY = radius * 1.0f;

        // draw border
        if (borderWidth > 0) {
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
            // A stroke is centered on its path, so the radius is pulled in by half the border to
            // keep the stroke inside the view. Width 100 and border 6 give a path radius of 47,
            // with the stroke covering 44 to 50. The fills use 100/2 - 6 = 44, so they meet the
            // stroke's inner edge.
            canvas.drawCircle(centerX, centerY, radius - borderWidth / 2, borderPaint);
        }

        Drawable drawable = getDrawable();
        if (drawable == null) {
            // draw background
            if (getBackground() == null && backgroundColor != Color.TRANSPARENT) {
                backgroundPaint.setColor(backgroundColor);
                canvas.drawCircle(centerX, centerY, radius - borderWidth, backgroundPaint);
            }
            // draw mask
            if (pressed) {
                canvas.drawCircle(centerX, centerY, radius - borderWidth, maskPaint);
            }
        } else {
            int drawableWidth = drawable.getIntrinsicWidth();
            int drawableHeight = drawable.getIntrinsicHeight();
            // A zero or missing intrinsic size would give no valid bitmap, so nothing is drawn.
            if (drawableWidth <= 0 || drawableHeight <= 0) {
                return;
            }
            Bitmap bitmap;
            // A BitmapDrawable supplies its bitmap directly. Any other drawable is rendered into a
            // new ARGB bitmap at its intrinsic size, which is why a non-positive size returns
            // early above.
            if (drawable instanceof BitmapDrawable) {
                bitmap = ((BitmapDrawable) drawable).getBitmap();
            }else {
                bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(bitmap);
                drawable.draw(c);
            }
            // CLAMP repeats the edge pixels wherever the circle reaches past the bitmap.
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            bitmapPaint.setShader(shader);

            // The ImageView matrix from the scale type maps the bitmap into view space. Set as the
            // shader's local matrix, it moves and scales the texture while the circle outline
            // stays put.
            Matrix matrix = getImageMatrix();

            // draw image
            if (matrix != null || getPaddingTop() != 0 || getPaddingLeft() != 0) {
                // restoreToCount undoes the translate, so the mask below is drawn in
                // untransformed coordinates.
                int saveCount = canvas.getSaveCount();
                canvas.save();
                canvas.translate(getPaddingLeft(), getPaddingTop());
                if (matrix != null) {
                    shader.setLocalMatrix(matrix);
                }
                canvas.drawCircle(centerX, centerY, radius - borderWidth, bitmapPaint);
                canvas.restoreToCount(saveCount);
            } else {
                canvas.drawCircle(centerX, centerY, radius - borderWidth, bitmapPaint);
            }

            // draw mask
            if (pressed) {
                canvas.drawCircle(centerX, centerY, radius - borderWidth, maskPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only clickable views track presses. DOWN sets the flag and UP or CANCEL clears it,
        // invalidating only when it changes; MOVE leaves it alone.
        if (isClickable()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!pressed) {
                        pressed = true;
                        invalidate();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (pressed) {
                        pressed = false;
                        invalidate();
                    }
                    break;
            }
        }
        // Returning the base result keeps the normal click and long-press handling.
        return super.onTouchEvent(event);
    }
}
