/*
 * Response type of the confirm-receipt call; ReceiptFilter reads only its code and message.
 */
package com.zw.yixi.ui.mine.crowdfunding.support;

import com.zw.yixi.entity.BaseResponse;

class ReceiptEntity extends BaseResponse {
}
