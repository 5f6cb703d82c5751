/*
 * Shows one crowdfunding project inside a pull-to-refresh scroll view, holding the page body in a
 * ViewStub until the first detail is bound. bindDetail fills the image gallery, the text fields, a
 * reward list and a supporter list with a loading footer. Listener and task classes in this
 * package turn pulls, scrolls, footer taps and gallery taps into presenter calls, and the
 * package-visible methods below update the screen with results. bindDetail must run before
 * setRewards, appendSupporters, showNoMore and showRetryFooter, since it creates the adapters and
 * footer they use. Gallery auto-play follows the resume/pause and visibility callbacks.
 */
package com.zw.yixi.ui.crowdfunding.detail.project;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.entity.Reward;
import com.zw.yixi.network.ImageLoader;
import com.zw.yixi.ui.base.LazyFragment;
import com.zw.yixi.ui.mine.user.login.LoginActivity;
import com.zw.yixi.ui.photo.preview.PreviewBuilder;
import com.zw.yixi.ui.web.WebLauncher;
import com.zw.yixi.util.DisplayUtil;
import com.zw.yixi.util.MoneyFormatter;
import com.zw.yixi.weiget.AvatarView;
import com.zw.yixi.weiget.LoadingView;
import com.zw.yixi.weiget.NoScrollListView;
import com.zw.yixi.weiget.SlideView;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.Arrays;

public class ProjectFragment extends LazyFragment<DetailPresenter> {
    /**
     * Package-visible so the posted refresh tasks, the refresh handler and the footer click
     * listener can reach these three views.
     */
    PtrFrameLayout refreshLayout;
    NestedScrollView scrollView;
    LoadingView loadingFooter;

    private ViewStub contentStub;
    /**
     * Stays true after the first bind, because a ViewStub can be inflated only once.
     */
    private boolean contentInflated;
    private SlideView galleryView;
    private AvatarView avatarView;
    private TextView nameView;
    private TextView createTimeView;
    private TextView remainingTimeView;
    private TextView descriptionView;
    private TextView targetAmountView;
    private TextView raisedAmountView;
    private TextView supportTimesView;
    private TextView gotoDetailsView;
    private TextView freightView;
    private TextView deliveryTimeView;
    private NoScrollListView rewardList;
    private NoScrollListView supporterList;

