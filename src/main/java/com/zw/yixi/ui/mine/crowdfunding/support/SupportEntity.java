package com.zw.yixi.ui.mine.crowdfunding.support;

import com.zw.yixi.entity.BaseResponse;

/**
 * The payload is one page of projects, read through getSuccessInfo.
 */
class SupportEntity extends BaseResponse<Project[]> {
}
