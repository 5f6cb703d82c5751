/*
 * Runs the network work behind the project detail screen: loading the detail together with its
 * rewards, paging the supporters list, toggling favorite and sharing to WeChat. Each request has a
 * loading flag that drops repeat calls while one is in flight, plus a subscription the presenter
 * can cancel. The subscribers clear the flag when their request completes or fails, and the cancel
 * methods clear it when they unsubscribe a live request. setProjectId must come before any load,
 * since every request and the share URL read projectId.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.BaseModel;
import com.zw.yixi.ui.crowdfunding.RewardRepository;
import com.zw.yixi.util.DisplayUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class DetailModel extends BaseModel<DetailPresenter> {

    private rx.Subscription detailSubscription;
    private rx.Subscription supportersSubscription;
    private rx.Subscription favSubscription;
    private byte[] thumbData;
    private byte[] defaultThumbData;
    private IWXAPI wxApi;
    /**
     * Set before subscribing and cleared by DetailSubscriber or cancelDetail; while it is true,
     * loadDetail and loadDetailForUser return at once.
     */
    boolean detailLoading;
    boolean supportersLoading;
    /**
     * Last supporter page loaded. 0 means none, so the next loadSupporters asks for page 1, and
     * DetailSubscriber resets it to 0 after each detail load.
     */
    int supporterPage;
    /**
     * Cleared by SupporterSubscriber when a page does not hold exactly 20 entries, and by
     * SupporterErrorFilter on code 10012. loadSupporters itself does not check it.
     */
    boolean hasMoreSupporters = true;
    boolean favLoading;
    private int projectId;

    int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    void loadDetail() {
        if (detailLoading) return;
        detailLoading = true;
        subscribeDetail(ProjectRequests.fetchDetail(getProjectId()));
    }

    /**
     * Adds the uid to the request body. It shares the detailLoading guard with loadDetail, so an
     * anonymous load and a user load never run at once.
     */
    void loadDetailForUser(int uid) {
        if (detailLoading) return;
        detailLoading = true;
        subscribeDetail(ProjectRequests.fetchDetail(getProjectId(), uid));
    }

    /**
     * The detail request and RewardRepository.fetchRewards go to rx.Observable.merge together. DetailSubscriber
     * accepts DetailEntity and RewardEntity in either order.
     */
    private void subscribeDetail(rx.Observable<DetailEntity> observable) {
        // The error filter runs before the subscriber, so DetailSubscriber only ever sees
        // successful responses.
        detailSubscription = rx.Observable.merge(observable,
            RewardRepository.fetchRewards(getProjectId()))
            .filter(new DetailErrorFilter(this))
            .subscribe(new DetailSubscriber(this));
    }

    /**
     * Unsubscribing stops the subscriber's callbacks, so the flag has to be cleared here, or every
     * later load would be refused.
     */
    void cancelDetail() {
        if (detailSubscription != null && !detailSubscription.isUnsubscribed()) {
            detailSubscription.unsubscribe();
            detailLoading = false;
        }
    }

    void favorite(int uid, String hash) {
        sendFavorite(uid, hash, true);
    }

    void unfavorite(int uid, String hash) {
        sendFavorite(uid, hash, false);
    }

    /**
     * The favorite flag picks the request type. The guard drops taps while a toggle is pending,
     * which keeps two successes from flipping the local isFav twice.
     */
    private void sendFavorite(int uid, String hash, boolean favorite) {
        if (favLoading) return;
        favLoading = true;
        favSubscription = ProjectRequests.toggleFavorite(uid, hash, getProjectId(), favorite)
            .filter(new FollowErrorFilter(this))
            .subscribe(new FollowSubscriber(this));
    }

    void cancelFavorite() {
        if (favSubscription != null && !favSubscription.isUnsubscribed()) {
            favSubscription.unsubscribe();
            favLoading = false;
        }
    }

    /**
     * Builds a webpage share for the detail and sends it to WeChat: to the chat session when
     * session is true, and to the timeline otherwise. The API object and both thumbnails are
     * created on first use and reused on later calls.
     */
    void shareToWeChat(Context context, Detail detail, int defaultThumb, boolean session) {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "http://www.crowdfund.example/zhonchou/project/id/" + detail.getId();
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = detail.getTitle();
        msg.description = detail.getContent();

        // 缩略图
        if (thumbData == null) {
            ArrayList<String> images = detail.getFileImg();
            if (images != null && images.size() > 0) {
                // The first image is decoded sampled to about 96dp on each side before any
                // compression.
                int thumbSize = DisplayUtil.dpToPx(context, 96.0f);
                Bitmap bmp = ImageLoader.decodeSampledBitmap(context, images.get(0), thumbSize, thumbSize);
                if (bmp != null) {
                    try {
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        int quality = 100;
                        boolean prepared = false;
                        // Recompresses at falling JPEG quality until the output fits in 10000
                        // bytes, trying 100, 95 and so on down to 5, at most 20 times. The buffer
                        // is reset between tries because compress appends, and without the reset
                        // the sizes would add up. If quality 5 still exceeds 10000 bytes, quality
                        // drops to 0, the last output stays in the buffer and the loop ends.
                        while (!prepared && quality >= 5) {
                            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
                            if (baos.size() <= 10000) { // 小于10kb
                                prepared = true;
                            } else {
                                quality -= 5;
                                if (quality >= 5) {
                                    baos.reset();
                                }
                            }
                        }
                        // This second limit is looser: 15000 bytes from quality 5 is still kept,
                        // while 25000 leaves thumbData null so the default thumbnail is used.
                        if (baos.size() < 20000) {
                            thumbData = baos.toByteArray();
                        }
                        // 回收缩放图
                        bmp.recycle();
                        baos.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        msg.thumbData = thumbData;
        // Falls back to the drawable resource passed in, compressed once at quality 85 and then
        // cached. A defaultThumb of 0 or less is never decoded, so the message can go out with no
        // thumbnail.
        if (msg.thumbData == null) {
            if (defaultThumbData == null && defaultThumb > 0) {
                try {
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), defaultThumb);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 85, baos);
                    defaultThumbData = baos.toByteArray();
                    bitmap.recycle();
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            msg.thumbData = defaultThumbData;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the type followed by the current time in milliseconds, giving each
        // request a distinct id.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = session ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        wxApi.sendReq(req);
    }

    private String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Asks for the page after supporterPage. The subscriber stores the page number only when a
     * successful response arrives, so a failed request leaves supporterPage as it was and the same
     * page is asked for again.
     */
    void loadSupporters() {
        if (supportersLoading) return;
        supportersLoading = true;
        int nextPage = supporterPage + 1;
        supportersSubscription = SupporterApi.getSupporters(getProjectId(), nextPage)
            .filter(new SupporterErrorFilter(this))
            .subscribe(new SupporterSubscriber(this, nextPage));
    }

    void cancelSupporters() {
        if (supportersSubscription != null && !supportersSubscription.isUnsubscribed()) {
            supportersSubscription.unsubscribe();
            supportersLoading = false;
        }
    }

    boolean hasMoreSupporters() {
        return hasMoreSupporters;
    }

    /**
     * Built from projectId rather than from a loaded Detail, so it is available before the detail
     * arrives.
     */
    String getShareUrl() {
        return "http://www.crowdfund.example/zhonchou/project/id/" + getProjectId();
    }
}
