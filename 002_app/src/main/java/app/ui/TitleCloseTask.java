/*
 * Runs when the programmed live list title is closed. It first hands a not-visible
 * VisibilityEventData at BLANK_SPACE to k00 on the widget's data channel, under
 * ProgrammedLiveMenuVisibilityChannel. It then logs a livesdk_program_live_list_close event. If a
 * show start time was recorded, it also logs how long the list was shown and resets that time.
 */
package app.ui;

import android.os.SystemClock;

import app.logging.AnchorIdProvider;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.dataChannel.ProgrammedLiveMenuVisibilityChannel;
import com.bytedance.android.livesdk.programmedlive.ui.ProgrammedLiveTitleWidget;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.hybrid.spark.SparkContext;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Locale;

public final class TitleCloseTask extends BaseSchemaTask {
    public final ProgrammedLiveTitleWidget widget;
    public final VisibilityEventData params;

    public TitleCloseTask(ProgrammedLiveTitleWidget widget, VisibilityEventData params) {
        super();
        this.widget = widget;
        this.params = params;
    }

    @Override
    public void execute(SparkContext context) {
        DataChannel dc = this.widget.dataChannel;
        // A widget without a data channel skips this step but still logs both events.
        if (dc != null) {
            dc.k00(ProgrammedLiveMenuVisibilityChannel.class, new VisibilityEventData(false, TitleClickPosition.BLANK_SPACE));
        }

        EventBuilder3 builder = EventFactory.create("livesdk_program_live_list_close");
        Room room = this.widget.room;
        User owner;
        Long anchorId;
        // anchor_id and room_id are put as null when there is no room or no owner, so the event is
        // still sent.
        if (room != null && (owner = room.getOwner()) != null) {
            anchorId = owner.getId();
        } else {
            anchorId = null;
        }
        builder.put(anchorId, "anchor_id");

        Room currentRoom = this.widget.room;
        builder.put(currentRoom != null ? Long.valueOf(currentRoom.getId()) : null, "room_id");

        builder.put(AnchorIdProvider.getEnterFromMerge(), "enter_from_merge");
        builder.put(AnchorIdProvider.getEnterMethod(), "enter_method");
        builder.put(AnchorIdProvider.getActionType(), "action_type");

        // click_position is the lower-cased toString of the position; for example, a position
        // printing as BLANK_SPACE is sent as blank_space. Locale.US keeps the result the same
        // whatever the device language is.
        Enum<?> pos = this.params.position;
        String posName = null;
        if (pos != null) {
            String s = pos.toString();
            if (s != null) {
                posName = s.toLowerCase(Locale.US);
            }
        }
        builder.put(posName, "click_position");
        builder.send();

        // startTime holds an elapsedRealtime value in milliseconds; 0 means no show is being
        // timed.
        if (this.widget.startTime > 0L) {
            builder = EventFactory.create("livesdk_program_live_list_show_duration");
            Room durationRoom = this.widget.room;
            User durationOwner;
            Long durationAnchorId;
            if (durationRoom != null && (durationOwner = durationRoom.getOwner()) != null) {
                durationAnchorId = durationOwner.getId();
            } else {
                durationAnchorId = null;
            }
            builder.put(durationAnchorId, "anchor_id");
            Room durationCurrentRoom = this.widget.room;
            builder.put(durationCurrentRoom != null ? Long.valueOf(durationCurrentRoom.getId()) : null, "room_id");
            builder.put(AnchorIdProvider.getEnterFromMerge(), "enter_from_merge");
            builder.put(AnchorIdProvider.getEnterMethod(), "enter_method");
            builder.put(AnchorIdProvider.getActionType(), "action_type");
            // user_time is whole seconds by integer division: a show started at 5000 ms and closed
            // at 17800 ms gives 12800 / 1000 = 12.
            builder.put((SystemClock.elapsedRealtime() - this.widget.startTime) / 1000, "user_time");
            builder.send();
            // Reset so that a second close without a new show sends no duration event.
            this.widget.startTime = 0L;
        }
    }
}
