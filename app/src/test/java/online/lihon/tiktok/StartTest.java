/*
 * The start intent is found either by resolving the launcher activity in the app's own package or
 * by opening the route and taking the intent the router started. That activity is created and made
 * visible, its decor view is drawn into an ARGB bitmap under native graphics, and the bitmap is
 * compressed into the PNG.
 */
package online.lihon.tiktok;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.bytedance.router.SmartRouter;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app from its manifest and opens its launcher, or the screen that -Droute names through
 * the router, and writes a PNG of its window to -Dpng.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
    @Test
    public void opensTheLauncherOrTheRouteAndWritesItsPng() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        // An empty or unset route means the launcher is opened.
        String route = System.getProperty("route", "");
        Intent intent;
        if (route.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // The resolved launcher class is set explicitly on the intent, because
            // Robolectric.buildActivity below needs a concrete class name from it.
            intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
            assertEquals("com.ss.android.ugc.aweme.main.MainActivity", intent.getComponent().getClassName());
        } else {
            // open() must report success, otherwise there is no started intent to take.
            assertTrue(SmartRouter.buildRoute(app, route).open());
            intent = shadowOf(app).getNextStartedActivity();
        }
        // The class named by the intent must be an Activity, or asSubclass throws.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().visible().get();
        View window = activity.getWindow().getDecorView();
        assertNotNull(window);
        // Each dimension is kept at least 1, because createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(window.getWidth(), 1), Math.max(window.getHeight(), 1), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // Without -Dpng, the file goes to target/start.png relative to the working directory.
        File png = new File(System.getProperty("png", "target/start.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect. compress returns false if it
            // cannot encode or write.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }
}
