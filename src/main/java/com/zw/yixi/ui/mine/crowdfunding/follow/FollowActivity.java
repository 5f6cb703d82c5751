/*
 * Assembles the followed-projects screen by giving the base MVP activity its presenter, fragment
 * view and model. Each create method delegates to a protected newX factory, whose narrower return
 * type lets a subclass substitute its own part.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

/**
 * 关注项目Activity
 */
public class FollowActivity extends BaseMvpActivity {

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected BaseMvpFragment createView() {
        return newView();
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    protected FollowPresenter newPresenter() {
        return new FollowPresenter();
    }

    protected FollowFragment newView() {
        return new FollowFragment();
    }

    protected FollowModel newModel() {
        return new FollowModel();
    }
}
