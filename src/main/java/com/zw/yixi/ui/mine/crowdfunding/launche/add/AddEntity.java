/*
 * Response type of the create request, whose success payload is a Project.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.entity.BaseResponse;

class AddEntity extends BaseResponse<Project> {

}
