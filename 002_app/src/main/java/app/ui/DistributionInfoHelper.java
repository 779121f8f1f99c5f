/*
 * Copies entry-room log and distribution data from the config into the caller's map, and adds
 * guest-count keys when a count is given. A null config leaves the map untouched.
 */
package app.ui;

import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.Map;

public final class DistributionInfoHelper {

    public static void fillDistributionInfo(Map<String, String> distributionInfo, EnterRoomConfig enterRoomConfig, Integer guestCount) {
        if (enterRoomConfig == null) {
            return;
        }

        String gdLabel = enterRoomConfig.mLogData.gdLabel;
        if (gdLabel != null && gdLabel.length() > 0) {
            distributionInfo.put("gd_label", gdLabel);
        }

        Map<String, String> mgDistributionInfo = enterRoomConfig.mRoomsData.mgDistributionInfo;
        if (mgDistributionInfo != null && !mgDistributionInfo.isEmpty()) {
            // This runs after gd_label is written, so a gd_label key in this map replaces it.
            distributionInfo.putAll(mgDistributionInfo);
        }

        if (guestCount != null) {
            distributionInfo.put("guest_cnt", String.valueOf(guestCount));
            // Example: a count of 3 gives guest_cnt "3" and is_guest_connection "1"; a count of 0
            // gives "0" for both.
            distributionInfo.put("is_guest_connection", guestCount > 0 ? "1" : "0");
        }
    }
}
