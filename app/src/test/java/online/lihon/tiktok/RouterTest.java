/*
 * Opens a route from the app's mapping and checks that the intent it starts targets MainActivity
 * and carries the query as an extra. It also checks that an unmapped route cannot be opened.
 */
package online.lihon.tiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.router.SmartRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    @Test
    public void aRouteOfTheMappingOpensItsTargetWithItsQuery() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The router starts the activity from the application, and the shadow application records
        // the intent.
        SmartRouter.buildRoute(app, "aweme://main?tab=1").open();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals("com.ss.android.ugc.aweme.main.MainActivity", intent.getComponent().getClassName());
        // The query parameter tab=1 arrives as a string extra.
        assertEquals("1", intent.getStringExtra("tab"));
        assertFalse(SmartRouter.canOpen("//no/such/route"));
    }
}
