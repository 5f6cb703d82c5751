/*
 * Shows the category screen: a title bar with a search icon, a loading view that also serves as a
 * tap-to-retry control, and, once categories arrive, a tab strip over a pager with one
 * CrowdfundingFragment per category. CategoriesDelegate drives it, and RetryClickListener and
 * CategoriesTitleListener call back into it.
 */
package com.zw.yixi.ui.categories;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.categories.category.CrowdfundingController;
import com.zw.yixi.ui.categories.category.CrowdfundingFragment;
import com.zw.yixi.ui.categories.category.CrowdfundingPresenter;
import com.zw.yixi.ui.search.SearchActivity;
import com.zw.yixi.weiget.LoadingView;
import com.zw.yixi.weiget.TitleBar;

public class CategoriesFragment extends BaseMvpFragment<CategoriesDelegate> {
    private LinearLayout frame;
    private TitleBar titleBar;
    /**
     * Package-visible so RetryClickListener can disable it before retrying.
     */
    LoadingView loadingView;
    private ViewStub categoryStub;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private CategoriesPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.categories_view, container, false);
        frame = (LinearLayout) view.findViewById(R.id.ll_categories_frame);
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        loadingView = (LoadingView) view.findViewById(R.id.lv_loading);
        categoryStub = (ViewStub) view.findViewById(R.id.vs_crowdfunding_categories_layout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.category);
        titleBar.setMenuIcon(R.drawable.ic_search);
        titleBar.setOnTitleBarListener(new CategoriesTitleListener(this));
        // The retry listener is attached now, but the view stays unclickable until showRetry, so
        // taps during loading or on the empty text do nothing.
        loadingView.setOnClickListener(new RetryClickListener(this));
        loadingView.setClickable(false);
    }

    void showEmpty() {
        loadingView.stopLoading();
        loadingView.setText(R.string.no_categories);
    }

    void showRetry() {
        loadingView.stopLoading();
        loadingView.setText(R.string.click_to_refresh);
        loadingView.setClickable(true);
    }

    /**
     * Detaches the loading view from frame. Nothing here adds it back, so callers use it only once
     * the tabs are drawn.
     */
    void hideLoading2() {
        loadingView.setClickable(false);
        loadingView.stopLoading();
        frame.removeView(loadingView);
    }

    void showCategories(Category[] categories) {
        // A ViewStub inflates only once, after which it is no longer in the layout, so this method
        // is meant for a single call per view.
        View categoryContent = categoryStub.inflate();
        tabLayout = (TabLayout) categoryContent.findViewById(R.id.tl_category_tablayout);
        viewPager = (ViewPager) categoryContent.findViewById(R.id.vp_categpry_content);

        final FragmentManager fm = getChildFragmentManager();
        pagerAdapter = new CategoriesPagerAdapter(fm);
        for (Category category : categories) {
            // Each page gets its own controller and presenter, wired both ways so the page
            // fragment and its model talk only through the controller.
            final CrowdfundingController controller = new CrowdfundingController();
            // Reuse a page fragment the manager restored, if any
            CrowdfundingFragment fragment = (CrowdfundingFragment) fm.findFragmentByTag(category.getName());
            if (fragment == null) {
                fragment = new CrowdfundingFragment();
            }
            CrowdfundingPresenter presenter = new CrowdfundingPresenter();
            fragment.setPresenter(controller);
            presenter.setPresenter(controller);
            // The category id becomes the sid that every page request for this tab sends.
            presenter.setSid(category.getId());
            controller.setView(fragment);
            controller.setModel(presenter);
            pagerAdapter.addFragment(fragment, category.getName(), category.getName());
        }

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Used on state restore, where no request runs and so no onCompleted removes the loading view;
     * it is removed here instead.
     */
    void appendCategories(Category[] categories) {
        showCategories(categories);
        hideLoading2();
    }

    void openSearch() {
        navigateTo(SearchActivity.class);
    }
}
