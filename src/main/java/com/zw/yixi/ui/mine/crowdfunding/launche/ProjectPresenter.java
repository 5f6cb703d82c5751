/*
 * Mediates between ProjectListFragment and ProjectModel: view actions call the model with uid and
 * token from UserSession, and the model's mappers and observers call back here to update the view.
 * Terminate and close show a loading view that their completion or failure callback hides. A
 * ProjectRefresher registered with ReloadRegistry lets other screens refresh this list.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.user.UserSession;

class ProjectPresenter extends BasePresenter<ProjectListFragment, ProjectModel> {

    private Reloadable refresher = new ProjectRefresher(this);

    @Override
    protected void onResume() {
        // register skips a refresher that is already present, so repeated resumes add it only
        // once.
        ReloadRegistry.register(refresher);
    }

    @Override
    public void onPause() {
        // Cancelling also hides any terminate or close loading view, because the model then calls
        // onTerminateFailed or onCloseFailed.
        getModel().cancelFetch();
        getModel().cancelTerminate();
        getModel().cancelClose();
        // Stays registered while paused: projects are created on the screen above this one.
    }

    void onDestroy() {
        // Called from the fragment's onDestroy; after this, notifyReload no longer reaches this
        // list.
        ReloadRegistry.unregister(refresher);
    }

    void refresh() {
        getModel().refresh(UserSession.getUid(), UserSession.getToken());
    }

    void loadMore() {
        getModel().loadMore(UserSession.getUid(), UserSession.getToken());
    }

    void showProjects(Project[] projects) {
        getView().showProjects(projects);
    }

    void appendProjects(Project[] projects) {
        getView().appendProjects(projects);
    }

    boolean canLoadMore() {
        return getModel().isHasMore();
    }

    void onLoadCompleted() {
        getView().finishRefresh();
    }

    void onLoadFailed() {
        getView().finishRefresh();
    }

    void showError(String msg) {
        getView().showToast(msg);
    }

    void openProjectDetail(int projectId, String name) {
        getView().openProjectDetail(projectId, name);
    }

    void openRewardManage(int projectId) {
        getView().openRewardManage(projectId);
    }

    void openSupporters(int projectId) {
        getView().openSupporters(projectId);
    }

    void openDynamics(int projectId) {
        getView().openDynamics(projectId);
    }

    void terminateProject(int projectId) {
        // The loading view is hidden by onTerminateCompleted, which also follows a rejected
        // response, or by onTerminateFailed.
        getView().showLoading(R.string.terminating);
        getModel().terminate(UserSession.getUid(), UserSession.getToken(), projectId);
    }

    void onTerminateCompleted() {
        getView().hideLoading();
    }

    void onTerminateFailed() {
        getView().hideLoading();
    }

    void showTerminationSuccess() {
        getView().showToast(R.string.termination_success);
    }

    void closeProject(int projectId) {
        getView().showLoading(R.string.closing_project);
        getModel().close(UserSession.getUid(), UserSession.getToken(), projectId);
    }

    void onCloseCompleted() {
        getView().hideLoading();
    }

    void onCloseFailed() {
        getView().hideLoading();
    }

    void showCloseSuccess() {
        getView().showToast(R.string.close_project_success);
    }

    void openHelp() {
        getView().openWeb("http://crowdfunding.example/zhonchou/help");
    }

    /**
     * showToast, showMessage and showError all end in the view's showToast.
     */
    void showToast(String message) {
        getView().showToast(message);
    }

    void showMessage(String message) {
        getView().showToast(message);
    }
}
