/*
 * Base response parameterised with Address, used by the address detail call.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.entity.BaseResponse;

class DetailEntity extends BaseResponse<Address> {
}
