/*
 * Main screen host that requires two back presses within two seconds to leave.
 */
package com.zw.yixi.ui.main;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.util.ToastUtils;

public class MainActivity extends
        BaseMvpActivity {
    private long lastBackPressTime;

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected MainFragment createView() {
        return new MainFragment();
    }

    @Override
    protected MainModel createModel() {
        return new MainModel();
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // A first press, measured from time 0 or from an old press, only records the time and
        // shows a toast. For example, presses at 10000 and 11500 ms exit, while a second press at
        // 12500 ms shows the toast again.
        if (now - lastBackPressTime < 2 * 1000) {
            super.onBackPressed();
        } else {
            lastBackPressTime = now;
            ToastUtils.showShort(R.string.press_again_to_exit);
        }
    }
}
