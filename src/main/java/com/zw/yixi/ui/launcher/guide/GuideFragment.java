/*
 * Runs the onboarding pager: three image pages in a ViewPager with indicator dots and
 * previous/next buttons. GuidePageChangeListener keeps the button labels in step with the page.
 * NextClickListener and PreviousClickListener move the pager, and past the last page they ask the
 * presenter to open the main screen. The views bound in onCreateView are used in
 * onActivityCreated, which must run afterwards.
 */
package com.zw.yixi.ui.launcher.guide;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.base.BaseMvpFragment;
import com.zw.yixi.ui.main.MainActivity;
import com.zw.yixi.weiget.NavigationPointsView;

/**
 * View
 */
public class GuideFragment extends BaseMvpFragment<GuidePresenter> {
    /**
     * Package-visible so the click and page listeners can read and move the pager.
     */
    ViewPager viewPager;
    /**
     * The listeners read this to find the last page index, which is the count minus one.
     */
    GuidePagerAdapter adapter;
    private NavigationPointsView pointsView;
    private TextView previousButton;
    private TextView nextButton;
    private CharSequence previousText;
    private CharSequence nextText;
    private CharSequence doneText;
    private ViewPager.OnPageChangeListener pageListener = new GuidePageChangeListener(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parentView = inflater.inflate(R.layout.guide_view, container, false);
        viewPager = (ViewPager) parentView.findViewById(R.id.vp_guide);
        pointsView = (NavigationPointsView) parentView.findViewById(R.id.npv_guide);
        previousButton = (TextView) parentView.findViewById(R.id.tv_previous);
        nextButton = (TextView) parentView.findViewById(R.id.tv_next);

        parentView.setBackgroundDrawable(getDrawable(R.drawable.img_guide_background));
        return parentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        adapter = new GuidePagerAdapter(getChildFragmentManager());
        GuidePageFragment page1 = null;
        GuidePageFragment page2 = null;
        GuidePageFragment page3 = null;
        // After a restore, reuse the pages the fragment manager already holds
        if (savedInstanceState != null) {
            // Subclasses are tested before the base type. A GuideThirdPage or GuideSecondPage is
            // also a GuidePageFragment, so testing the base first would send every page into
            // page1.
            for (Fragment fragment : getChildFragmentManager().getFragments()) {
                if (fragment instanceof GuideThirdPage) {
                    page3 = (GuideThirdPage) fragment;
                } else if (fragment instanceof GuideSecondPage) {
                    page2 = (GuideSecondPage) fragment;
                } else if (fragment instanceof GuidePageFragment) {
                    page1 = (GuidePageFragment) fragment;
                }
            }
        }
        // Any page not found, on a fresh start or after a restore without it, is built new.
        if (page1 == null) {
            page1 = new GuidePageFragment();
        }
        if (page2 == null) {
            page2 = new GuideSecondPage();
        }
        if (page3 == null) {
            page3 = new GuideThirdPage();
        }
        // Content is set on reused pages too, because a fragment re-created by the system comes
        // back with its fields at their defaults.
        page1.setImageRes(R.drawable.img_guide_1);
        page1.setDescription(getText(R.string.guide_description_1));
        adapter.addFragment(page1);
        page2.setImageRes(R.drawable.img_guide_2);
        page2.setDescription(getText(R.string.guide_description_2));
        adapter.addFragment(page2);
        ((GuideThirdPage) page3).setImageRes(R.drawable.img_guide_3);
        // The order of adding fixes the page order: page1 sits at position 0 and page3 is last.
        adapter.addFragment(page3);

        // All pages are added before the adapter is attached, so getCount already returns 3 when
        // the pager first reads it.
        viewPager.addOnPageChangeListener(pageListener);
        viewPager.setAdapter(adapter);
        pointsView.setupWithViewPager(viewPager);

        previousButton.setOnClickListener(new PreviousClickListener(this));
        nextButton.setOnClickListener(new NextClickListener(this));

        previousText = getText(R.string.previous);
        nextText = getText(R.string.next);
        doneText = getText(R.string.done);

        // Labels for page 0 are set directly here. With three pages the next button shows the next
        // text and previous starts disabled; with a single page the button would show done.
        if (adapter.getCount() > 1) {
            showNextText();
        } else {
            showDoneText();
        }
        disablePreviousButton();
    }

    /**
     * Acts only while the button is disabled, so moving between later pages does not reset the
     * label each time.
     */
    final void enablePreviousButton() {
        if (!previousButton.isEnabled()) {
            previousButton.setText(previousText);
            previousButton.setEnabled(true);
        }
    }

    /**
     * Clearing the text leaves the disabled button without a label; enablePreviousButton puts the
     * label back.
     */
    final void disablePreviousButton() {
        previousButton.setText(null);
        previousButton.setEnabled(false);
    }

    final void showNextText() {
        // Skips setText when the button already shows the next text.
        if (!nextText.equals(nextButton.getText())) {
            nextButton.setText(R.string.next);
        }
    }

    final void showDoneText() {
        nextButton.setText(doneText);
    }

    /**
     * Starts the main screen, then sends a back press to the host so the guide does not stay
     * beneath it.
     */
    void openMain() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        startActivity(intent);
        getHostActivity().onBackPressed();
    }
}
