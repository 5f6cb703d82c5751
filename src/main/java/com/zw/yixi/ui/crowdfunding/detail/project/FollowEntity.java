/*
 * Envelope for the favorite toggle reply; only its code and message are read.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import com.zw.yixi.entity.BaseResponse;

class FollowEntity extends BaseResponse {
}