    /**
     * Kept after binding so previewImage can open the same URLs in gallery order.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Held so these views can be released on the next bind and in onDestroyView.
     */
    private ArrayList<ImageView> galleryImages = new ArrayList<>();
    /**
     * The adapters wrap these two lists, so they are changed in place and then the adapter is
     * notified.
     */
    private ArrayList<Reward> rewards = new ArrayList<>();
    private ArrayList<Supporter> supporters = new ArrayList<>();
    private RewardAdapter rewardAdapter;
    private SupporterAdapter supporterAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_detail_project_view, container, false);

        refreshLayout = (PtrFrameLayout) view.findViewById(R.id.pfl_refresh_layout);
        scrollView = (NestedScrollView) view.findViewById(R.id.nsv_frame);
        contentStub = (ViewStub) view.findViewById(R.id.vs_crowdfunding_detail_project_layout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Context context = getContext();
        MaterialHeader refreshHeader = new MaterialHeader(context);
        refreshHeader.setColorSchemeColors(getResources().getIntArray(R.array.refresh_progress_colors));
        refreshHeader.setLayoutParams(new PtrFrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        refreshHeader.setPadding(0, DisplayUtil.dpToPx(context, 15), 0, DisplayUtil.dpToPx(context, 10));
        // The header is also added as a UI handler below, so it follows the pull distance and
        // refresh state.
        refreshHeader.setPtrFrameLayout(refreshLayout);
        refreshLayout.setHeaderView(refreshHeader);
        refreshLayout.addPtrUIHandler(refreshHeader);
        // Horizontal drags are not taken as a pull, so sideways swipes do not start a refresh.
        refreshLayout.disableWhenHorizontalMove(true);
        refreshLayout.setPtrHandler(new ProjectRefreshHandler(this));
        scrollView.setOnScrollChangeListener(new ProjectScrollListener(this));
    }

    /**
     * View.post runs the task on the main thread after work already queued there, not during the
     * current call.
     */
    void refreshCompleteLater() {
        refreshLayout.post(new RefreshCompleteTask(this));
    }

    void autoRefreshLater() {
        refreshLayout.post(new AutoRefreshTask(this));
    }

    /**
     * Runs again on each new detail: it rebuilds the gallery, rewrites every text, and resets the
     * supporter list to empty with a loading footer.
     */
    void bindDetail(Detail detail) {
        // The content layout is inflated from its stub on the first bind only
        if (!contentInflated) {
            contentInflated = true;
            View content = contentStub.inflate();
            galleryView = (SlideView) content.findViewById(R.id.sv_gallery);
            avatarView = (AvatarView) content.findViewById(R.id.av_avatar);
            nameView = (TextView) content.findViewById(R.id.tv_name);
            createTimeView = (TextView) content.findViewById(R.id.tv_create_time);
            remainingTimeView = (TextView) content.findViewById(R.id.tv_remaining_time);
            descriptionView = (TextView) content.findViewById(R.id.tv_description);
            targetAmountView = (TextView) content.findViewById(R.id.tv_target_amount);
            raisedAmountView = (TextView) content.findViewById(R.id.tv_raised_amount);
            supportTimesView = (TextView) content.findViewById(R.id.tv_support_times);
            gotoDetailsView = (TextView) content.findViewById(R.id.tv_goto_details);
            freightView = (TextView) content.findViewById(R.id.tv_freight);
            deliveryTimeView = (TextView) content.findViewById(R.id.tv_delivery_time);
            rewardList = (NoScrollListView) content.findViewById(R.id.nslv_reward_list);
            TextView noRewards = (TextView) content.findViewById(R.id.tv_no_rewards);
            rewardList.setEmptyView(noRewards);
            supporterList = (NoScrollListView) content.findViewById(R.id.nslv_supporter_list);

            gotoDetailsView.setOnClickListener(new DetailsClickListener(this));
        }

        ArrayList<String> fileImages = detail.getFileImg();
        imageUrls.clear();
        // A null or empty image list leaves imageUrls empty, which hides the gallery below.
        if (fileImages != null && fileImages.size() > 0) {
            imageUrls.addAll(fileImages);
        }
        // Views from the previous bind are released before new ones replace them.
        for (ImageView image : galleryImages) {
            DisplayUtil.releaseImage(image);
        }
        galleryImages.clear();
        if (imageUrls.size() > 0) {
            galleryView.setVisibility(View.VISIBLE);
            for (String url : imageUrls) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each URL gets a new center-cropped view; loading goes through ImageLoader with
                // this fragment as its owner.
                ImageLoader.loadUrl(this, imageView, url);
                galleryImages.add(imageView);
            }
            galleryView.setImages(galleryImages, new GalleryPageListener(this));
            galleryView.startAutoPlay();
        } else {
            galleryView.setVisibility(View.GONE);
        }

        ImageLoader.loadUrl(this, avatarView, detail.getAvatar());
        nameView.setText(detail.getUsername());
        createTimeView.setText(detail.getCreatedTime());
        // The format strings come from resources and pass through Html.fromHtml, so they can carry
        // markup around the inserted value.
        String daysRemaining = String.format(getString(R.string.crowdfunding_detail_remaining_time_format), detail.getDaysRemaining());
        remainingTimeView.setText(Html.fromHtml(daysRemaining));
        descriptionView.setText(detail.getContent());
        String targetAmount = String.format(getString(R.string.crowdfunding_detail_target_amount_format), MoneyFormatter.format(detail.getGoalCosh()));
        targetAmountView.setText(Html.fromHtml(targetAmount));
        String raisedAmount = String.format(getString(R.string.crowdfunding_detail_raised_amount_format), MoneyFormatter.format(detail.getBeenCash()));
        raisedAmountView.setText(Html.fromHtml(raisedAmount));
        String supportTimes = String.format(getString(R.string.crowdfunding_detail_support_times_format), detail.getSupport());
        supportTimesView.setText(Html.fromHtml(supportTimes));

        freightView.setText(detail.getFreight());
        deliveryTimeView.setText(detail.getDeliveryTime());

        // Created and attached once; later reward data arrives through setRewards, which only
        // notifies it.
        if (rewardAdapter == null) {
            rewardAdapter = new RewardAdapter(this, rewards);
            rewardList.setAdapter(rewardAdapter);
        }

        // The footer is created lazily here, so it must exist before the calls that follow.
        initLoadingFooter();
        // While loading, taps are ignored; only showRetryFooter makes the footer clickable again.
        loadingFooter.setClickable(false);
        loadingFooter.startLoading();
        loadingFooter.setText(R.string.loading);

        // Emptied so the supporter pages that follow start from nothing after a refresh.
        supporters.clear();
        if (supporterAdapter == null) {
            supporterAdapter = new SupporterAdapter(this, supporters);
        }
        // This comes after initLoadingFooter because ListView on older Android versions accepts
        // footers only before an adapter is set; setting it again also shows the emptied list.
        supporterList.setAdapter(supporterAdapter);
    }

    /**
     * Builds the footer once: a 36dp-high row with 10dp side padding, 12-sized text, centred
     * vertically. setOnClickListener also makes it clickable, which is why bindDetail turns
     * clickability off right after calling this.
     */
    private void initLoadingFooter() {
        if (loadingFooter == null) {
            Context context = getContext();
            loadingFooter = new LoadingView(context);
            loadingFooter.setLayoutParams(new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtil.dpToPx(context, 36)));
            int padding = DisplayUtil.dpToPx(context, 10);
            loadingFooter.setPadding(padding, 0, padding, 0);
            loadingFooter.setTextSize(12);
            loadingFooter.setGravity(Gravity.CENTER_VERTICAL);
            loadingFooter.startLoading();
            loadingFooter.setOnClickListener(new LoadMoreClickListener(this));
            supporterList.addFooterView(loadingFooter);
        }
    }

    /**
     * Replaces the whole reward list; rewardAdapter exists only after bindDetail, and the array
     * must not be null.
     */
    void setRewards(Reward[] rewardArray) {
        rewards.clear();
        rewards.addAll(Arrays.asList(rewardArray));
        rewardAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // galleryView stays null until the first bind, so lifecycle callbacks that come earlier
        // skip auto-play.
        if (galleryView != null) {
            galleryView.startAutoPlay();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (galleryView != null) {
            galleryView.stopAutoPlay();
        }
    }

    /**
     * Visibility callbacks from the base class start and stop auto-play in the same way as resume
     * and pause.
     */
    @Override
    protected void onVisible() {
        if (galleryView != null) {
            galleryView.startAutoPlay();
        }
    }

    @Override
    protected void onInvisible() {
        if (galleryView != null) {
            galleryView.stopAutoPlay();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the gallery images when the view hierarchy goes away.
        for (ImageView image : galleryImages) {
            DisplayUtil.releaseImage(image);
        }
    }

    void openWeb(String url) {
        new WebLauncher(this).withUrl(url).start();
    }

    void gotoLogin() {
        navigateTo(LoginActivity.class);
    }

    /**
     * The position indexes imageUrls, which matches gallery order because the gallery views were
     * built from that list in order.
     */
    void previewImage(int position) {
        new PreviewBuilder(this)
                .setEditable(false)
                .addUrls(imageUrls)
                .setPosition(position)
                .setDeletable(true)
                .start();
    }

    /**
     * With isRefresh the list restarts; otherwise items are appended. Example: two pages of 20,
     * then a page of 5 with hasMore false, give 45 rows and the end footer. While hasMore is true
     * the footer keeps its loading state.
     */
    void appendSupporters(Supporter[] items, boolean hasMore, boolean isRefresh) {
        if (isRefresh) {
            supporters.clear();
        }
        supporters.addAll(Arrays.asList(items));
        supporterAdapter.notifyDataSetChanged();

        if (!hasMore) {
            loadingFooter.setClickable(false);
            loadingFooter.setText(R.string.is_end);
            loadingFooter.stopLoading();
        }
    }

    /**
     * Like the end state in appendSupporters, but with different text, and it also turns off the
     * footer's divider.
     */
    void showNoMore() {
        loadingFooter.setClickable(false);
        loadingFooter.stopLoading();
        loadingFooter.setText(R.string.no);
        supporterList.setFooterDividersEnabled(false);
    }

    /**
     * Making the footer clickable lets a tap reach LoadMoreClickListener, which restarts the
     * spinner and asks for supporters again.
     */
    void showRetryFooter() {
        loadingFooter.stopLoading();
        loadingFooter.setText(R.string.click_to_refresh);
        loadingFooter.setClickable(true);
    }
}
