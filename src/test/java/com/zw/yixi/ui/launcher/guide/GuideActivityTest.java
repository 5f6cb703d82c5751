/*
 * Steps through the three-page guide with its previous and next buttons and checks that their
 * labels follow the page. On the first page previous is blank and disabled, and on the last page
 * next reads done. Pressing next on the last page starts MainActivity and finishes the guide. The
 * GuideFragment is found in android.R.id.content, and the test reads its adapter and viewPager
 * fields directly.
 */
package com.zw.yixi.ui.launcher.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.zw.yixi.R;
import com.zw.yixi.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void walksThreePagesAndDoneOpensTheMainScreen() {
        GuideActivity activity = Robolectric.setupActivity(GuideActivity.class);
        GuideFragment guide = (GuideFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        TextView previous = (TextView) activity.findViewById(R.id.tv_previous);
        TextView next = (TextView) activity.findViewById(R.id.tv_next);
        assertEquals(3, guide.adapter.getCount());
        // getItem(0) returns the first page's fragment, and the description is read from that
        // fragment's view.
        TextView description = (TextView) guide.adapter.getItem(0).getView().findViewById(R.id.tv_guide_page_descrirption);
        assertEquals(activity.getString(R.string.guide_description_1), description.getText().toString());
        assertEquals("", previous.getText().toString());
        assertFalse(previous.isEnabled());
        assertEquals(activity.getString(R.string.next), next.getText().toString());

        next.performClick();
        assertEquals(1, guide.viewPager.getCurrentItem());
        assertEquals(activity.getString(R.string.previous), previous.getText().toString());
        // The second press reaches index 2, the last page, so next changes to done.
        next.performClick();
        assertEquals(activity.getString(R.string.done), next.getText().toString());
        previous.performClick();
        assertEquals(activity.getString(R.string.next), next.getText().toString());
        // The first press goes back to the last page and the second press acts as done.
        next.performClick();
        next.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
