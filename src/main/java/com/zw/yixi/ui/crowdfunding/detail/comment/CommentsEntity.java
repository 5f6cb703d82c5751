package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.zw.yixi.entity.BaseResponse;

/**
 * 获取评论列表
 */
class CommentsEntity extends BaseResponse<Comment[]>{

}
