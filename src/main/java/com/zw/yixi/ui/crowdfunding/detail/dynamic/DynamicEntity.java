/*
 * Response wrapper whose success payload is an array of Dynamic items.
 */
package com.zw.yixi.ui.crowdfunding.detail.dynamic;

import com.zw.yixi.entity.BaseResponse;

class DynamicEntity extends BaseResponse<Dynamic[]> {
}
