package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.zw.yixi.entity.BaseResponse;

/**
 * 我评论接口
 */
class CommentEntity extends BaseResponse {
}
