/*
 * The flatMap step of the image path. It receives the uploaded image ids collected by
 * UploadIdCollector and turns them into the publish request, together with the user, token and
 * text captured when the upload started.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.dynamic;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

class ImagePublishFunc implements Func1<ArrayList<Integer>, Observable<DynamicEntity>> {

    final DynamicModel model;
    final int uid;
    final String hash;
    final String content;

    ImagePublishFunc(DynamicModel model, int uid, String hash, String content) {
        this.model = model;
        this.uid = uid;
        this.hash = hash;
        this.content = content;
    }

    @Override
    public Observable<DynamicEntity> call(ArrayList<Integer> ids) {
        // The project id is read from the model at call time and is cached there after the first
        // read.
        return DynamicApi.publishDynamic(uid, hash, model.getProjectId(), content, ids);
    }
}
