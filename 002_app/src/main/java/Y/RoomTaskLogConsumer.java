/*
 * Routes four logging callbacks through one accept entry point chosen by switchId 0 to 3; other
 * ids do nothing. Cases 0 and 3 expect a Throwable and log it, case 1 logs the value's class, and
 * case 2 only traces.
 */
package Y;

import X.TraceLogger;
import X.Consumer2;
import X.Logger13;

import android.util.Log;

import com.bytedance.android.livesdk.chatroom.ui.LandscapeAudienceInteractionFragment;

public class RoomTaskLogConsumer implements Consumer2 {
    public final int switchId;

    public RoomTaskLogConsumer(int switchId) {
        this.switchId = switchId;
    }

    public static final void accept$0(RoomTaskLogConsumer consumer, Object value) {
        // The cast comes before the trace section, so a non-Throwable value fails untraced.
        Throwable e = (Throwable) value;
        String pageId = LandscapeAudienceInteractionFragment._pnsPageId;
        TraceLogger.beginSection("LandscapeAudienceInteractionFragment@c63d.loadPollEffectWidget$1L$2L");
        // Logs the full stack trace as one string rather than only the message.
        Logger13.logError(Log.getStackTraceString(e));
        TraceLogger.endSection("LandscapeAudienceInteractionFragment@c63d.loadPollEffectWidget$1L$2L");
    }

    public static final void accept$1(RoomTaskLogConsumer consumer, Object value) {
        TraceLogger.beginSection("RoomTaskController@30d2.onCreate$1$accept$1L");
        // Only the runtime class of the value is logged, not its contents; a null value would fail
        // at getClass.
        Logger13.log(String.valueOf(value.getClass()));
        TraceLogger.endSection("RoomTaskController@30d2.onCreate$1$accept$1L");
    }

    public static final void accept$2(RoomTaskLogConsumer consumer, Object value) {
        TraceLogger.beginSection("BroadcastRoomManager@c275.continueRoomForRestart$2L");
        TraceLogger.endSection("BroadcastRoomManager@c275.continueRoomForRestart$2L");
    }

    public static final void accept$3(RoomTaskLogConsumer consumer, Object value) {
        Throwable e = (Throwable) value;
        TraceLogger.beginSection("LinkVideo2View@d47e.<init>$1$onInfo$2L");
        // Logs the throwable itself under the fixed tag LinkVideo2View.
        Logger13.logThrowable("LinkVideo2View", e);
        TraceLogger.endSection("LinkVideo2View@d47e.<init>$1$onInfo$2L");
    }

    @Override
    public final void accept(Object value) {
        switch (this.switchId) {
            case 0:
                accept$0(this, value);
                return;
            case 1:
                accept$1(this, value);
                return;
            case 2:
                accept$2(this, value);
                return;
            case 3:
                accept$3(this, value);
                return;
            default:
                return;
        }
    }
}
