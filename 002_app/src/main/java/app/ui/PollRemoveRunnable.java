/*
 * Removes the poll id of the captured message from the static CustomPollManager.pollIds
 * collection, inside a trace section.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.PollMessage;
import com.ss.ugc.live.sdk.message.data.IMessage;

public final class PollRemoveRunnable implements Runnable {
    public final IMessage message;
    
    public PollRemoveRunnable(IMessage message) {
        this.message = message;
    }
    
    @Override
    public final void run() {
        TraceLogger.beginSection("CustomPollManager@2501.enter$8$1");
        try {
            // The message is cast to PollMessage. Any other IMessage type fails with
            // ClassCastException, which then goes to ExceptionFilter.
            CustomPollManager.pollIds.remove(((PollMessage) message).pollId);
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSwallow(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("CustomPollManager@2501.enter$8$1");
    }
}
