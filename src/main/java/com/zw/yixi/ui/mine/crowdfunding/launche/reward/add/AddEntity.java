/*
 * Response of the add-reward request, carrying only BaseResponse's code and message.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import com.zw.yixi.entity.BaseResponse;

class AddEntity extends BaseResponse {

}
