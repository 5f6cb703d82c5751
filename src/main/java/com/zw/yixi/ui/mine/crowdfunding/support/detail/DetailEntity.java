/*
 * Response wrapper whose success payload is a single Detail.
 */
package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.zw.yixi.entity.BaseResponse;

class DetailEntity extends BaseResponse<Detail> {
}
