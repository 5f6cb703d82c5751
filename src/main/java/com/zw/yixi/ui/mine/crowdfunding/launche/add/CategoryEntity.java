/*
 * Response type of the category request, whose success payload is an array of
 * ui.categories.Category.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.entity.BaseResponse;
import com.zw.yixi.ui.categories.Category;

class CategoryEntity extends BaseResponse<Category[]> {

}
