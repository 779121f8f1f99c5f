/*
 * Error callback for a star-comment queue query. It logs a failed-request event when the center
 * has a data channel, then either stops retrying or schedules another query through the center's
 * handler. The center's retrying flag, retryCount, queryState and handler are shared state that
 * this handler reads and changes.
 */
package app.ui;

import android.os.Handler;
import android.os.SystemClock;

import com.bytedance.ies.sdk.datachannel.DataChannel;

public final class QueryErrorHandler<T> implements Consumer2 {
    public final RoomInfo2 center;
    public final long requestTime;

    public QueryErrorHandler(RoomInfo2 roomInfo2, long j) {
        this.center = roomInfo2;
        this.requestTime = j;
    }

    @Override // app.ui.Consumer2
    public final void accept(Object obj) {
        TraceLogger.begin("StarCommentCenter@1cc2.query$2");
        Throwable th = (Throwable) obj;
        RoomInfo2 roomInfo2 = this.center;
        long j = this.requestTime;
        DataChannel dataChannel = roomInfo2.dataChannel;
        if (dataChannel != null) {
            // Duration is measured in milliseconds since the request time captured at
            // construction, on the elapsedRealtime clock.
            long elapsedRealtime = SystemClock.elapsedRealtime() - j;
            EventBuilder3 event = EventFactory.create("livesdk_star_comment_get_queue_request");
            StarCommentTracker.addChannelParams(event, dataChannel);
            StarCommentTracker.addErrorParams(event, th);
            event.put(0, "is_successful");
            event.put(elapsedRealtime, "duration");
            event.send();
        }
        // Gives up after five failed retries; otherwise schedules the next query.
        if (roomInfo2.retrying && ++roomInfo2.retryCount >= 5) {
            roomInfo2.retrying = false;
            // Only state 3 is reset to 0 on giving up. Other states are left as they are.
            if (roomInfo2.queryState == 3) {
                roomInfo2.changeState(0);
            }
        } else {
            long elapsedRealtime2 = SystemClock.elapsedRealtime() - j;
            if (elapsedRealtime2 < 0) {
                elapsedRealtime2 = 0;
            }
            // The next query is aimed at INTERVAL_MS after the request. With 2000 and 500 ms
            // elapsed the delay is 1500; after 2500 ms it is clamped to 0.
            long delay = StarCommentQueryConfig.INTERVAL_MS - elapsedRealtime2;
            if (delay < 0) {
                delay = 0;
            }
            Handler handler = roomInfo2.handler;
            ViewUtils.sendMessageDelayed(handler, handler.obtainMessage(1), delay);
        }
        TraceLogger.end("StarCommentCenter@1cc2.query$2");
    }
}
