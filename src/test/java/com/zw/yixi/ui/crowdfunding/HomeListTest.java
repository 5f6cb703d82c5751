package com.zw.yixi.ui.crowdfunding;

import static com.zw.yixi.ui.crowdfunding.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.ui.search.SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeListTest {

    @Before
    public void startBackend() {
        Backend.ensureStarted();
    }

    @Test
    public void listRefreshesPagesAndOpensAProject() throws Exception {
        // Tab 0 of MainFragment, wired as MainFragment wires it.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        CrowdfundingFragment fragment = new CrowdfundingFragment();
        CrowdfundingPresenter presenter = new CrowdfundingPresenter();
        CrowdfundingModel model = new CrowdfundingModel();
        presenter.setView(fragment);
        presenter.setModel(model);
        fragment.setPresenter(presenter);
        model.setPresenter(presenter);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // It refreshes by itself: a full first page of 20.
        waitFor(() -> fragment.crowdfundingList.size() == 20 && !model.loading);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_crowdfunding_list);
        assertEquals(20, list.getAdapter().getItemCount());

        // Scrolling near the end loads the next page until a short page ends paging: then the list
        // holds every project the stand-in lists (other tests may have added some).
        int total = Ui.post("fundrais.json", "{\"start\":0,\"size\":1000}").getAsJsonArray("success_info").size();
        while (model.hasMore) {
            int shown = fragment.crowdfundingList.size();
            list.scrollBy(0, shown * 300);
            waitFor(() -> (fragment.crowdfundingList.size() > shown || !model.hasMore) && !model.loading);
        }
        assertEquals(total, fragment.crowdfundingList.size());
        assertEquals(total, list.getAdapter().getItemCount());

        // A pull at the top starts over with paging on again. (The pull itself is the layout's:
        // its handler is called as the pull layout calls it.)
        list.scrollToPosition(0);
        PtrRefreshHandler pull = new PtrRefreshHandler(fragment);
        waitFor(() -> pull.checkCanDoRefresh(fragment.refreshLayout, list, null));
        pull.onRefreshBegin(fragment.refreshLayout);
        waitFor(() -> fragment.crowdfundingList.size() == 20 && !model.loading);
        assertTrue(model.hasMore);

        // A pull while the next page is still loading cuts that request: the list starts over.
        int firstId = fragment.crowdfundingList.get(0).getId();
        presenter.loadMore();
        pull.onRefreshBegin(fragment.refreshLayout);
        waitFor(() -> !model.loading);
        assertEquals(20, fragment.crowdfundingList.size());
        assertEquals(firstId, fragment.crowdfundingList.get(0).getId());

        // A row shows its project and a tap opens its detail.
        waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        Crowdfunding first = fragment.crowdfundingList.get(0);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(first.getTitle(), ((TextView) row.itemView.findViewById(R.id.tv_title)).getText().toString());
        row.itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zw.yixi.ui.crowdfunding.detail.DetailActivity", started.getComponent().getClassName());
        assertEquals(first.getId(), started.getIntExtra("project_id", 0));
        assertEquals(first.getTitle(), started.getStringExtra("project_title"));

        // The title bar's search icon opens search.
        Ui.last(activity.findViewById(R.id.titlebar), ImageButton.class).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
