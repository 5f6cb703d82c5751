/*
 * Actions offered by the manage dialog, each given the project id; ManageActionListener maps them
 * to presenter calls.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

public interface ProjectManageListener {
    void showRewardManage(int projectId);
    void showSupporters(int projectId);
    void showDynamics(int projectId);
    void showTermination(int projectId);
    void closeProject(int projectId);
    void showHelp(int projectId);
}
