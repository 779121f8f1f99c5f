/*
 * Posts EnterRoom3sEvent on the data channel it was given, wrapped in trace enter and exit calls.
 */
package app.ui;

import com.bytedance.android.livesdk.dataChannel.EnterRoom3sEvent;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class EnterRoomEventTask implements Runnable {
    /**
     * Set by the constructor and used as is, so the channel must be non-null when the task runs.
     */
    public final DataChannel channel;

    public EnterRoomEventTask(DataChannel channel) {
        this.channel = channel;
    }

    @Override
    public final void run() {
        TraceLogger.enter("EnterRoomDelayEventHelper@cf41.onEnterSucceed$1");
        try {
            this.channel.post(EnterRoom3sEvent.class);
        } catch (Throwable throwable) {
            // Filtered throwables are swallowed. Any other throwable is rethrown, and then the
            // trace exit is skipped.
            if (!ExceptionFilter.shouldIgnore(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.exit("EnterRoomDelayEventHelper@cf41.onEnterSucceed$1");
    }
}
