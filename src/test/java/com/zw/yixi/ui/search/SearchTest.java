package com.zw.yixi.ui.search;

import static com.zw.yixi.ui.crowdfunding.Ui.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.zw.yixi.R;
import com.zw.yixi.backend.Backend;
import com.zw.yixi.ui.crowdfunding.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Test
    public void searchesByKeywordAndOpensAResult() throws Exception {
        Backend.ensureStarted();
        // As the title bars open it: navigateTo(SearchActivity.class).
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        EditText keyword = (EditText) activity.findViewById(R.id.cev_search);
        ListView list = (ListView) activity.findViewById(R.id.lv_search_result_list);

        // An empty keyword is ignored: no waiting dialog.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));

        // The keyboard's search action finds the matching project; the dialog goes when done.
        keyword.setText("solar");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
        waitFor(() -> list.getCount() > 0 && activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog") == null);
        assertNotNull(Ui.withText(list, "Solar phone charger"));

        // The title bar's menu runs a new search, which replaces the list.
        keyword.setText("notebooks");
        Ui.withText(activity.findViewById(R.id.titlebar), "Search").performClick();
        waitFor(() -> Ui.withText(list, "Hand-bound notebooks") != null);
        assertNull(Ui.withText(list, "Solar phone charger"));

        // A result opens its project.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.zw.yixi.ui.crowdfunding.detail.DetailActivity", started.getComponent().getClassName());
        assertEquals("Hand-bound notebooks", started.getStringExtra("project_title"));

        // A search with no results empties the list and drops the dialog.
        keyword.setText("no such thing");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getCount() == 0 && activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog") == null);

        // A search cut by a pause takes its waiting dialog with it.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        controller.pause().resume();
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("waiting_dialog"));
    }
}
