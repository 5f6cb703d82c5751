/*
 * A callback that RewardObserverRegistry.notifyObservers invokes when reward data changes
 * elsewhere.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward;

public interface RewardObserver {
    void onRewardChanged();
}
