/*
 * Logs host tag click and show events. Each method builds a map of common parameters, adds its own
 * keys, and sets multi_host_tag to the display info's host type. When no data channel is given, it
 * uses the no-argument lookup.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multilive.model.HostDisplayResponse;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.HashMap;

public final class MultiHostTagTracker {
    public static final int DEFAULT_TAG = 0;

    public static void trackHostTagClick(DataChannel dataChannel) {
        HashMap<String, String> map = new HashMap<>();
        CommonParams.fill(null, map);
        // Example: host type 3 is logged as "3"; missing display info falls back to "0".
        HostDisplayResponse.DisplayInfo displayInfo = dataChannel == null ? HostDisplayUtil.getDisplayInfo() : HostDisplayUtil.getDisplayInfo(dataChannel);
        String string = displayInfo != null ? Long.valueOf(displayInfo.hostType).toString() : null;
        if (string == null) {
            string = "0";
        }
        map.put("multi_host_tag", string);
        LiveEventLogger.log("livesdk_multi_host_tag_click", map, null, true);
    }

    public static void trackHostTagShow(DataChannel dataChannel, String str, String str2) {
        HashMap<String, String> map = new HashMap<>();
        CommonParams.fill(null, map);
        // These puts come after CommonParams.fill, so they replace any same-named key it added.
        map.put("layout_setting", str);
        map.put("window_setting", str2);
        HostDisplayResponse.DisplayInfo displayInfo = dataChannel == null ? HostDisplayUtil.getDisplayInfo() : HostDisplayUtil.getDisplayInfo(dataChannel);
        String string = displayInfo != null ? Long.valueOf(displayInfo.hostType).toString() : null;
        if (string == null) {
            string = "0";
        }
        map.put("multi_host_tag", string);
        LiveEventLogger.log("livesdk_multi_core_host_tag_show", map, null, true);
    }
}
