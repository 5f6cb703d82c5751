/*
 * Retrofit interface that posts a new comment, with the ArrayMap sent as the request body.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface CommentService {

    @POST("user/add_comments.json")
    Observable<CommentEntity> addComment(@Body android.support.v4.util.ArrayMap data);
}
