/*
 * Checks DetailActivity under Robolectric: an intent carrying "apple" and "苹果" as extras starts
 * it, both text views must show those values, and clicking back must leave the activity finishing.
 */
package org.evtavik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    @Test
    public void showsTheWordAndBackFinishes() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("word", "apple").putExtra("explain", "苹果");
        // setup() drives create, start and resume, so onCreate has filled the views before the
        // asserts read them.
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals("apple", ((TextView) activity.findViewById(R.id.word)).getText().toString());
        assertEquals("苹果", ((TextView) activity.findViewById(R.id.explain)).getText().toString());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
