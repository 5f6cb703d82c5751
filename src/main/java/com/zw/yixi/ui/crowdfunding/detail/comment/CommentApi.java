/*
 * Builds request bodies for the two comment endpoints and returns Rx observables that run the call
 * on the IO scheduler and deliver the result on the Android main thread. Parameters are put into
 * an ArrayMap that is sent as the POST body.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import com.zw.yixi.api.BaseApi;
import com.zw.yixi.network.ApiClient;

import java.util.ArrayList;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class CommentApi extends BaseApi {

    static Observable<CommentEntity> addComment(int uid, String hash, int fundraisId, String comment) {
        return addCommentWithImages(uid, hash, fundraisId, comment, null);
    }

    /**
     * The image list is optional: null or empty leaves the fileImg key out of the body.
     */
    private static Observable<CommentEntity> addCommentWithImages(int uid, String hash, int fundraisId, String comment, ArrayList<String> images) {
        android.support.v4.util.ArrayMap parameters = new android.support.v4.util.ArrayMap<>();
        parameters.put("uid", uid);
        parameters.put("hash", hash);
        parameters.put("fundraisId", fundraisId);
        parameters.put("content", comment);
        if (images != null && images.size() > 0) {
            parameters.put("fileImg", encodeImages(images));
        }
        return ApiClient.createService("https://api.crowdfund.example", CommentService.class)
                .addComment(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    static Observable<CommentsEntity> getComments(int fundraisId, int page){
        // Page size is fixed at 20, the same count CommentLoadSubscriber compares against to
        // decide whether more pages exist.
        return getCommentsPage(fundraisId, page, 20);
    }

    private static Observable<CommentsEntity> getCommentsPage(int fundraisId, int page, int size){
        android.support.v4.util.ArrayMap parameters = new android.support.v4.util.ArrayMap<>();
        // Page numbers start at 1 and are turned into an offset: page 1 gives start 0, and page 3
        // with size 20 gives start 40.
        parameters.put("start", (page - 1) * size);
        parameters.put("size", size);
        parameters.put("fundraisId", fundraisId);
        return ApiClient.createService("https://api.crowdfund.example", CommentsService.class)
                .getComments(parameters)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
