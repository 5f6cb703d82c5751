/*
 * Typed response for the list endpoint; its success payload is the array of projects.
 */
package com.zw.yixi.ui.crowdfunding;

import com.zw.yixi.entity.BaseResponse;

class ListEntity extends BaseResponse<Crowdfunding[]> {
}
