/*
 * Shows the supporters screen as a title bar over three tabs, untreated, handled and love, each a
 * child fragment with its own presenter and model. onCreateView only looks up the views.
 * onActivityCreated sets up the title bar and, after a restore, picks up the tab fragments that
 * the child fragment manager recreated. setupTabs, called by the presenter, creates any missing
 * tab, wires a fresh presenter and model to each tab, and attaches the pager and tab strip. The
 * project id passed to setupTabs is handed to every tab's model.
 */
package com.zw.yixi.ui.mine.crowdfunding.launche.supporters;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2.HandledSupportersFragment;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2.HandledSupportersLoader;
import com.zw.yixi.ui.mine.crowdfunding.launche.supporters.handled2.HandledSupportersPresenter;
import com.zw.yixi.weiget.TitleBar;

import java.util.List;

public class SupportersFragment extends BaseMvpFragment<SupportersPresenter> {

    private TitleBar titleBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    /**
     * The untreated and love tabs use classes also named SupportersFragment from sibling packages,
     * hence the fully qualified names.
     */
    private com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated.SupportersFragment
            untreatedFragment;
    private com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love.SupportersFragment loveFragment;
    /**
     * All three tab references start null. They are filled either from the restored child
     * fragments or by setupTabs.
     */
    private HandledSupportersFragment handledFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.crowdfunding_launche_supporters_view, container,
                false);
        // setupTabs later reads viewPager.getAdapter() as its built-once flag.
        titleBar = (TitleBar) view.findViewById(R.id.titlebar);
        tabLayout = (TabLayout) view.findViewById(R.id.tl_supporters_tablayout);
        viewPager = (ViewPager) view.findViewById(R.id.vp_supporters_content);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        titleBar.setTitle(R.string.supporter);
        titleBar.setNavEnable(true);
        // The listener sends a left click to this fragment's presenter's onBackPressed.
        titleBar.setOnTitleBarListener(new SupportersTitleBarListener(this));

        // On restore, earlier tab fragments appear in the child fragment manager's list. They are
        // picked up by type so setupTabs reuses them and adds no second instance.
        if (savedInstanceState != null) {
            List<Fragment> fragments = getChildFragmentManager().getFragments();
            // Fragments of any other type are ignored. If a tab type is absent, its field stays
            // null and setupTabs creates it.
            for (Fragment fragment : fragments) {
                if (fragment instanceof HandledSupportersFragment) {
                    handledFragment = (HandledSupportersFragment) fragment;
                } else if (fragment instanceof
                        com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated.SupportersFragment) {
                    untreatedFragment = (com.zw.yixi.ui.mine.crowdfunding.launche.supporters.
                            untreated.SupportersFragment) fragment;
                } else if (fragment instanceof com.zw.yixi.ui.mine.crowdfunding.launche.supporters.
                        love.SupportersFragment) {
                    loveFragment = (com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love.
                            SupportersFragment) fragment;
                }
            }
        }
    }

    /**
     * Builds the untreated, handled and love tabs for the given project.
     *
     * @param projectId
     */
    void setupTabs(final int projectId) {

        // The presenter calls setupTabs on every resume. The tabs load once, when first shown, so
        // their presenters are kept: a later resume leaves the built tabs as they are.
        if (viewPager.getAdapter() != null) return;
        // The adapter uses the same child fragment manager that is scanned on restore, so restored
        // tabs and new tabs are managed in one place.
        SupportersPagerAdapter adapter = new SupportersPagerAdapter(getChildFragmentManager());

        // The fragment may be restored. The presenter and loader are always new and wired to it.
        if (handledFragment == null) {
            handledFragment = new HandledSupportersFragment();
        }
        HandledSupportersPresenter handledPresenter =
                new HandledSupportersPresenter();
        HandledSupportersLoader handledLoader = new HandledSupportersLoader();
        // Each tab gets a cross-wired triple: the presenter knows the view and the loader, and
        // both point back to the presenter. The loader also receives the project id it sends with
        // each request.
        handledPresenter.setView(handledFragment);
        handledPresenter.setModel(handledLoader);
        handledFragment.setPresenter(handledPresenter);
        handledLoader.setPresenter(handledPresenter);
        handledLoader.setProjectId(projectId);

        if (untreatedFragment == null) {
            untreatedFragment = new com.zw.yixi.ui.mine.crowdfunding.launche.supporters.
                    untreated.SupportersFragment();
        }
        com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated.SupportersPresenter untreatedPresenter =
                new com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated.
                        SupportersPresenter();
        com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated.SupportersModel untreatedModel =
                new com.zw.yixi.ui.mine.crowdfunding.launche.supporters.untreated.
                        SupportersModel();
        // Same wiring as the handled tab, using the untreated package's presenter and model.
        untreatedPresenter.setView(untreatedFragment);
        untreatedPresenter.setModel(untreatedModel);
        untreatedFragment.setPresenter(untreatedPresenter);
        untreatedModel.setPresenter(untreatedPresenter);
        untreatedModel.setProjectId(projectId);

        if (loveFragment == null) {
            loveFragment = new com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love.
                    SupportersFragment();
        }
        com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love.SupportersPresenter lovePresenter =
                new com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love.
                        SupportersPresenter();
        com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love.SupportersModel loveModel =
                new com.zw.yixi.ui.mine.crowdfunding.launche.supporters.love.
                        SupportersModel();
        // Same wiring again, using the love package's presenter and model.
        lovePresenter.setView(loveFragment);
        lovePresenter.setModel(loveModel);
        loveFragment.setPresenter(lovePresenter);
        loveModel.setPresenter(lovePresenter);
        loveModel.setProjectId(projectId);

        // The order of the addFragment calls sets the tab order: untreated, then handled, then
        // love.
        adapter.addFragment(untreatedFragment, getString(R.string.untreated));
        adapter.addFragment(handledFragment, getString(R.string.handled));
        adapter.addFragment(loveFragment, getString(R.string.love));
        // With three tabs the limit is 2, so all three tab fragments stay alive while the user
        // pages between them.
        viewPager.setOffscreenPageLimit(adapter.getCount() - 1);
        viewPager.setAdapter(adapter);

        // Called after setAdapter so the tab strip is filled from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
    }
}
