package com.zw.yixi.ui.mine.crowdfunding.follow;

/**
 * 关注项目被点击回调接口
 */
public interface FollowProjectClickCallback {
    /**
     * 关注项目被点击时调用的方法
     *
     * @param project 项目实体类
     */
    void onProjectClick(Project project);
}
