/*
 * Envelope for one supporter page; its payload is that page's array of supporters.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.entity.BaseResponse;

class SupporterEntity extends BaseResponse<Supporter[]> {
}
