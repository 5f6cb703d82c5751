/*
 * Screen tests for the categories tab, wired by hand from CategoriesFragment as the view, a
 * CategoriesDelegate and a CategoriesPresenter that the tests call model. openTab starts the
 * backend and builds a bare activity, and show attaches the fragment, after which the tabs are
 * expected to arrive. The tests wait on the main looper through Ui.waitFor for tabs, page lists
 * and started activities. To reach the error and empty states, they call CategoriesSubscriber and
 * CategoriesFilter directly on the model instead of waiting for a real answer.
 */
package com.zw.yixi.ui.categories;

import static com.zw.yixi.ui.crowdfunding.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zw.yixi.R;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.ui.base.CachingFragmentPagerAdapter;
import com.zw.yixi.ui.crowdfunding.Ui;
import com.zw.yixi.ui.search.SearchActivity;
import com.zw.yixi.weiget.LoadingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {

    /**
     * The controller is kept so a test can drive pause and resume on the same activity.
     */
    ActivityController<AppCompatActivity> controller;
    AppCompatActivity activity;
    CategoriesFragment fragment;
    CategoriesPresenter model;

    @Before
    public void openTab() {
        // Both Ui.post and the fragment's own loads need the backend running before any request is
        // made.
        Backend.ensureStarted();
        // Bottom tab 1, wired as MainFragment wires it.
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
        fragment = new CategoriesFragment();
        CategoriesDelegate presenter = new CategoriesDelegate();
        model = new CategoriesPresenter();
        // All four links are set before show, because attaching the fragment is what starts the
        // tab's loading.
        presenter.setView(fragment);
        presenter.setModel(model);
        fragment.setPresenter(presenter);
        model.setPresenter(presenter);
    }

    void show() {
        // commitNow attaches the fragment at once, so its views exist as soon as show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    ListView pageList(ViewPager pager, int page) {
        // This reads a page's own list through the adapter's fragment cache, so that page must
        // already be created. ViewPager builds the current page and its neighbours, which makes
        // pages 0 and 1 available once the tabs exist.
        return (ListView) ((CachingFragmentPagerAdapter) pager.getAdapter()).getFragment(page).getView()
                .findViewById(R.id.lv_crowdfunding_list);
    }

    @Test
    public void categoriesBecomeTabsWhosePagesListAndOpenProjects() throws Exception {
        // The newest project of Technology and of Design, made here: other tests add projects too.
        String alice = Ui.post("login.json", "{\"username\":\"alice01\",\"password\":\"abcdef\"}")
                .getAsJsonObject("success_info").get("hash").getAsString();
        // Each pair is a category id (sid) and a title. Sid 1 must be the Technology tab at
        // position 0 and sid 2 the next tab, as the asserts below expect.
        for (String[] project : new String[][] {{"1", "Rain gauge kit"}, {"2", "Linen tote bag"}}) {
            Ui.post("user/add_fundrais.json", "{\"uid\":2,\"hash\":\"" + alice + "\",\"sid\":" + project[0] + ",\"title\":\""
                    + project[1] + "\",\"goalCosh\":100,\"goalDay\":10,\"content\":\"Made by the categories test\"}");
        }
        show();
        // The tab layout appears only after the categories answer comes back from OkHttp's thread,
        // so the test waits on the looper.
        waitFor(() -> activity.findViewById(R.id.tl_category_tablayout) != null);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tl_category_tablayout);
        // There is one tab per category the model holds.
        assertEquals(model.categories.length, tabs.getTabCount());
        assertEquals("Technology", tabs.getTabAt(0).getText().toString());
        // Once the tabs are shown, the loading view is taken out of the layout.
        assertNull(activity.findViewById(R.id.lv_loading));

        // The first page loads when shown: Technology projects only.
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vp_categpry_content);
        waitFor(() -> pageList(pager, 0).getCount() > 0);
        ListView list = pageList(pager, 0);
        assertNotNull(Ui.withText(list, "Rain gauge kit"));
        // The absence of the other category's project shows the page asked for its own category
        // only.
        assertNull(Ui.withText(list, "Linen tote bag"));

        // Another tab loads its own category when it becomes visible.
        pager.setCurrentItem(1);
        waitFor(() -> pageList(pager, 1).getCount() > 0);
        assertNotNull(Ui.withText(pageList(pager, 1), "Linen tote bag"));

        // A row opens the project.
        View row = (View) Ui.withText(list, "Rain gauge kit").getParent().getParent();
        list.performItemClick(row, list.getPositionForView(row), 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zw.yixi.ui.crowdfunding.detail.DetailActivity", started.getComponent().getClassName());
        assertEquals("Rain gauge kit", started.getStringExtra("project_title"));

        // The search icon opens search.
        Ui.last(activity.findViewById(R.id.titlebar), ImageButton.class).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNetworkErrorOffersARetry() throws Exception {
        // A request already "runs", so the failure below is the only answer.
        model.isLoading = true;
        show();
        LoadingView loading = (LoadingView) activity.findViewById(R.id.lv_loading);
        // A subscriber built on the model is called with onError to act as a failed request, with
        // no network involved.
        new CategoriesSubscriber(model).onError(new IOException("offline"));
        assertNotNull(Ui.withText(loading, "Tap to refresh"));
        // The loading view becomes clickable only so that a tap can retry.
        assertTrue(loading.isClickable());

        // A tap retries and the tabs come.
        loading.performClick();
        waitFor(() -> activity.findViewById(R.id.tl_category_tablayout) != null);

    }

    @Test
    public void aLoadCutByAPauseRunsAgainOnResume() throws Exception {
        show();
        // The load started by show is cut by the pause; the resume must start it again for the
        // tabs to show.
        controller.pause().resume();
        waitFor(() -> activity.findViewById(R.id.tl_category_tablayout) != null);
    }

    @Test
    public void noCategoriesSaysSoOnTheLoadingView() throws Exception {
        model.isLoading = true;
        show();
        // 10012 passes no result on, and completion keeps the loading view with its text.
        CategoriesEntity none = new Gson().fromJson("{\"code\":10012,\"msg\":\"no data\"}", CategoriesEntity.class);
        // The filter returns false for code 10012, so nothing reaches onNext.
        assertFalse(new CategoriesFilter(model).checkResult(none));
        // Completion without any result keeps the loading view and sets its empty text.
        new CategoriesSubscriber(model).onCompleted();
        assertNotNull(Ui.withText(activity.findViewById(R.id.lv_loading), "No categories"));
    }
}
