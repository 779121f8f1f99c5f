/*
 * Acts as the callback passed when a hybrid page is opened for a room. When invoked, it serializes
 * the room's live event info with Gson and adds the JSON to the SparkContext under
 * "live_event_info".
 */
package app.ui;

import com.bytedance.android.livesdk.model.LiveEventInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.hybrid.spark.SparkContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SparkLiveEventInfoCallback extends Lambda implements Function1 {
    public final Room room;

    public SparkLiveEventInfoCallback(Room room) {
        super(1);
        this.room = room;
    }

    @Override
    public final Object invoke(Object obj) {
        SparkContext context = (SparkContext) obj;
        Room room = this.room;
        // Throwables raised while serializing or adding the extra are caught and wrapped in a
        // discarded Result, so invoke still returns Unit.
        try {
            LiveEventInfo liveEventInfo = room.liveEventInfo;
            if (liveEventInfo != null) {
                String eventInfoJson = GsonHolder.GSON.toJson(liveEventInfo);
                if (eventInfoJson != null) {
                    context.addExtra(eventInfoJson, "live_event_info");
                }
            }
            Result.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result.constructor_impl(new ResultFailure(th));
        }
        return Unit.INSTANCE;
    }
}
