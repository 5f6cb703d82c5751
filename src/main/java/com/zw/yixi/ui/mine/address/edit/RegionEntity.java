/*
 * Base response whose payload is an array of countries, each with its nested provinces, cities and
 * areas.
 */
package com.zw.yixi.ui.mine.address.edit;

import com.zw.yixi.entity.BaseResponse;

class RegionEntity extends BaseResponse<Country[]> {
}
