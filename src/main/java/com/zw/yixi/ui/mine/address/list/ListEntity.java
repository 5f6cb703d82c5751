/*
 * Types the list response, whose success payload is the page of addresses.
 */
package com.zw.yixi.ui.mine.address.list;

import com.zw.yixi.entity.Address;
import com.zw.yixi.entity.BaseResponse;

import java.util.ArrayList;

class ListEntity extends BaseResponse<ArrayList<Address>> {
}
