/*
 * Opens the chat wallpaper settings page through a lazily provided launcher and reports whether it
 * could; with no launcher it shows an unavailable toast on the current activity and stores a false
 * flag instead.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.customize.api.wallpaper.IChatWallpaperSettingsLauncher;
import com.ss.android.ugc.aweme.im.customize.api.wallpaper.conv.ConversationWallpaperData;

import online.lihon.tiktok.R;

public final class WallpaperSettingsLauncher {

    public static final boolean openWallpaperSettings(Activity activity, String conversationId, boolean showAdvanced, WallpaperSettingsCallback callback, ConversationWallpaperData originalWallpaperData) {
        IChatWallpaperSettingsLauncher.launcherHolder.getClass();
        IChatWallpaperSettingsLauncher launcher = ChatWallpaperLauncherFactory.launcherLazy.getValue();
        if (launcher == null) {
            ActivityHolder ref = ActivityTracker.currentRef();
            // The toast appears only when a current activity can be found and unwrapped; the flag
            // is stored and false returned either way.
            if (ref != null) {
                Activity current = ref.getActivity();
                if (current != null) {
                    Activity unwrapped = ContextUtils.unwrapActivity(current);
                    if (unwrapped != null) {
                        ToastBuilder previewToast = new ToastBuilder(unwrapped);
                        previewToast.setTextRes(R.string.im_wallpaper_unavailable);
                        previewToast.show();
                    }
                }
            }
            DeviceInfoHolder.store.putBoolean("im_wallpaper_page", false);
            return false;
        }
        // The activity passed in, not the tracked current one, is what the launcher opens from.
        launcher.openSettings(activity, conversationId, showAdvanced, callback, originalWallpaperData);
        return true;
    }
}
