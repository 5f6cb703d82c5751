/*
 * Bridges the manage dialog to the presenter: each action forwards the project id to the matching
 * call on the fragment's presenter, which is looked up again on every call.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

class ManageActionListener implements ProjectManageListener {
    final ProjectListFragment fragment;

    ManageActionListener(ProjectListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void showRewardManage(int projectId) {
        fragment.getPresenter().openRewardManage(projectId);
    }

    @Override public void showSupporters(int projectId) {
        fragment.getPresenter().openSupporters(projectId);
    }

    @Override public void showDynamics(int projectId) {
        fragment.getPresenter().openDynamics(projectId);
    }

    /**
     * The termination request starts right away; no confirmation step happens here.
     */
    @Override public void showTermination(int projectId) {
        fragment.getPresenter().terminateProject(projectId);
    }

    @Override public void closeProject(int projectId) {
        fragment.getPresenter().closeProject(projectId);
    }

    /**
     * The help page is one fixed address, so projectId is not passed on.
     */
    @Override public void showHelp(int projectId) {
        fragment.getPresenter().openHelp();
    }
}
