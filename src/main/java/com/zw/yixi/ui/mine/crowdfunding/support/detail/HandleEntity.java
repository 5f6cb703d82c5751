package com.zw.yixi.ui.mine.crowdfunding.support.detail;

import com.zw.yixi.entity.BaseResponse;

/**
 * Response wrapper for a handle submit. Only its code and message are read.
 */
class HandleEntity extends BaseResponse {
}
