/*
 * Second step of the submit chain. Once the photo upload passes its check, it posts the reward
 * with the uploaded file's URL as the image, along with the stored uid, hash and params. flatMap
 * subscribes to the returned observable, so the post starts only after the upload emits.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.reward.add;

import com.zw.yixi.entity.UploadEntity;

class SubmitAfterUploadFunc implements rx.functions.Func1<UploadEntity, rx.Observable<AddEntity>> {
    final AddModel model;
    final String hash;
    final RewardParams rewardParams;
    final int uid;

    SubmitAfterUploadFunc(AddModel model, int uid, String hash, RewardParams rewardParams) {
        this.model = model;
        this.uid = uid;
        this.hash = hash;
        this.rewardParams = rewardParams;
    }

    @Override
    public rx.Observable<AddEntity> call(UploadEntity entity) {
        return submitAfterUpload(entity);
    }

    public rx.Observable<AddEntity> submitAfterUpload(UploadEntity entity) {
        return AddRewardApi.addReward(uid, hash, rewardParams, entity.getSuccessInfo().getFileUrl());
    }
}
