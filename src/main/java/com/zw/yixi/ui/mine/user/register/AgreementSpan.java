/*
 * Clickable text span for the agreement link; it recolors the spanned text and forwards taps to an
 * optional listener.
 */
package com.zw.yixi.ui.mine.user.register;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class AgreementSpan extends ClickableSpan {

    private int color;
    private SpanClickListener listener;

    AgreementSpan(int color, SpanClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override public void onClick(View widget) {
        if (listener != null) {
            listener.onSpanClick(widget);
        }
    }

    @Override public void updateDrawState(TextPaint ds) {
        // Only the color is set, and without a super call the underline that ClickableSpan's
        // default drawing adds is not applied.
        ds.setColor(color);
    }
}
