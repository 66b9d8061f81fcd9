/*
 * Checks that ContextViewActionMode writes its title and subtitle into the ActionBarContextView it
 * was given, whether they come as text or as string resources. It also checks that the mode passes
 * menu item actions, invalidation and finishing on to its BaseActionMode.Callback. The callback
 * records each call in one list, so the final assertion fixes both which events arrive and their
 * order.
 */
package app.actionmode;

import android.app.Activity;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionBarContextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ContextViewActionModeTest {
    @Test
    public void modeShowsItsTextsAndSendsMenuEventsAndOneFinishToItsCallback() {
        // setup() takes the activity through its lifecycle, so the context view is built against a
        // live activity.
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ActionBarContextView view = new ActionBarContextView(activity);
        List<String> calls = new ArrayList<>();
        ContextViewActionMode mode = new ContextViewActionMode(activity, view, new BaseActionMode.Callback() {
            @Override
            public boolean onItemClicked(BaseActionMode m, MenuItem item) {
                calls.add("clicked " + item.getTitle());
                return true;
            }

            @Override
            public boolean onPrepareMenu(BaseActionMode m, Menu menu) {
                calls.add("prepare " + menu.size());
                return true;
            }

            @Override
            public void onFinished(BaseActionMode m) {
                calls.add("finished");
            }
        });

        mode.setTitle("Two selected");
        // The asserts below rely on android.R.string.ok and android.R.string.cancel resolving to
        // "OK" and "Cancel".
        mode.setSubtitleResource(android.R.string.ok);
        assertEquals("Two selected", view.getTitle().toString());
        assertEquals("OK", view.getSubtitle().toString());
        mode.setTitleResource(android.R.string.cancel);
        mode.setSubtitle("sub");
        // The title is read back through the mode rather than the view, so this also checks that
        // the mode's getter reflects a title set from a resource.
        assertEquals("Cancel", mode.getTitle().toString());
        assertEquals("sub", view.getSubtitle().toString());
        mode.setTitleOptionalHint(true);
        assertTrue(mode.isTitleOptional());

        MenuItem share = mode.getMenu().add("Share");
        // Performing the item goes through the mode's menu to onItemClicked, which records the
        // item's title.
        assertTrue(mode.getMenu().performItemAction(share, 0));
        // invalidate calls onPrepareMenu with the menu, which by now holds only the Share item, so
        // the recorded size is 1.
        mode.invalidate();
        mode.finish();
        // The second finish must not reach onFinished again, since the list holds a single
        // "finished".
        mode.finish();
        assertEquals(List.of("clicked Share", "prepare 1", "finished"), calls);
    }
}
