package com.zw.yixi.ui.launcher;

import com.zw.yixi.ui.base.BaseModel;

/**
 * Model
 */
class LauncherModel extends BaseModel<LauncherPresenter> {

}
