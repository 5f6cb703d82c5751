/*
 * Handler that adds a white count label at the right of the image-selection library's footer in
 * multi mode. Message 1 builds the label once the library fragment has a view and retries after 50
 * ms until then. It then stores the label on SelectorFragment and fills in its text.
 */
package com.zw.yixi.ui.photo.selector;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zw.yixi.R;

/**
 * Adds the count label to the footer found under photoFragment.getView().
 */
class SelectorCountHandler extends Handler {
    final SelectorFragment fragment;

    SelectorCountHandler (SelectorFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if(msg.what == 1){
            View footer = fragment.photoFragment.getView();
            // The footer can still be missing. The message is re-sent every 50 ms until it appears.
            if(footer == null){
                fragment.handler.sendEmptyMessageDelayed(1, 50);
                return;
            }
            RelativeLayout root = (RelativeLayout) footer.findViewById(R.id.footer);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,-1);
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            // Converts 16 dp to pixels for the screen density; for example, at density 3.0 the
            // margin is 48 px.
            int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,16,fragment.getResources().getDisplayMetrics());
            params.rightMargin = margin;
            fragment.countView = new TextView(fragment.getContext());
            fragment.countView.setLayoutParams(params);
            fragment.countView.setTextColor(Color.WHITE);
            root.addView(fragment.countView);
            // Shows the count at once, so preselected defaults already read, for example, 2/9
            // before any tap.
            fragment.updateCountText();
        }
    }
}
