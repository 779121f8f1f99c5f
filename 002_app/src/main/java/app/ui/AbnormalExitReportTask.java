/*
 * Sends an abnormal live-play event when an audience interaction fragment prepares its child
 * widgets. The first run that finds the cached toggle true clears it, so later runs send nothing
 * unless the toggle is set again. On API 30 and above, the event carries the fragment's room entry
 * fields, the latest recorded process exit reason for this package, and a fixed error code and
 * action.
 */
package app.ui;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.os.Build;

import com.bytedance.android.livesdk.chatroom.ui.AbsAudienceInteractionFragment;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.Pair;

public final class AbnormalExitReportTask implements Runnable {
    public final AbsAudienceInteractionFragment receiver;

    public AbnormalExitReportTask(AbsAudienceInteractionFragment absAudienceInteractionFragment) {
        this.receiver = absAudienceInteractionFragment;
    }

    @Override
    public final void run() {
        AbsAudienceInteractionFragment absAudienceInteractionFragment = this.receiver;
        TraceLogger.begin("AbsAudienceInteractionFragment@61ad.prepareChildWidgets$1L");
        // The toggle is cleared before the API level check, so on devices below 30 it is used up
        // without any event being sent.
        CacheEntry<Boolean> cacheEntry = FeatureToggles2.abnormalExitReportEnabled;
        if (cacheEntry.get().booleanValue()) {
            cacheEntry.set(Boolean.FALSE);
            EnterRoomConfig enterRoomConfig = absAudienceInteractionFragment.enterRoomConfig;
            if (Build.VERSION.SDK_INT >= 30) {
                ExitRoomTracker.reported = true;
                HashMap hashMap = new LinkedHashMap<>();
                // With no entry config the room fields are simply absent. Each value goes through
                // String.valueOf, so a null field becomes the text "null".
                if (enterRoomConfig != null) {
                    hashMap.putAll(MapUtils2.mapOf(new Pair[]{new Pair<>("enter_from_merge", String.valueOf(enterRoomConfig.mRoomsData.enterFromMerge)), new Pair<>("enter_method", String.valueOf(enterRoomConfig.mRoomsData.enterMethod)), new Pair<>("action_type", String.valueOf(enterRoomConfig.mRoomsData.actionType)), new Pair<>("room_id", String.valueOf(enterRoomConfig.mRoomsData.roomId)), new Pair<>("anchor_id", String.valueOf(enterRoomConfig.mRoomsData.userId))}));
                }
                Context appContext = ResourceUtils.appContext();
                if (appContext != null) {
                    ApplicationExitInfo first;
                    try {
                        // Passing pid 0 asks for exits of any process of this package, and maxNum
                        // 1 keeps only the most recent one. Any throwable from this lookup leaves
                        // first null, and the event is still sent without exit details.
                        first = ListUtils2.first(((ActivityManager) ViewUtils.systemService(appContext, "activity")).getHistoricalProcessExitReasons(appContext.getPackageName(), 0, 1));
                    } catch (Throwable th) {
                        first = null;
                    }
                    if (first != null) {
                        hashMap.put("detail_error_code", String.valueOf(first.getReason()));
                        Object subReason = ExitInfoUtils.getSubReason(first);
                        // For example, sub reason X and description Y give "SubReason->X
                        // ',description' Y".
                        hashMap.put("error_msg", StringBuilders.toStringAndRecycle(StringBuilders.obtain().append("SubReason->").append(subReason).append(" ',description' ").append(first.getDescription())));
                    }
                }
                // The error code and action are fixed and are added even when no exit info was
                // found.
                hashMap.put("error_code", "403");
                hashMap.put("error_action", "exit_room_container");
                EventBuilder2 create = EventFactory2.create("livesdk_abnormal_live_play");
                create.addParams(hashMap);
                create.send();
            }
        }
        // Runs whether or not the toggle was set, closing the trace section opened above.
        TraceLogger.end("AbsAudienceInteractionFragment@61ad.prepareChildWidgets$1L");
    }
}
