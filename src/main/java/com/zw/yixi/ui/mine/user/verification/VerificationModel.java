/*
 * Holds the three chosen photo files and runs the two network flows of the screen. loadInfo
 * fetches the record, filters it through InfoCheckFunc and feeds InfoSubscriber. uploadAndSubmit
 * uploads the three photos in parallel, zips the replies into URLs, turns them into an add or edit
 * request, filters the reply and feeds SubmitSubscriber. Selector results that arrive through
 * onActivityResult are handed to PhotoSelectedListener. Both subscriptions are kept so the
 * presenter can cancel them on pause.
 */
package com.zw.yixi.ui.mine.user.verification;

import android.content.Intent;

import rx.Subscription;

import com.zw.yixi.api.MultipartHelper;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.photo.selector.SelectorResultHandler;

import java.io.File;

class VerificationModel extends BaseModel<VerificationPresenter> {

    /**
     * Set by PhotoSelectedListener and read at upload time. The presenter's picked flags gate
     * submit, and they are set only after these fields are, so all three are non-null by then.
     */
    File positivePhoto;
    File oppositePhoto;
    File lifePhoto;

    private Subscription infoSubscription;
    private Subscription submitSubscription;


    void loadInfo(int uid, String token) {
        infoSubscription = VerificationApi.fetchInfo(uid, token)
                .filter(new InfoCheckFunc(this))
                .subscribe(new InfoSubscriber(this));
    }

    void cancelInfoLoad() {
        if (infoSubscription == null || infoSubscription.isUnsubscribed()) {
            return;
        }
        infoSubscription.unsubscribe();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SelectorResultHandler.handleResult(requestCode, resultCode, data, new PhotoSelectedListener(this));
    }

    void submit(int uid, String token, String name, String id, String phone, String cacheDir) {
        uploadAndSubmit(uid, token, name, id, phone, false, cacheDir);
    }

    void uploadAndSubmit(int uid, String hash, String name, String id, String phone, boolean isEdit,
                                            String cachePath) {
        // zip emits only after all three uploads have replied, so the URL array keeps the order of
        // these arguments.
        rx.Observable<String[]> uploadResults = rx.Observable.zip(
                MultipartHelper.upload(hash, positivePhoto, cachePath),
                MultipartHelper.upload(hash, oppositePhoto, cachePath),
                MultipartHelper.upload(hash, lifePhoto, cachePath),
                new UploadResultFunc(this));
        submitSubscription = uploadResults.flatMap(new SubmitRequestFunc(this, isEdit, uid, hash, name, id, phone))
                .filter(new SubmitCheckFunc(this))
                .subscribe(new SubmitSubscriber(this));
    }

    void cancelSubmit() {
        if (submitSubscription == null || submitSubscription.isUnsubscribed()) {
            return;
        }
        submitSubscription.unsubscribe();
        // Unsubscribing stops the observer callbacks, so the presenter is told directly to close
        // the submit dialog.
        getPresenter().onSubmitRequestFailed();
    }

    void submitEdit(int uid, String token, String name, String id, String phone, String cacheDir) {
        uploadAndSubmit(uid, token, name, id, phone, true, cacheDir);
    }
}
