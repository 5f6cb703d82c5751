/*
 * Mediates between CrowdfundingAddFragment and AddProjectModel. View events start category loading
 * or form submission on the model, and the model calls back here to show dialogs, toasts and photo
 * lists and to hide the loading indicator. Pausing cancels both jobs.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import com.zw.yixi.R;
import com.zw.yixi.user.UserSession;
import com.zw.yixi.ui.mine.crowdfunding.launche.ReloadRegistry;
import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.ui.categories.Category;

import java.util.ArrayList;

class AddProjectPresenter extends BasePresenter<CrowdfundingAddFragment, AddProjectModel> {

  /**
   * Each cancel returns at once when its job is not running.
   */
  @Override
  public void onPause() {
    // Cancel loading categories.
    getModel().cancelCategories();
    // Cancel creating project.
    getModel().cancelCreate();
  }

  void startLoadingCategories() {
    getView().showLoading(R.string.obtaining_category);
    getModel().loadCategories();
  }

  void showErrorAndHide(String msg) {
    getView().showToast(msg);
    getView().hideLoading();
  }

  void hideProgressAfterCategories() {
    getView().hideLoading();
  }

  void hideProgressOnCategoryError() {
    getView().hideLoading();
  }

  void showCategories(Category[] categories) {
    getView().showCategoryDialog(categories);
  }

  void showImages(ArrayList<String> paths) {
    getView().replacePhotoPaths(paths);
  }

  void showPreviewImages(ArrayList<String> available, ArrayList<String> deleted) {
    getView().replacePhotoPathsAndExtra(available, deleted);
  }

  void submitForm() {
    CrowdfundingProject project = getView().buildProject();
    // A null project stops here before any loading indicator or request.
    if (project == null) {
      return;
    }
    getView().showLoading(R.string.cteating_crowdfunding_project);
    // The user id and token come from UserSession; the cache directory path is passed on to each
    // photo upload.
    getModel().createProject(UserSession.getUser().getId(),
      UserSession.getToken(),
      project,
      getView().getAppContext().getCacheDir().getPath());
  }

  void showMessage(String message) {
    getView().showToast(message);
  }

  void cancelAddReward() {
    getView().getHostActivity().onBackPressed();
  }

  void showLimitReached(int current) {
    getView().openRewardPage(current);
  }

  /**
   * Runs after a successful create: notifies ReloadRegistry, then shows the created dialog with
   * the value from the response.
   */
  void showSelectedCount(int current) {
    ReloadRegistry.notifyReload();
    getView().showCreatedDialog(current);
  }

  void hideProgressAfterCreate() {
    getView().hideLoading();
  }

  void hideProgressOnCreateError() {
    getView().hideLoading();
  }
}
