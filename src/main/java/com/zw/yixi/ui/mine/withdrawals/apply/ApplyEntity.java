/*
 * Reply to the submit call; ApplyResultMapper reads its inherited code and message.
 */
package com.zw.yixi.ui.mine.withdrawals.apply;

import com.zw.yixi.entity.BaseResponse;

class ApplyEntity extends BaseResponse {

}
