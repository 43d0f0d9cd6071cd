/*
 * Runs DictionaryActivity under Robolectric on the bundled dictionary and checks the list page:
 * fifty words at start, narrowing and a not-found row as the search text changes, taps that start
 * DetailActivity with word and explanation, and the exit menu item. JUnit builds the class anew
 * for each test, so every test gets a fresh activity.
 */
package org.evtavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;
import java.security.Permission;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drives the app from its start: DictionaryActivity as the launcher opens it. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryActivityTest {

    private final DictionaryActivity activity = Robolectric.buildActivity(DictionaryActivity.class).setup().get();
    private final ListView listView = activity.findViewById(R.id.listView);

    /**
     * Reads the "key" value of the row map at a position; a row without "key" throws
     * NullPointerException here.
     */
    private String row(int position) {
        return ((Map<?, ?>) listView.getAdapter().getItem(position)).get("key").toString();
    }

    @Test
    public void startListsTheFirstFiftyWords() {
        assertEquals(50, listView.getAdapter().getCount());
        assertEquals("a", row(0));
        assertEquals("about", row(2));
    }

    @Test
    public void typingNarrowsTheListOrShowsNotFound() {
        TextView search = activity.findViewById(R.id.editTest);
        search.setText("ba");
        assertEquals(6, listView.getAdapter().getCount());
        assertEquals("baby", row(0));
        // With no match the list holds one row whose key is the not-found message, not zero rows.
        search.setText("xyz");
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals("没有找到相应的记录", row(0));
    }

    @Test
    public void tappingAWordOpensItsExplanation() {
        shadowOf(listView).performItemClick(2);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("about", detail.getStringExtra("word"));
        assertEquals("关于；大约", detail.getStringExtra("explain"));

        ((TextView) activity.findViewById(R.id.editTest)).setText("app");
        shadowOf(listView).performItemClick(0);
        detail = shadowOf(activity).getNextStartedActivity();
        assertEquals("apple", detail.getStringExtra("word"));
        assertEquals("苹果", detail.getStringExtra("explain"));
    }

    @Test
    public void exitGoesHomeAndEndsTheProcess() {
        MenuItem exit = shadowOf(activity).getOptionsMenu().getItem(0);
        assertEquals("退出", exit.getTitle().toString());
        int[] exitStatus = { -1 };
        // The security manager turns System.exit into a SecurityException that records the status,
        // so the test JVM keeps running; checkPermission is emptied so resetting the manager
        // afterwards is allowed.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission permission) { }
            @Override public void checkExit(int status) {
                exitStatus[0] = status;
                throw new SecurityException("exit");
            }
        });
        try {
            activity.onOptionsItemSelected(exit);
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(0, exitStatus[0]);
        // The exit call throws, so the home intent must have been started before System.exit ran.
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
