/*
 * Opens the paid-event preview as a hybrid page. It builds a URL from the LivePaidEventSchema
 * value and appends room, request and author ids, the event id when present, the room user count,
 * the entry source and a preview flag. The URL is parsed through UriProtector, and its string is
 * passed to the hybrid container service with a SparkLiveEventInfoCallback, which adds the room's
 * event info to the page context.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;

import com.bytedance.android.live.browser.IHybridContainerService;
import com.bytedance.android.livesdk.livesetting.watchlive.LivePaidEventSchema;
import com.bytedance.android.livesdk.model.LiveEventInfo;
import com.bytedance.android.livesdk.rank.api.IRankService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.mt.protector.impl.UriProtector;

public final class PaidEventNavigator {
    public static final int DEFAULT = 0;

    public static void openPaidEventPreview(Context context, Room room, String enterFrom) {
        int userCount;
        // appendLong and appendInt take the value first and the key second, while appendString
        // takes the key first.
        ParamsBuilder3 builder = new ParamsBuilder3(LivePaidEventSchema.INSTANCE.getValue());
        builder.appendLong(room.getId(), "room_id");
        builder.appendString("request_id", room.getRequestId());
        builder.appendLong(room.getOwnerUserId(), "author_id");
        LiveEventInfo liveEventInfo = room.liveEventInfo;
        if (liveEventInfo != null) {
            // live_event_id is left out when the room has no event info or its event id is null.
            Long eventId = liveEventInfo.eventId;
            if (eventId != null) {
                builder.appendLong(eventId, "live_event_id");
            }
        }
        IRankService iRankService = ServiceLocator7.getService(IRankService.class);
        // Without a rank service, the user count falls back to 0 instead of failing.
        if (iRankService != null) {
            userCount = iRankService.getRoomUserCount();
        } else {
            userCount = 0;
        }
        builder.appendInt(userCount, "room_user_count");
        builder.appendString("enter_from", enterFrom);
        builder.appendInt(1, "paid_event_preview");
        Uri parse = UriProtector.parse(builder.build());
        IHybridContainerService iHybridContainerService = ServiceLocator7.getService(IHybridContainerService.class);
        // If no hybrid container service is registered, the method returns without opening
        // anything and without telling the caller.
        if (iHybridContainerService != null) {
            iHybridContainerService.openHybridPage(context, parse.toString(), new SparkLiveEventInfoCallback(room));
        }
    }
}
