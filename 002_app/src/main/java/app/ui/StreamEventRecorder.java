/*
 * Records stream events only while PingAnchorReportStreamInfoSettings is enabled. A push_stream or
 * rtc_push_stream event replaces lastEvent, connect_end updates reconnectCount, and any other or
 * missing event_key is ignored.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.broadcast.PingAnchorReportStreamInfoSettings;

import org.json.JSONObject;

public final class StreamEventRecorder {
    public JSONObject lastEvent;
    /**
     * -1 means no connect_end event has been seen; it is also the fallback when reconnect_count is
     * absent.
     */
    public int reconnectCount = -1;

    public final void onStreamEvent(JSONObject jSONObject) {
        if (!PingAnchorReportStreamInfoSettings.INSTANCE.enable()) {
            return;
        }
        String optString = jSONObject != null ? jSONObject.optString("event_key") : null;
        if (optString != null) {
            // Keeps push stream events; "connect_end" only updates the reconnect count
            int hashCode = optString.hashCode();
            // The hash comparisons only choose a branch; equals then confirms the exact key before
            // anything is stored.
            if (hashCode != 68963397) {
                if (hashCode != 1724296198) {
                    if (hashCode != 2011749223 || !optString.equals("rtc_push_stream")) {
                        return;
                    }
                } else if (optString.equals("connect_end")) {
                    this.reconnectCount = jSONObject.optInt("reconnect_count", -1);
                    return;
                } else {
                    return;
                }
            } else if (!optString.equals("push_stream")) {
                return;
            }
            this.lastEvent = jSONObject;
        }
    }
}
