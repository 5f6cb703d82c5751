/*
 * Text field that shows a clear icon at its right edge while it has focus and holds text, and
 * empties itself when that icon is tapped. The icon is the right compound drawable from XML, or a
 * default one if there is none. setClearIconVisible adds or removes it whenever focus, text or the
 * enabled state changes. Touch handling checks whether a tap lands in the icon's column.
 */
package com.zw.yixi.weiget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zw.yixi.R;

public class ClearEditView extends EditText implements View.OnFocusChangeListener {


    private Drawable clearDrawable;

    public ClearEditView(Context context) {
        this(context, null);
    }

    public ClearEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = context.getResources().getDrawable(R.drawable.ic_editview_clear);
        }
        // setCompoundDrawables does not size the drawable, so its bounds are set to the intrinsic
        // size here; empty bounds would draw nothing.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);

        setOnFocusChangeListener(this);
    }

    private void setClearIconVisible(boolean visible) {
        if (visible) {
            // Keeps the left drawable and always clears the top and bottom ones.
            setCompoundDrawables(getCompoundDrawables()[0], null, clearDrawable, null);
        } else {
            setCompoundDrawables(getCompoundDrawables()[0], null, null, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (getCompoundDrawables()[2] != null) {
                    // The icon column runs from where the total right padding begins to where the
                    // plain right padding begins. With width 300, padding 10 and total right
                    // padding 40, x must lie between 260 and 290.
                    boolean touchable = event.getX() > (getWidth() - getTotalPaddingRight())
                            && (event.getX() < ((getWidth() - getPaddingRight())));
                    if (touchable) {
                        // Emptying the text fires onTextChanged, which hides the icon again.
                        setText("");
                    }
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Disabling hides the icon, but re-enabling does not bring it back until focus or the text
        // changes.
        if (!enabled) {
            setClearIconVisible(false);
        }
        super.setEnabled(enabled);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // This view registers itself in the constructor, so another setOnFocusChangeListener call
        // would replace it and stop this toggle.
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // TextView's constructor already sets the text before clearDrawable is assigned, so this
        // method runs with a null field during construction.
        if (clearDrawable == null) {
            return;
        }
        setClearIconVisible(getText().length() > 0 && hasFocus());
    }
}
