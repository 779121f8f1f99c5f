/*
 * Computes the preview's top offset as screen height minus the scene's edge margin. The status bar
 * height is added only on full-screen devices with the publish preview feature on; for example,
 * 2400 − 24 + 80 gives 2456.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.shortvideo.ScreenUtils;
import com.ss.android.ugc.aweme.shortvideo.ui.ImagePublishPreviewScene;

public final class PreviewLayoutUtils {
    public static int getPreviewTopOffset(Context context) {
        int statusBarHeight = ScreenUtils.getStatusBarHeight(context);
        int totalHeight = !DeviceUtils2.isFullScreenDevice() || !DeviceUtils2.isFeatureEnabled("publish_preview")
                ? 0 : statusBarHeight;
        return ScreenUtils.getScreenHeight(context) - ImagePublishPreviewScene.edgeMargin + totalHeight;
    }
}
