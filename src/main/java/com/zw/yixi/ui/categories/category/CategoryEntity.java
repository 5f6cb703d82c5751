/*
 * Response type whose success payload is one page of crowdfunding projects.
 */
package com.zw.yixi.ui.categories.category;

import com.zw.yixi.entity.BaseResponse;

class CategoryEntity extends BaseResponse<Crowdfunding[]> {
}
