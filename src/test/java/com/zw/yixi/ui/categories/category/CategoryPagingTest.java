/*
 * Checks paging in one category tab without any network. A CrowdfundingFragment, a
 * CrowdfundingController and a CrowdfundingPresenter are wired by hand, and pages are fed straight
 * into CrowdfundingPageSubscriber. page(n) builds a successful CategoryEntity holding n identical
 * rows.
 */
package com.zw.yixi.ui.categories.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CategoryPagingTest {

    static CategoryEntity page(int rows) {
        String row = "{\"id\":1,\"title\":\"Lamp\",\"goalCosh\":100,\"beenCash\":50}";
        // The method joins n copies of the row, so page(0) gives an empty success_info array.
        return new Gson().fromJson("{\"code\":0,\"success_info\":[" + String.join(",", Collections.nCopies(rows, row))
                + "]}", CategoryEntity.class);
    }

    @Test
    public void aShortPageEndsPagingAndTakesTheSpinnerFooterAway() {
        // One category tab, wired as CategoriesFragment wires it; no request is made here.
        CrowdfundingFragment fragment = new CrowdfundingFragment();
        CrowdfundingController controller = new CrowdfundingController();
        CrowdfundingPresenter presenter = new CrowdfundingPresenter();
        fragment.setPresenter(controller);
        presenter.setPresenter(controller);
        controller.setView(fragment);
        controller.setModel(presenter);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // A full first page adds the load-more footer.
        presenter.loading = true;
        // The second argument is the page number; page 1 is the first page.
        CrowdfundingPageSubscriber first = new CrowdfundingPageSubscriber(presenter, 1);
        first.onNext(page(20));
        first.onCompleted();
        // A page of 20 counts as full, so the load-more footer is added.
        assertEquals(1, fragment.listView.getFooterViewsCount());

        // A short second page is appended and ends paging; the footer goes.
        CrowdfundingPageSubscriber second = new CrowdfundingPageSubscriber(presenter, 2);
        second.onNext(page(5));
        second.onCompleted();
        // The second page is appended, not swapped in: 20 + 5 = 25 items.
        assertEquals(25, fragment.items.size());
        assertFalse(presenter.canLoadMore());
        assertEquals(0, fragment.listView.getFooterViewsCount());
    }
}
