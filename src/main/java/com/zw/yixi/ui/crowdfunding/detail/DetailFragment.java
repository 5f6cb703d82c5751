/*
 * Detail screen for one crowdfunding project: it inflates a title bar, a three-tab pager and
 * follow, support and comment buttons, then wires each control to a small listener class.
 * DetailPresenter calls initTabs once the project id and title are known, and it builds the
 * project, dynamic and comment tabs, each as a linked fragment, presenter and model. The listeners
 * reach the tab presenters through package-private fields, so projectPresenter and
 * commentPresenter stay null until initTabs has run. The comment and waiting dialogs are shown
 * through the fragment manager under fixed tags.
 */
package com.zw.yixi.ui.crowdfunding.detail;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.dialog.LoadingDialog;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.crowdfunding.detail.comment.CommentDialog;
import com.zw.yixi.ui.crowdfunding.detail.comment.CommentFragment;
import com.zw.yixi.ui.crowdfunding.detail.comment.CommentPresenter;
import com.zw.yixi.ui.crowdfunding.detail.comment.CommentSubmitListener;
import com.zw.yixi.ui.crowdfunding.detail.comment.CommentPresenter2;
import com.zw.yixi.ui.crowdfunding.detail.dynamic.DynamicFragment;
import com.zw.yixi.ui.crowdfunding.detail.dynamic.DynamicModel;
import com.zw.yixi.ui.crowdfunding.detail.dynamic.DynamicPresenter;
import com.zw.yixi.ui.crowdfunding.detail.project.DetailModel;
import com.zw.yixi.ui.crowdfunding.detail.project.ProjectFragment;
import com.zw.yixi.ui.crowdfunding.report.ReportBuilder;
import com.zw.yixi.ui.crowdfunding.support.SupportBuilder;
import com.zw.yixi.util.ToastUtils;
import com.zw.yixi.weiget.TitleBar;
import com.zw.yixi.weiget.TitleItem;

public class DetailFragment extends BaseMvpFragment<DetailPresenter> {

    private TitleBar titleBar;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TextView followButton;
    private TextView supportButton;
    private TextView commentButton;

    /**
     * Set by showWaitingDialog; hideLoading dismisses whatever instance is stored here at that
     * moment.
     */
    private LoadingDialog waitingDialog;

    /**
     * Built lazily on the first showShareMenu call; once it is non-null, the title bar menu is
     * known to be installed.
     */
    private TitleItem[] shareMenus;
    private ProjectFragment projectFragment;
    private DynamicFragment dynamicFragment;
    private CommentFragment commentFragment;
    private CommentDialog commentDialog;

    /**
     * Presenters of the project and comment tabs, left package-private so the click listeners in
     * this package can call them directly; initTabs replaces both each time it runs.
     */
    com.zw.yixi.ui.crowdfunding.detail.project.DetailPresenter projectPresenter;
    CommentPresenter2 commentPresenter;

