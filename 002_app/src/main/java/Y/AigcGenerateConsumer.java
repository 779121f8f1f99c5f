/*
 * Adapts the results of two asynchronous generation requests, a "more" request and a "fast"
 * request, to the single-method Consumer2 callback. Each instance holds the request's start time
 * and its task. accept() dispatches on kind to a success handler (0 and 2) or an error handler (1
 * and 3). Success handlers store the response on the task and report the elapsed time as success
 * when status_code is 0, or as failure otherwise. Error handlers report the throwable's message,
 * and every handler then calls finish() on the task, all inside a TraceLogger begin/end pair.
 */
package Y;

import X.AigcEventType;
import X.AigcFastGenTask;
import X.AigcMoreGenTask;
import X.AigcReporter;
import X.AigcResultStatus;
import X.Consumer2;
import X.TraceLogger;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.aigc.ResponseQuickGenerate;

public class AigcGenerateConsumer implements Consumer2 {

    // Selects the handler that accept() runs
    public final int kind;
    /**
     * Handlers subtract this from SystemClock.elapsedRealtime(), so it must itself come from
     * elapsedRealtime() for the reported duration in milliseconds to be meaningful and unaffected
     * by wall-clock changes.
     */
    public long startTime;
    /**
     * Held as Object and cast in each handler to the task type its kind expects; kinds 0 and 1
     * need an AigcMoreGenTask, and kinds 2 and 3 need an AigcFastGenTask, or the cast throws
     * ClassCastException.
     */
    public Object task;

    public static final void onRealAcceptMore(AigcGenerateConsumer consumer, Object value) {
        TraceLogger.begin("AIGCQuickGenerateMoreTask@5219.start$1");
        ResponseQuickGenerate responseQuickGenerate = (ResponseQuickGenerate) value;
        ((AigcMoreGenTask) consumer.task).aigcResult = responseQuickGenerate;

        // A null response is treated as a failure, the same as a non-zero status_code.
        if (responseQuickGenerate != null && responseQuickGenerate.status_code == 0) {
            // Success reports carry only the duration; the status code and message slots are left
            // null.
            AigcReporter.report$default(AigcReporter.INSTANCE, AigcEventType.AIGC_NET_GEN_MORE, AigcResultStatus.SUCCESS, SystemClock.elapsedRealtime() - consumer.startTime, null, null, null, 56);
        } else {
            AigcReporter aigcReporter = AigcReporter.INSTANCE;
            AigcEventType aigcEventType = AigcEventType.AIGC_NET_GEN_MORE;
            AigcResultStatus aigcResultStatus = AigcResultStatus.FAIL;
            long elapsedRealtime = SystemClock.elapsedRealtime() - consumer.startTime;
            ResponseQuickGenerate aigcResult = ((AigcMoreGenTask) consumer.task).aigcResult;
            // Example: a null response gives statusCode null, which String.valueOf turns into the
            // text "null"; a response with status_code 5 yields "5".
            Integer statusCode = aigcResult != null ? Integer.valueOf(aigcResult.status_code) : null;
            String statusCodeText = String.valueOf(statusCode);
            ResponseQuickGenerate resultForMessage = ((AigcMoreGenTask) consumer.task).aigcResult;
            // Failure reports carry the status code text and the response's status_msg when a
            // response exists.
            AigcReporter.report$default(aigcReporter, aigcEventType, aigcResultStatus, elapsedRealtime, null, statusCodeText, resultForMessage != null ? resultForMessage.status_msg : null, 8);
        }
        ((AigcMoreGenTask) consumer.task).finish();
        TraceLogger.end("AIGCQuickGenerateMoreTask@5219.start$1");
    }

