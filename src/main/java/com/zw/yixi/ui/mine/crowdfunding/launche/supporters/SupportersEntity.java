/*
 * Typed response whose success payload is an array of supporters, read with getSuccessInfo by the
 * list callback.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import com.zw.yixi.entity.BaseResponse;

public class SupportersEntity extends BaseResponse<Supporter[]> {
}
