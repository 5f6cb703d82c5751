/*
 * Response envelope whose success payload is one Detail, emitted by the detail request.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.entity.BaseResponse;

class DetailEntity extends BaseResponse<Detail> {
}
