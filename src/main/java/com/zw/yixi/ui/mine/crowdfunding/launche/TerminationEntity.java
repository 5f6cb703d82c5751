/*
 * Termination response; TerminateMapper reads only its inherited code and message.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.entity.BaseResponse;

class TerminationEntity extends BaseResponse {
}
