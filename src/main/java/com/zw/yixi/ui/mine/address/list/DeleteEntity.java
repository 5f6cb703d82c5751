/*
 * Types the delete response; DeleteMapper reads its code and message.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.entity.BaseResponse;

class DeleteEntity extends BaseResponse {
}
