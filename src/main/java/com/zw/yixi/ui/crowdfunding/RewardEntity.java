/*
 * Typed response for the rewards endpoint; its success payload is an array of Reward.
 */
package com.zw.yixi.ui.crowdfunding;

import com.zw.yixi.entity.Reward;
import com.zw.yixi.entity.BaseResponse;

public class RewardEntity extends BaseResponse<Reward[]> {
}
