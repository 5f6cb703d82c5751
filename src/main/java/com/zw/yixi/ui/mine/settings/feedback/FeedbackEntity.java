/*
 * Response type of the feedback call; it adds nothing to BaseResponse, whose code and message
 * FeedbackValidator reads.
 */
package com.zw.yixi.ui.mine.settings.feedback;

import com.zw.yixi.entity.BaseResponse;

class FeedbackEntity extends BaseResponse {

}
