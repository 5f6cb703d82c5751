package com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated;

import com.zw.yixi.ui.base.BasePresenter;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.Supporter;
import com.zw.yixi.user.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SupportersPresenter extends BasePresenter<SupportersFragment, SupportersModel> {

    @Override
    protected void onResume() {
        // Registered once: a later resume of the visible tab finds it still registered.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        getView().autoRefresh();
    }

    @Override
    public void onPause() {
        // Stays registered while paused: orders are handled on the detail screen above this one.
        // Stops the running request so its results don't reach a paused view.
        getModel().cancelRequest();
    }

    /**
     * 请求列表第一页
     */
    void requestFirstPage() {
        getModel().loadPage(UserSession.getUid(), UserSession.getToken());
    }

    /**
     * 提示错误信息
     */
    void removeSupporter(String message) {
        getView().showToast(message);
    }

    /**
     * 支持者列表数据加载完成
     */
    void onLoadCompleted(boolean refresh) {
        // Only a refresh has a pull-down header to close. Next-page loads have none.
        if (refresh) {
            getView().refreshComplete();
        }
    }

    /**
     * 支持者列表数据加载失败
     */
    void onLoadFailed(boolean refresh) {
        // The header is closed on failure too, or it would stay open.
        if (refresh) {
            getView().refreshComplete();
        }
    }

    /**
     * 展示支持者
     */
    void showSupporters(Supporter[] supporters, boolean refresh) {
        if (refresh) {
            // 数据清空并重置
            getView().setSupporters(supporters);
        } else {
            // 数据添加在末尾
            getView().appendSupporters(supporters);
        }
    }

    boolean hasMore() {
        return getModel().hasMore();
    }

    void loadNextPage() {
        getModel().loadNextPage(UserSession.getUid(), UserSession.getToken());
    }

    void onSupporterClicked(Supporter supporter) {
        getView().openDetail(supporter);
    }

    /**
     * 收到已处理事件, 在事件列表中移除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandledEvent(RemoveSupporterEvent event) {
        // Delivered on the main thread, so the list can be edited directly.
        getView().removeSupporter(event.getSupporterId());
    }
}
