/*
 * Response wrapper whose success payload is an Order, parsed from the order request.
 */
package com.zw.yixi.ui.crowdfunding.support;

import com.zw.yixi.entity.BaseResponse;

class OrderEntity extends BaseResponse<Order> {
}
