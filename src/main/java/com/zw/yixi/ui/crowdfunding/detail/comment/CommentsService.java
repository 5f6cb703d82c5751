/*
 * Retrofit interface that posts the paging parameters and returns one page of comments.
 */
package com.zw.yixi.ui.crowdfunding.detail.comment;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

interface CommentsService {

    @POST("fundrais/comments.json")
    Observable<CommentsEntity> getComments(@Body android.support.v4.util.ArrayMap data);
}
