/*
 * Runnable that, inside a named trace section, passes the FansClubEvent class and the shared
 * FansClubEventMessage instance to the fans club panel's data channel through wI0.
 */
package app.ui;

import com.bytedance.android.livesdk.revenue.level.api.event.FansClubEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class FansClubEntranceHideRunnable implements Runnable {
    public final FansClubPanel entranceController;

    public FansClubEntranceHideRunnable(FansClubPanel fansClubPanel) {
        this.entranceController = fansClubPanel;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FansClubEntranceController@e036.hideDotAtTime$1");
        try {
            DataChannel dataChannel = this.entranceController.dataChannel;
            // A panel without a data channel makes the run a no-op apart from tracing.
            if (dataChannel != null) {
                dataChannel.wI0(FansClubEvent.class, FansClubEventMessage.INSTANCE);
            }
        } catch (Throwable th) {
            // Throwables the filter accepts are swallowed so the trace end below runs; any other
            // is rethrown before the end call.
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("FansClubEntranceController@e036.hideDotAtTime$1");
    }
}
