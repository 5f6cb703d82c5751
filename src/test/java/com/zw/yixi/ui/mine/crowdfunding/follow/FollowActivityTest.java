/*
 * Logs in as the tester account and reads its first followed project straight from
 * user/my_fav.json. It then opens FollowActivity and waits for a row showing that project's title.
 * Tapping that row must start DetailActivity carrying the project's eventId as project_id.
 */
package com.zw.yixi.ui.mine.crowdfunding.follow;

import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.row;
import static com.zw.yixi.ui.mine.crowdfunding.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zw.yixi.R;
import com.zw.yixi.ui.mine.crowdfunding.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FollowActivityTest {

    @Test
    public void listsFollowedProjectsAndOpensOne() throws Exception {
        TestBackend.login("tester", "123456");
        JsonObject first = TestBackend.callAsUser("user/my_fav.json", "start", 0, "size", 20)
                .getAsJsonArray("success_info").get(0).getAsJsonObject();
        FollowActivity activity = TestBackend.open(FollowActivity.class, null).get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv_follow_project_list);
        String title = first.get("title").getAsString();
        // waitFor idles the main looper for about five seconds at most and returns whether the row
        // appeared.
        assertTrue(waitFor(() -> row(list, title) != null));

        row(list, title).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals("com.zw.yixi.ui.crowdfunding.detail.DetailActivity", next.getComponent().getClassName());
        // The detail screen is keyed by eventId, not by the favourite record's own id.
        assertEquals(first.get("eventId").getAsInt(), next.getIntExtra("project_id", 0));
    }
}
