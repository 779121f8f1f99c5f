/*
 * Mirrors the anchor panel's available-spot setting into the current link session's extras. A
 * value of 3 stores empty_seat_info with status 1, and any other value removes that extra; null
 * settings or no current session do nothing.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.model.multilive.MultiLiveAnchorPanelSettings;

import kotlin.Pair;

public final class EmptySeatInfoReporter {
    public static int reportCount;

    public static void reportEmptySeatInfo(MultiLiveAnchorPanelSettings multiLiveAnchorPanelSettings) {
        if (multiLiveAnchorPanelSettings == null) {
            return;
        }
        // LiveDebugCameraSettingItem.isEnabled(1) decides the field that is read:
        // showAvailableSpot when it is true, LIZLLL otherwise.
        if (LiveDebugCameraSettingItem.isEnabled(1) ? multiLiveAnchorPanelSettings.showAvailableSpot == 3 : multiLiveAnchorPanelSettings.LIZLLL == 3) {
            LinkSession linkSession = LinkCoreManager.getInstance().getCurrentSession();
            if (linkSession != null) {
                linkSession.putSessionExtra("empty_seat_info", MapUtils2.mapOf(new Pair<>("status", "1")), true);
            }
        } else {
            LinkSession linkSession = LinkCoreManager.getInstance().getCurrentSession();
            if (linkSession != null) {
                linkSession.removeSessionExtra("empty_seat_info");
            }
        }
    }
}
