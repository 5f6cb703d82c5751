/*
 * Callback that AgreementSpan invokes when its clickable text is tapped.
 */
package com.zw.yixi.ui.mine.user.register;

import android.view.View;

interface SpanClickListener {
    void onSpanClick(View widget);
}
