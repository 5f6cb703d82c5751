/*
 * Hosts the three bottom tabs of the main screen, each a child fragment in its own frame.
 * Selecting a tab runs one transaction that hides every existing page, then adds the chosen page
 * on first use or shows it on later visits. Each existing page then gets a presenter and model,
 * once. The current tab survives recreation through the saved state, and pages are found again by
 * container id. The fragment also shows the upgrade dialog, whose accept action reads the stored
 * version.
 */
package com.zw.yixi.ui.main;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zw.yixi.R;
import com.zw.yixi.dialog.ConfirmDialog;
import com.zw.yixi.dialog.DialogListener;
import com.zw.yixi.entity.Version;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.categories.CategoriesDelegate;
import com.zw.yixi.ui.categories.CategoriesFragment;
import com.zw.yixi.ui.categories.CategoriesPresenter;
import com.zw.yixi.ui.crowdfunding.CrowdfundingFragment;
import com.zw.yixi.ui.crowdfunding.CrowdfundingModel;
import com.zw.yixi.ui.crowdfunding.CrowdfundingPresenter;
import com.zw.yixi.ui.mine.MineFragment;
import com.zw.yixi.ui.mine.MineModel;
import com.zw.yixi.ui.mine.MinePresenter;
import com.zw.yixi.weiget.BottomTabLayout;
import com.zw.yixi.weiget.TabListener;

/**
 * View
 */
public class MainFragment extends BaseMvpFragment<MainPresenter> {

    /**
     * MainTabSelectedListener sets this after its first reselect handling, so only that first
     * reselect rebuilds a tab.
     */
    boolean tabRestored;
    private BottomTabLayout tabLayout;
    private CrowdfundingFragment crowdfundingFragment;
    private CategoriesFragment categoriesFragment;
    private MineFragment mineFragment;
    private CrowdfundingPresenter crowdfundingPresenter;
    private CrowdfundingModel crowdfundingModel;
    private CategoriesDelegate categoriesPresenter;
    private CategoriesPresenter categoriesModel;
    private MinePresenter minePresenter;
    private MineModel mineModel;
    /**
     * Starts at 0, so a fresh start opens the first tab; it is saved in onSaveInstanceState and
     * read back on restore.
     */
    private int currentTab;
    private String tabPositionKey = "tabPosition";
    /**
     * One listener is reused for every upgrade dialog, and it reads version from this fragment.
     */
    private DialogListener upgradeListener = new UpgradeDialogListener(this);

    /**
     * Set by showUpgradeDialog before the dialog appears, and read when the user accepts.
     */
    Version version;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_view, container, false);
        tabLayout = (BottomTabLayout) view.findViewById(R.id.bottomTabLayout);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // On restore, the child fragment manager brings the pages back itself. The fields are
        // therefore pointed at those instances by container id instead of adding duplicates. A tab
        // that was never opened gives null here and is created on its first selection.
        if (savedInstanceState != null) {
            currentTab = savedInstanceState.getInt(tabPositionKey);
            FragmentManager fragmentManager = getChildFragmentManager();
            crowdfundingFragment = (CrowdfundingFragment)fragmentManager
                    .findFragmentById(R.id.crowdfundingFrame);
            categoriesFragment = (CategoriesFragment)fragmentManager
                    .findFragmentById(R.id.categoryFrame);
            mineFragment = (MineFragment) fragmentManager
                    .findFragmentById(R.id.mineFrame);
        }

        // The listener is registered before the position is set, so selecting currentTab can reach
        // selectTab.
        tabLayout.setOnTabSelectedListener(createTabSelectedListener());
        tabLayout.setSelectedTabPosition(currentTab);
    }

    private TabListener createTabSelectedListener() {
        return new MainTabSelectedListener(this);
    }

    /**
     * Example: with only the first page built, selecting 1 hides that page and adds a new
     * CategoriesFragment to categoryFrame in one transaction. A position other than 0, 1 or 2
     * hides every page and shows none, but currentTab is still updated.
     */
    void selectTab(int position) {
        FragmentTransaction transaction =  getChildFragmentManager().beginTransaction();

        hideFragments(transaction);

        switch (position) {
            case 0:
                if (crowdfundingFragment == null) {
                    crowdfundingFragment = new CrowdfundingFragment();
                    transaction.add(R.id.crowdfundingFrame, crowdfundingFragment);
                } else {
                    transaction.show(crowdfundingFragment);
                }
                break;
            case 1:
                if (categoriesFragment == null) {
                    categoriesFragment = new CategoriesFragment();
                    transaction.add(R.id.categoryFrame, categoriesFragment);
                } else {
                    transaction.show(categoriesFragment);
                }
                break;
            case 2:
                if (mineFragment == null) {
                    mineFragment = new MineFragment();
                    transaction.add(R.id.mineFrame, mineFragment);
                } else {
                    transaction.show(mineFragment);
                }
                break;
        }
        // Runs after the switch, so a page created just above already has its presenter when the
        // committed transaction starts that page's lifecycle.
        initPresenters();
        currentTab = position;
        transaction.commit();
    }

    /**
     * A presenter field that is still null marks a page not yet wired, so each page is wired once
     * per MainFragment. Restored pages start with null presenter fields and are wired on the first
     * selectTab. Each presenter gets the page as its view plus a new model, and the page and the
     * model both get the presenter back.
     */
    private void initPresenters() {
        if (crowdfundingFragment != null && crowdfundingPresenter == null) {
            crowdfundingPresenter = new CrowdfundingPresenter();
            crowdfundingModel = new CrowdfundingModel();
            crowdfundingPresenter.setView(crowdfundingFragment);
            crowdfundingPresenter.setModel(crowdfundingModel);
            crowdfundingFragment.setPresenter(crowdfundingPresenter);
            crowdfundingModel.setPresenter(crowdfundingPresenter);
        }
        if (categoriesFragment != null && categoriesPresenter == null) {
            categoriesPresenter = new CategoriesDelegate();
            categoriesModel = new CategoriesPresenter();
            categoriesPresenter.setView(categoriesFragment);
            categoriesPresenter.setModel(categoriesModel);
            categoriesFragment.setPresenter(categoriesPresenter);
            categoriesModel.setPresenter(categoriesPresenter);
        }
        if (mineFragment != null && minePresenter == null) {
            minePresenter = new MinePresenter();
            mineModel = new MineModel();
            minePresenter.setView(mineFragment);
            minePresenter.setModel(mineModel);
            mineFragment.setPresenter(minePresenter);
            mineModel.setPresenter(minePresenter);
        }
    }

    /**
     * Only pages already created are hidden; a null field means that tab has never been opened.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (crowdfundingFragment != null) {
            transaction.hide(crowdfundingFragment);
        }
        if (categoriesFragment != null) {
            transaction.hide(categoriesFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(tabPositionKey, currentTab);
    }


    void showUpgradeDialog(Version version) {
        this.version = version;
        ConfirmDialog.builder()
                .setTitle(getString(R.string.latest_release_found))
                .setMessage(version.getContent())
                .setPositiveText(getString(R.string.update))
                .setNegativeText(getString(R.string.cancel))
                .build()
                .setDialogListener(upgradeListener)
                .show(getFragmentManager(), "upgrade_dialog");
    }
}
