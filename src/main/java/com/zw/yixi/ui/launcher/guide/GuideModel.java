package com.zw.yixi.ui.launcher.guide;

import com.zw.yixi.ui.base.BaseModel;

/**
 * Model
 */
public class GuideModel extends BaseModel<GuidePresenter> {

}
