/*
 * Logs one microphone-occupied toast event whose parameters are the common live event fields plus
 * the given starling key and scene.
 */
package app.ui;

import java.util.HashMap;

public final class MicOccupiedToastReporter {
    public static void reportMicOccupiedToast(String str, String str2) {
        HashMap map = new HashMap<>();
        LiveEventParams.appendCommonParams(null, map);
        map.put("content_starling_key", str);
        map.put("scene", str2);
        LiveEventLogger.logEvent("livesdk_guest_microphone_occupied_toast_show", map, null, true);
    }
}
