/*
 * Types the set-default response; SetDefaultMapper reads its code and message.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.entity.BaseResponse;

class SetDefaultEntity extends BaseResponse {
}
