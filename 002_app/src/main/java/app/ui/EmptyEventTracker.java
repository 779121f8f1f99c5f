/*
 * Tracker whose report and result callbacks both do nothing, so every event passed in is
 * discarded.
 */
package app.ui;

import org.json.JSONObject;

public final class EmptyEventTracker implements EventTracker2 {
    @Override
    public final void onEventReport(long j, String str, String str2) {
    }

    @Override
    public final void onEventResult(int i, String str, String str2, long j, JSONObject jSONObject) {
    }
}
