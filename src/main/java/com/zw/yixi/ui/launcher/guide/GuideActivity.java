/*
 * Guide screen host that only returns fresh presenter, fragment view and model instances from the
 * base activity's factory methods.
 */
package com.zw.yixi.ui.launcher.guide;

import com.zw.yixi.ui.base.BaseMvpActivity;

public class GuideActivity extends
        BaseMvpActivity {
    @Override
    protected GuidePresenter createPresenter() {
        return new GuidePresenter();
    }

    @Override
    protected GuideFragment createView() {
        return new GuideFragment();
    }

    @Override
    protected GuideModel createModel() {
        return new GuideModel();
    }
}
