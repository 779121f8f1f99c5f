/*
 * Handles two UI follow-ups selected by taskId, on a target held as Object. Task 0 completes a
 * multi-track audio switch on a LivePlayFragment. With an empty error message, it writes the
 * chosen language to the room's stream URL, reapplies the enter-room config and updates the screen
 * record state. Otherwise it only logs a warning. Task 1 sizes a follow-guide text view to the
 * wider of two strings plus padding, capped at a fixed width; for that task errorMessage and
 * language simply hold the two texts.
 */
package Y;

import android.graphics.Paint;
import android.text.TextUtils;

import X.DimenUtils;
import X.DpConverter;
import X.ExceptionFilter;
import X.Logger13;
import X.StringBuilderUtils;
import X.TraceLogger;

import com.bytedance.android.livesdk.chatroom.ui.LivePlayFragment;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.android.livesdkapi.session.EnterRoomConfig;
import com.ss.android.ugc.aweme.feed.adapter.widget.follow.LivePreviewFollowGuideCardWidget;

public class LivePlayRunnable implements Runnable {
    /**
     * Ids other than 0 and 1 make run() do nothing.
     */
    public final int taskId;
    /**
     * target is a LivePlayFragment for task 0 and a LivePreviewFollowGuideCardWidget for task 1.
     */
    public Object target;
    public String errorMessage;
    public String language;

    public LivePlayRunnable(Object target, String errorMessage, String language, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.errorMessage = errorMessage;
        this.language = language;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                switchMultiTrackAudio(this);
                return;
            case 1:
                updateFollowGuideWidth(this);
                return;
        }
    }

    public final void applyAudioSwitch() {
        // TextUtils.isEmpty treats both null and "" as success, so only a non-empty message takes
        // the failure branch.
        if (TextUtils.isEmpty(this.errorMessage)) {
            Logger13.logInfo("LivePlayFragment", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onSwitchMultiTrackAudio success: targetAudio=").append(this.language)));
            Room room = ((LivePlayFragment) this.target).room;
            // If the room or its stream URL is null, the success is logged but no state changes.
            if (!(room == null || room.getStreamUrl() == null)) {
                // "original" is stored as an empty streamLanguage; any other value, including
                // null, is stored as given.
                if ("original".equals(this.language)) {
                    ((LivePlayFragment) this.target).room.getStreamUrl().streamLanguage = "";
                    LivePlayFragment livePlayFragment = (LivePlayFragment) this.target;
                    EnterRoomConfig enterRoomConfig = livePlayFragment.enterRoomConfig;
                    // Runs after streamLanguage is written, so the room it receives already
                    // carries the new language.
                    LivePlayFragment.applyEnterRoomConfig(livePlayFragment.room, enterRoomConfig);
                } else {
                    ((LivePlayFragment) this.target).room.getStreamUrl().streamLanguage = this.language;
                    LivePlayFragment livePlayFragment2 = (LivePlayFragment) this.target;
                    EnterRoomConfig enterRoomConfig2 = livePlayFragment2.enterRoomConfig;
                    LivePlayFragment.applyEnterRoomConfig(livePlayFragment2.room, enterRoomConfig2);
                }
                LivePlayFragment livePlayFragment3 = (LivePlayFragment) this.target;
                livePlayFragment3.updateScreenRecordState(livePlayFragment3.room);
                return;
            }
            return;
        }
        // The failure branch only logs; the fragment's room and state are not touched here.
        Logger13.logWarn("LivePlayFragment", StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("onSwitchMultiTrackAudio failed: ").append(this.errorMessage).append(", reverting switch state")));
    }

    public final void measureGuideWidth() {
        // If either text is null, the view keeps its current width.
        if (this.errorMessage != null && this.language != null) {
            Paint paint = ((LivePreviewFollowGuideCardWidget) this.target).getGuideTextView().getPaint();
            // Width is the wider text plus 18 dp of padding; if 18 dp converts to 54 px, texts of
            // 120 px and 80 px give 174.
            int width = (int) (Math.max(paint.measureText(this.errorMessage), paint.measureText(this.language)) + DimenUtils.toPx(DpConverter.convert(18)));
            ((LivePreviewFollowGuideCardWidget) this.target).getGuideTextView().setWidth(Math.min(width, DimenUtils.toPx(DpConverter.convert(Integer.valueOf(100)))));
        }
    }

    public static final void updateFollowGuideWidth(LivePlayRunnable runnable) {
        TraceLogger.begin("LivePreviewFollowGuideCardWidget@11c9.onLoad$1");
        try {
            runnable.measureGuideWidth();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LivePreviewFollowGuideCardWidget@11c9.onLoad$1");
    }

    public static final void switchMultiTrackAudio(LivePlayRunnable runnable) {
        TraceLogger.begin("LivePlayFragment@afba.onSwitchMultiTrackAudio$1");
        try {
            runnable.applyAudioSwitch();
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("LivePlayFragment@afba.onSwitchMultiTrackAudio$1");
    }

    @Override
    public String toString() {
        return this.taskId + "_" + super.toString();
    }
}
