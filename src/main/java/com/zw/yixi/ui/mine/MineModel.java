/*
 * Empty model that only ties the personal-center screen into the base model-presenter structure.
 */
package com.zw.yixi.ui.mine;

import com.zw.yixi.ui.base.BaseModel;

public class MineModel extends BaseModel<MinePresenter> {

}
