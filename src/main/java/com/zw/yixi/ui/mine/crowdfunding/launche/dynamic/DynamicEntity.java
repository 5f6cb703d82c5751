package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import com.zw.yixi.entity.BaseResponse;

/**
 * 项目动态Entity
 */

class DynamicEntity extends BaseResponse {
}
