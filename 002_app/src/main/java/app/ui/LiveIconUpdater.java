/*
 * Stores the live-icon flag in a shared static field, then pushes it to the home tab service when
 * that service is available. Otherwise only the flag changes.
 */
package app.ui;

import com.bytedance.tiktok.homepage.mainfragment.toolbar.LiveIconGenerator;
import com.ss.android.ugc.aweme.IHomeTabService;

public final class LiveIconUpdater {
    public static void setLiveIconEnabled(boolean isEnabled) {
        LiveIconGenerator.isLiveIconEnabled = isEnabled;
        IHomeTabService value = LiveIconGenerator.homeTabService.getValue();
        if (value != null) {
            value.updateLiveIcon(isEnabled);
        }
    }
}
