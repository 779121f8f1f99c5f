/*
 * Sends a livesdk_live_paid_partnership_show event with the room id and the current user id. It
 * does so only when the room's paid partnership type is in a fixed set and the viewer is not the
 * anchor.
 */
package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

/** 付费合作直播曝光上报工具。 */
public final class PaidPartnershipReporter {

    /**
     * Only 4, 5, 6, 7 and 9 match; any other value returns false.
     */
    public static boolean isPaidPartnershipType(int type) {
        return ListUtils.listOf(4, 5, 6, 7, 9).contains(type);
    }

    public static void reportShow(long anchorId, long roomId, Integer paidPartnershipType) {
        // A null type becomes -1, which is not in the set, so nothing is reported.
        int type = paidPartnershipType != null ? paidPartnershipType : -1;
        if (!isPaidPartnershipType(type)) {
            return;
        }
        long currentUserId = UserService.getInstance().user().getCurrentUserId();
        // An anchor viewing their own room sends no event.
        if (anchorId == currentUserId) {
            return;
        }
        EventBuilder3 builder = EventFactory.create("livesdk_live_paid_partnership_show");
        builder.param(roomId, "room_id");
        builder.param(String.valueOf(UserService.getInstance().user().getCurrentUserId()), "user_id");
        builder.send();
    }
}
