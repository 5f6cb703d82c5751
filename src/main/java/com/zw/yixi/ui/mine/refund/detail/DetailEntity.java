/*
 * Binds BaseResponse to Detail as its payload type and adds no members.
 */
package com.zw.yixi.ui.mine.refund.detail;

import com.zw.yixi.entity.BaseResponse;

class DetailEntity extends BaseResponse<Detail> {
}
