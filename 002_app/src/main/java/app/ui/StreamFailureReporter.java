/*
 * Holds the context, room, data channel, stream handler and callbacks around stream pushing, plus
 * counters and flags for retries and failures, and sends push-failure analytics. reportFailed
 * sends a failed-show event with the error code and message. reportFailClick sends a failed-click
 * event marked end_live, with the retry count and a first-failure flag. Both methods tie their
 * event to the stored data channel. currentUserId reads the signed-in user's id, or 0 when there
 * is no session.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.bpea.basics.Cert;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StreamFailureReporter {

    public final Context context;
    public final Room room;
    public final StreamLifecycleListener lifecycleListener;
    public LiveCoreProvider2 streamHandler;
    public final QuadFunction<Boolean, Cert, Bundle, Boolean, Unit> onPushResult;
    public final QuintFunction<Integer, Long, Long, Boolean, Integer, Unit> onStatsReport;
    public final Function1<Integer, Unit> onRetry;
    public final Function2<Cert, Bundle, Unit> onError;
    /**
     * Sent as retry_count by reportFailClick.
     */
    public int retryCount;
    public boolean isFirstAttempt;
    public boolean started;
    public boolean isEndLive;
    public int failCount;
    public final DataChannel dataChannel;
    public final DialogController3 eventSink;

    public static long currentUserId() {
        UserSession session = UserService.getInstance().user();
        if (session != null) {
            return session.getCurrentUserId();
        }
        // 0 stands for no signed-in user.
        return 0L;
    }

    public final void reportFailed(int code, String message) {
        EventBuilder3 builder = EventFactory.create("livesdk_push_stream_failed_show");
        builder.withChannel(this.dataChannel);
        builder.put(message, "error_type");
        builder.put(code, "error_code");
        builder.send();
    }

    /**
     * attemptCount is sent as error_code and method as error_type; the isFirstAttempt parameter,
     * not the field, fills is_first_fail as 1 or 0.
     */
    public final void reportFailClick(int attemptCount, String method, boolean isFirstAttempt) {
        EventBuilder3 builder = EventFactory.create("livesdk_push_stream_failed_click");
        builder.withChannel(this.dataChannel);
        builder.put("end_live", "click_icon");
        builder.put(this.retryCount, "retry_count");
        builder.put(isFirstAttempt ? 1 : 0, "is_first_fail");
        builder.put(method, "error_type");
        builder.put(attemptCount, "error_code");
        builder.send();
    }

    /**
     * Each handler argument is stored in a field of a function interface type, so each handler
     * class must implement the matching function type.
     */
    public StreamFailureReporter(DataChannel dataChannel, Context context, Room room, StreamLifecycleListener lifecycleListener, LiveCoreProvider2 streamHandler, DialogController3 eventSink, PushResultHandler onPushResult, StatsReportHandler onStatsReport, RetryHandler onRetry, ErrorHandler onError) {
        this.dataChannel = dataChannel;
        this.context = context;
        this.room = room;
        this.lifecycleListener = lifecycleListener;
        this.streamHandler = streamHandler;
        this.eventSink = eventSink;
        this.onPushResult = onPushResult;
        this.onStatsReport = onStatsReport;
        this.onRetry = onRetry;
        this.onError = onError;
        // Only started is set explicitly; retryCount and failCount start at 0, and isFirstAttempt
        // and isEndLive start false by default.
        this.started = true;
    }
}
