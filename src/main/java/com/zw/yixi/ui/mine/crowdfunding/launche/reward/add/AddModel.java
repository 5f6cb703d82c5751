/*
 * Holds the screen's data and runs the submit. The photo chosen through the selector result lands
 * in photoFile. A submit uploads that photo, checks the upload, posts the reward with the returned
 * file URL, then checks the post's result. The submitting flag and the stored subscription let
 * onPause cancel a running chain and stop a second submit.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import android.content.Intent;

import rx.Subscription;

import com.zw.yixi.api.MultipartHelper;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.photo.selector.SelectorResultHandler;

import java.io.File;

class AddModel extends BaseModel<AddPresenter> {
    /**
     * Set by PhotoSelectCallback and null until a photo is picked, which is what hasPhoto reports.
     */
    File photoFile;
    private int projectId;
    private Subscription subscription;
    /**
     * Blocks a second submit while one is running. SubmitSubscriber's completion or error, or
     * cancelSubmit, clears it.
     */
    boolean submitting;

    int getRewardType() {
        // A missing extra falls back to 1, which the presenter treats as an entity reward.
        return getIntent().getIntExtra("reward_type", 1);
    }

    private int getProjectId() {
        // Reads the extra once and caches it; a missing extra gives 0, so the intent is read again
        // on each call.
        if (projectId == 0) {
            projectId = getIntent().getIntExtra("project_id", 0);
        }
        return projectId;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SelectorResultHandler.handleResult(requestCode, resultCode, data, new PhotoSelectCallback(this));
    }

    void submitWithAmount(int userId, String token, String content, int type, double price, int num, String cacheDir) {
        RewardParams params = new RewardParams();
        params.setProjectId(getProjectId());
        params.setDescription(content);
        params.setType(type);
        params.setPrice(price);
        params.setNum(num);
        doSubmit(userId, token, params, cacheDir);
    }

    void submitWithoutAmount(int userId, String token, String content, int type, String cacheDir) {
        RewardParams params = new RewardParams();
        params.setProjectId(getProjectId());
        params.setDescription(content);
        params.setType(type);
        doSubmit(userId, token, params, cacheDir);
    }

    private void doSubmit(int userId, String token, RewardParams params, String cacheDir) {
        if (!submitting) {
            submitting = true;
            // If either filter rejects its item, the chain completes with no onNext, so
            // SubmitSubscriber.onCompleted dismisses the loading dialog and clears submitting
            // without leaving the screen.
            subscription = MultipartHelper.upload(token, photoFile, cacheDir)
                    .filter(new UploadCheckFunc(this))
                    .flatMap(new SubmitAfterUploadFunc(this, userId, token, params))
                    .filter(new ResultCheckFunc(this))
                    .subscribe(new SubmitSubscriber(this));
        }
    }

    void cancelSubmit() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            submitting = false;
            getPresenter().hideLoadingOnError();
        }
    }

    boolean hasPhoto() {
        return photoFile != null;
    }
}
