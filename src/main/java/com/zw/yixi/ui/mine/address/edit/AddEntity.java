/*
 * Response type for the add and edit calls, with no fields beyond the base response.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.entity.BaseResponse;

class AddEntity extends BaseResponse {
}
