/*
 * Response wrapper whose success payload is an array of Result rows.
 */
package com.zw.yixi.ui.search;

import com.zw.yixi.entity.BaseResponse;

class SearchEntity extends BaseResponse<Result[]> {
}
