package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import android.content.Intent;

import com.zw.yixi.api.MultipartHelper;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.photo.preview.PreviewResultHandler;
import com.zw.yixi.ui.photo.selector.SelectorResultHandler;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscription;

/**
 * 动态Model层
 */
class DynamicModel extends BaseModel<DynamicPresenter> {

    private Subscription subscription;

    private int projectId;

    /**
     * Blocks a second submit while one is running. The subscribers clear it when the request
     * completes or fails.
     */
    boolean submitting;

    /**
     * Paths of the chosen images. The selector and preview listeners replace this list wholesale.
     */
    ArrayList<String> imagePaths = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        SelectorResultHandler.handleResult(requestCode, resultCode, data, new SelectorListener(this));
        PreviewResultHandler.handleResult(requestCode, resultCode, data, new PreviewListener(this));

    }

    /**
     * submit the dynamic
     *
     * @param uid     the user id
     * @param hash    the hash token
     * @param content the content
     */
    void submit(int uid, String hash, String content, String cacheDir) {
        // Taps made while a submit is already running are ignored.
        if (!submitting) {
            submitting = true;
            // With no images the upload step is skipped and the dynamic is published directly.
            if (imagePaths.size() > 0) {
                uploadImagesAndSubmit(uid, hash, content, cacheDir);
            } else {
                submitWithoutImages(uid, hash, content, cacheDir);
            }
        }
    }

    /**
     * submit the dynamic without images
     *
     * @param uid     the user id
     * @param hash    the hash token
     * @param content the content to publish
     * @param cacheDir not used when there are no images
     */
    private void submitWithoutImages(int uid, String hash, String content, String cacheDir) {
        subscription = DynamicApi.publishDynamic(uid, hash, getProjectId(), content)
                .filter(new NoImageSuccessFilter(this))
                .subscribe(new PublishSubscriber(this));
    }

    /**
     * cancel the request
     */
    void cancel() {
        // Does nothing if no request was started or it has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
            submitting = false;
            getPresenter().onPublishFailed();
        }
    }

    /**
     * upload images and submit data
     *
     * @param uid     the user id
     * @param hash    the hash token
     * @param content the content to publish
     * @param cacheDir the dir to store the image file compressed
     */
    private void uploadImagesAndSubmit(int uid, String hash, String content, String cacheDir) {
        ArrayList<Observable<?>> observables = new ArrayList<>();
        for (String path : imagePaths) {
            observables.add(MultipartHelper.upload(hash, new File(path), cacheDir));
        }
        // UploadIdCollector turns the upload results into ids, and ImagePublishFunc then publishes
        // the content with those ids.
        subscription = Observable.zip(observables, new UploadIdCollector(this))
                .flatMap(new ImagePublishFunc(this, uid, hash, content))
                .filter(new ImageSuccessFilter(this))
                .subscribe(new UploadPublishSubscriber(this));
    }

    /**
     * Read lazily from the launch intent. Because 0 means "not read yet", a missing extra is read
     * again on every call.
     */
    final int getProjectId() {
        if (projectId == 0) {
            projectId = getIntent().getIntExtra("project_id", 0);
        }

        return projectId;
    }
}