    /**
     * A single callback instance, handed both to newly shown comment dialogs and to a dialog the
     * framework restored.
     */
    private CommentSubmitListener commentCallback = new DetailCommentListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_detail_view, container, false);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_detail_tablayout);
        viewPager = (ViewPager) view.findViewById(R.id.vp_detail_content);
        followButton = (TextView) view.findViewById(R.id.tv_follow);
        supportButton = (TextView) view.findViewById(R.id.tv_goto_support);
        commentButton = (TextView) view.findViewById(R.id.tv_comment);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setNavEnable(true);
        titleBar.setOnTitleBarListener(new DetailTitleBarListener(this));
        followButton.setOnClickListener(new FollowClickListener(this));
        supportButton.setOnClickListener(new SupportClickListener(this));
        commentButton.setOnClickListener(new CommentClickListener(this));

        // After recreation the framework restores a shown comment dialog, but not its listener
        // field, so the dialog is found again by the tag used in showCommentDialog and given the
        // callback.
        if (savedInstanceState != null) {
            commentDialog = (CommentDialog) getFragmentManager()
                    .findFragmentByTag("comment_dialog");
            if (commentDialog != null) {
                commentDialog.setListener(commentCallback);
            }
        }
    }

    /**
     * Runs from DetailPresenter's first load, with the id and title read from the launch intent;
     * every call creates new presenters and models, even when a tab fragment is reused.
     */
    void initTabs(int projectId, String projectTitle) {
        titleBar.setTitle(projectTitle);
        FragmentManager fragmentManager = getChildFragmentManager();
        DetailPagerAdapter adapter = new DetailPagerAdapter(fragmentManager);
        // Looks for a fragment the child fragment manager already holds under the adapter's tag
        // for this pager and position, so a restored fragment is reused rather than duplicated.
        projectFragment = (ProjectFragment) fragmentManager.findFragmentByTag(adapter.makeFragmentTag(viewPager.getId(), adapter.getItemId(0)));
        if (projectFragment == null) {
            projectFragment = new ProjectFragment();
        }

        // Presenter, view and model are linked in both directions; the project presenter also
        // receives this fragment so it can call back into the detail screen.
        projectPresenter = new com.zw.yixi.ui.crowdfunding.detail.project.DetailPresenter();
        DetailModel projectModel = new DetailModel();

        projectPresenter.setView(projectFragment);
        projectPresenter.setModel(projectModel);
        projectPresenter.setDetailFragment(this);

        projectFragment.setPresenter(projectPresenter);
        projectModel.setPresenter(projectPresenter);
        projectModel.setProjectId(projectId);

        dynamicFragment = (DynamicFragment) fragmentManager
                .findFragmentByTag(adapter.makeFragmentTag(viewPager.getId(), adapter.getItemId(1)));


        if (dynamicFragment == null) {
            dynamicFragment = new DynamicFragment();
        }

        DynamicPresenter dynamicPresenter = new DynamicPresenter();
        DynamicModel dynamicModel = new DynamicModel();
        dynamicPresenter.setView(dynamicFragment);
        dynamicPresenter.setModel(dynamicModel);
        dynamicFragment.setPresenter(dynamicPresenter);
        dynamicModel.setPresenter(dynamicPresenter);
        // The same project id is given to the dynamic model as its fundraisId, and to the comment
        // model below.
        dynamicModel.setFundraisId(projectId);

        commentFragment = (CommentFragment) fragmentManager
                .findFragmentByTag(adapter.makeFragmentTag(viewPager.getId(), adapter.getItemId(2)));
        if (commentFragment == null) {
            commentFragment = new CommentFragment();
        }

        commentPresenter = new CommentPresenter2();
        // CommentPresenter extends BaseModel and is the model of this group. CommentPresenter2
        // is its presenter.
        CommentPresenter commentModel = new CommentPresenter();
        commentPresenter.setView(commentFragment);
        commentPresenter.setModel(commentModel);
        commentPresenter.setDetailView(this);
        commentFragment.setPresenter(commentPresenter);
        commentModel.setPresenter(commentPresenter);
        commentModel.setProjectId(projectId);

        // The order of these calls fixes positions 0, 1 and 2, which must match the item ids used
        // in the lookups above and the index used by showCommentTab.
        adapter.addFragment(projectFragment, getString(R.string.detail));
        adapter.addFragment(dynamicFragment, getString(R.string.dynamic));
        adapter.addFragment(commentFragment, getString(R.string.comment));

        // With three tabs the limit is 2, so every page is kept alive while the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * 设置关注的按钮状态
     *
     * @param followed 当前关注状态
     */
    public void setFollowed(int followed) {
        // Only the value 1 selects the button; 0 and any other value clear it.
        if (followed == 1) {
            followButton.setSelected(true);
        } else {
            followButton.setSelected(false);
        }
    }

    /**
     * 显示提示
     *
     * @param msg 文本消息
     */
    @Override
    public void showToast(String msg) {
        ToastUtils.showShort(msg);
    }

    /**
     * 打开支持项目的页面
     *
     * @param projectId    项目的Id
     * @param projectTitle 项目的标题
     */
    public void showSupportDialog(int projectId, String projectTitle) {
        new SupportBuilder(this).setProjectId(projectId).setTitle(projectTitle).start();

    }

    /**
     * 设置标题栏的分享和举报菜单
     */
    public void showShareMenu() {
        // The guard makes repeated calls cheap, because the items and the click listener are
        // installed only once. Item ids 1, 2 and 3 are the ids MenuItemClickListener switches on.
        if (shareMenus == null) {
            shareMenus = new TitleItem[]{
                    new TitleItem(1, R.drawable.ic_share_to_weixin_friends, getString(R.string.share_to_weixin_friends)),
                    new TitleItem(2, R.drawable.ic_share_to_weixin_moments, getString(R.string.share_to_weixin_moments)),
                    new TitleItem(3, R.drawable.ic_report, getString(R.string.report)),
            };
            titleBar.setMenus(shareMenus);
            titleBar.setOnMenusItemClickListener(new MenuItemClickListener(this));
        }
    }

    /**
     * 显示添加评论的对话框
     */
    void showCommentDialog() {
        // A new instance is created on every call; the fixed tag "comment_dialog" is how
        // onActivityCreated finds it again after recreation.
        commentDialog = CommentDialog.newInstance();
        commentDialog.setListener(commentCallback);
        commentDialog.show(getFragmentManager(), "comment_dialog");
    }

    /**
     * 显示等待对话框
     */
    public void showWaitingDialog() {
        // Each call replaces the reference held in waitingDialog, so hideLoading only dismisses
        // the newest dialog.
        waitingDialog = LoadingDialog.newInstance(getString(R.string.please_waiting));
        waitingDialog.setMessage(getString(R.string.submitting_comments));
        waitingDialog.show(getFragmentManager(), "waiting_dialog");
    }

    @Override
    public void hideLoading() {
        // Needs an earlier showWaitingDialog call to have set waitingDialog.
        waitingDialog.dismiss();
    }

    public void showCommentTab() {
        // Index 2 is the comment tab, the third page added in initTabs.
        viewPager.setCurrentItem(2); //显示查看评论
    }

    /**
     * 显示举报对话框
     *
     * @param projectId    项目Id
     * @param projectTitle 项目标题
     */
    void showReportDialog(int projectId, String projectTitle) {
        new ReportBuilder(this).withReport(projectId, projectTitle).start();
    }
}
