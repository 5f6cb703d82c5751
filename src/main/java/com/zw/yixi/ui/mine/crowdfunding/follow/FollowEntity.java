package com.zw.yixi.ui.mine.crowdfunding.follow;

import com.zw.yixi.entity.BaseResponse;

/**
 * 关注项目服务器结果实体类
 */
class FollowEntity extends BaseResponse<Project[]> {
}
