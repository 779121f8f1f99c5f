/*
 * Computes preview dimensions in dp from the screen size, with a separate rule for a foldable host
 * device in landscape.
 */
package app.ui;

import com.bytedance.android.livesdkapi.host.IHostAction;

public final class PreviewSizeHelper {
    public static final PreviewSizeHelper INSTANCE = new PreviewSizeHelper();

    public static int getPreviewWidth() {
        if (isFoldDevice() && isLandscape()) {
            return 480;
        }
        return (int) ResourceUtils.pxToDp(ResourceUtils.getScreenWidth());
    }

    /**
     * Outside fold landscape the height equals the screen width, giving a square preview. In fold
     * landscape a 900 dp tall screen gives min(868, 720) = 720.
     */
    public static int getPreviewHeight() {
        int size;
        if (isFoldDevice() && isLandscape()) {
            size = Math.min((int) ResourceUtils.pxToDp(ResourceUtils.getScreenHeight()) - 32, 720);
        } else {
            size = (int) ResourceUtils.pxToDp(ResourceUtils.getScreenWidth());
        }
        return size;
    }

    public static int getPreviewHeightWithOffset() {
        int size;
        if (isFoldDevice() && isLandscape()) {
            size = Math.min((int) ResourceUtils.pxToDp(ResourceUtils.getScreenHeight()) - 32, 720);
        } else {
            // This differs from getPreviewHeight only outside fold landscape, where 32 is
            // subtracted; a 400 dp wide screen gives 368.
            size = (int) ResourceUtils.pxToDp(ResourceUtils.getScreenWidth()) - 32;
        }
        return size;
    }

    public static boolean isLandscape() {
        // 2 is Configuration.ORIENTATION_LANDSCAPE.
        return StringResolver2.getResources().getConfiguration().orientation == 2;
    }

    public static boolean isFoldDevice() {
        return ServiceLocator7.getService(IHostAction.class).isSupportFoldDevice();
    }
}
