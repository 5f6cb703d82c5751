/*
 * Runs the add screen's two network jobs and reports to AddProjectPresenter: loading the category
 * list, kept in categories after the first success, and creating a project by uploading each
 * photo, then posting the form with the returned upload ids. Each job has a flag that blocks a
 * second start and a Subscription that its cancel method unsubscribes. The observers clear the
 * flag on completion or error, and cancel clears it itself. Activity results from the photo
 * selector and preview screens go to listeners that push the new paths to the presenter.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.add;

import android.content.Intent;
import android.text.TextUtils;

import rx.Observable;
import rx.Subscription;

import com.zw.yixi.api.MultipartHelper;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.categories.Category;
import com.zw.yixi.ui.photo.preview.PreviewResultHandler;
import com.zw.yixi.ui.photo.selector.SelectorResultHandler;

import java.io.File;
import java.util.ArrayList;

class AddProjectModel extends BaseModel<AddProjectPresenter> {

  private Subscription uploadSubscription;
  private Subscription loadSubscription;
  Category[] categories;
  /**
   * One flag per operation: while one runs, a second call of the same returns at once.
   */
  boolean busy;
  /**
   * Same guard as busy, but for createProject.
   */
  boolean creating;

  void loadCategories() {
    if (busy) {
      return;
    }

    busy = true;

    // Once loaded, categories are shown again without a request; busy is cleared first because no
    // observer will clear it.
    if (categories != null) {
      busy = false;
      getPresenter().showCategories(categories);
      getPresenter().hideProgressAfterCategories();
      return;
    }

    // Failed responses are dropped by the filter, so the observer's onNext only sees accepted
    // ones.
    loadSubscription = ProjectApi.loadCategories().filter(new CategoryCheckFunc(this))
      .subscribe(new CategoriesObserver(this));
  }

  void cancelCategories() {
    // Nothing started or already finished means nothing to cancel, so the loading indicator is
    // left alone.
    if (loadSubscription == null || loadSubscription.isUnsubscribed()) {
      return;
    }

    loadSubscription.unsubscribe();
    getPresenter().hideProgressOnCategoryError();
    busy = false;
  }

  void createProject(int uid, String hash, CrowdfundingProject project, String path) {
    if (creating) {
      return;
    }

    creating = true;

    // Create part.
    ArrayList parts = new ArrayList<>();
    for (String url : project.getPhotoPaths()) {
      // Empty paths are skipped; each remaining path becomes one upload, zipped below.
      if (!TextUtils.isEmpty(url)) {
        parts.add(MultipartHelper.upload(hash, new File(url), path));
      }
    }

    // Upload parts.
    uploadSubscription = Observable.zip(parts, new UploadIdsFunc(this))
      // Submit the project with the uploaded ids.
      .flatMap(new SubmitFunc(this, project, uid, hash))
      // Validate created result.
      .filter(new CreateCheckFunc(this))
      // Handle created result.
      .subscribe(new CreateObserver(this));
  }

  void cancelCreate() {
    if (uploadSubscription == null || uploadSubscription.isUnsubscribed()) {
      return;
    }

    uploadSubscription.unsubscribe();
    getPresenter().hideProgressOnCreateError();
    creating = false;
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Both handlers receive every result, each with its own listener.
    SelectorResultHandler.handleResult(requestCode, resultCode, data, new PhotoSelectListener(this));
    PreviewResultHandler.handleResult(requestCode, resultCode, data, new PhotoPreviewListener(this));
  }
}
