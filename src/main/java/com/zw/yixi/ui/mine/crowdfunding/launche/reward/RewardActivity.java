/*
 * Wires the reward screen's presenter, fragment and model for the base MVP activity: each of the
 * three overrides forwards to a protected factory that returns the concrete Reward type.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

import com.zw.yixi.ui.base.BaseMvpActivity;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.base.BasePresenter;

public class RewardActivity extends BaseMvpActivity {
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected BaseMvpFragment createView() {
        return newFragment();
    }

    @Override
    protected BaseModel createModel() {
        return newModel();
    }

    /**
     * The factories are protected and typed, so a subclass can swap one part without touching the
     * base overrides.
     */
    protected RewardPresenter newPresenter() {
        return new RewardPresenter();
    }

    protected RewardFragment newFragment() {
        return new RewardFragment();
    }

    protected RewardModel newModel() {
        return new RewardModel();
    }
}