    public static final void onErrorMore(AigcGenerateConsumer consumer, Object value) {
        TraceLogger.begin("AIGCQuickGenerateMoreTask@5219.start$2");
        Throwable th = (Throwable) value;
        // The throwable's message may be null and is reported as is, with no status code text.
        AigcReporter.report$default(AigcReporter.INSTANCE, AigcEventType.AIGC_NET_GEN_MORE, AigcResultStatus.FAIL, SystemClock.elapsedRealtime() - consumer.startTime, null, null, th.getMessage(), 24);
        ((AigcMoreGenTask) consumer.task).finish();
        TraceLogger.end("AIGCQuickGenerateMoreTask@5219.start$2");
    }

    public static final void onRealAcceptFast(AigcGenerateConsumer consumer, Object value) {
        TraceLogger.begin("AIGCQuickRequestTask@b492.start$1");
        ResponseQuickGenerate responseQuickGenerate = (ResponseQuickGenerate) value;
        ((AigcFastGenTask) consumer.task).aigcResult = responseQuickGenerate;
        // Same rules as the "more" path, but reported under AIGC_NET_FAST_GEN.
        if (responseQuickGenerate != null && responseQuickGenerate.status_code == 0) {
            AigcReporter.report$default(AigcReporter.INSTANCE, AigcEventType.AIGC_NET_FAST_GEN, AigcResultStatus.SUCCESS, SystemClock.elapsedRealtime() - consumer.startTime, null, null, null, 56);
        } else {
            AigcReporter aigcReporter = AigcReporter.INSTANCE;
            AigcEventType aigcEventType = AigcEventType.AIGC_NET_FAST_GEN;
            AigcResultStatus aigcResultStatus = AigcResultStatus.FAIL;
            long elapsedRealtime = SystemClock.elapsedRealtime() - consumer.startTime;
            ResponseQuickGenerate aigcResult = ((AigcFastGenTask) consumer.task).aigcResult;
            Integer statusCode = aigcResult != null ? Integer.valueOf(aigcResult.status_code) : null;
            String statusCodeText = String.valueOf(statusCode);
            ResponseQuickGenerate resultForMessage = ((AigcFastGenTask) consumer.task).aigcResult;
            AigcReporter.report$default(aigcReporter, aigcEventType, aigcResultStatus, elapsedRealtime, null, statusCodeText, resultForMessage != null ? resultForMessage.status_msg : null, 8);
        }
        ((AigcFastGenTask) consumer.task).finish();
        TraceLogger.end("AIGCQuickRequestTask@b492.start$1");
    }

    public static final void onErrorFast(AigcGenerateConsumer consumer, Object value) {
        TraceLogger.begin("AIGCQuickRequestTask@b492.start$2");
        Throwable th = (Throwable) value;
        AigcReporter.report$default(AigcReporter.INSTANCE, AigcEventType.AIGC_NET_FAST_GEN, AigcResultStatus.FAIL, SystemClock.elapsedRealtime() - consumer.startTime, null, null, th.getMessage(), 24);
        ((AigcFastGenTask) consumer.task).finish();
        TraceLogger.end("AIGCQuickRequestTask@b492.start$2");
    }

    /**
     * Both branches store the same two fields; kind only decides which handler accept() calls
     * later.
     */
    public AigcGenerateConsumer(long startTime, AigcFastGenTask target, int kind) {
        this.kind = kind;
        if (kind != 2) {
            this.startTime = startTime;
            this.task = target;
        } else {
            this.task = target;
            this.startTime = startTime;
        }
    }

    public AigcGenerateConsumer(long startTime, AigcMoreGenTask target, int kind) {
        this.kind = kind;
        if (kind != 0) {
            this.startTime = startTime;
            this.task = target;
        } else {
            this.task = target;
            this.startTime = startTime;
        }
    }

    @Override
    public final void accept(Object value) {
        // Kinds outside 0 to 3 are ignored, and value is not inspected here.
        switch (kind) {
            case 0:
                onRealAcceptMore(this, value);
                return;
            case 1:
                onErrorMore(this, value);
                return;
            case 2:
                onRealAcceptFast(this, value);
                return;
            case 3:
                onErrorFast(this, value);
                return;
            default:
                return;
        }
    }
}
