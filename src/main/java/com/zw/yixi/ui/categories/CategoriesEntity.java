/*
 * Response type whose success payload is the array of categories.
 */
package com.zw.yixi.ui.categories;

import com.zw.yixi.entity.BaseResponse;

class CategoriesEntity extends BaseResponse<Category[]> {
}
