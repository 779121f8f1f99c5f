/*
 * Tracks one send attempt using SystemClock.uptimeMillis timestamps, along with a stage, upload
 * route, image count and flags held in public mutable fields. finish turns these into a single
 * send-performance event through CanvasPerfTracker.reportEvent. finish reports at most once per
 * instance; every later call returns immediately.
 */
package app.ui;

import android.os.SystemClock;

import kotlin.Pair;

/**
 * 发送链路计时与上报上下文。
 */
public final class SendTrace {
    public final String surface;
    public final long baseTime;
    /**
     * Taken at construction; both the total duration and the queue duration are measured from it.
     */
    public final long createdAt;
    /**
     * Optional timestamps: when one is left null, the timing entry that depends on it is sent as
     * null.
     */
    public Long inputLoadingStartedAt;
    public Long inputLoadedAt;
    public Long serverAcceptedAt;
    public String stage = "preflight";
    public String uploadRoute;
    public int imageCount;
    public boolean finished;
    public boolean taskRegistered;
    public boolean hasClientMessageId;

    public SendTrace(String surface, int imageCount, long baseTime) {
        this.surface = surface;
        this.imageCount = imageCount;
        this.baseTime = baseTime;
        this.createdAt = SystemClock.uptimeMillis();
    }

    public final void finish(String result, String failedStage, boolean hasServerMessageId) {
        // The finished flag makes every call after the first a no-op, so the event is sent at most
        // once.
        if (this.finished) {
            return;
        }
        this.finished = true;
        final long now = SystemClock.uptimeMillis();
        CanvasPerfTracker tracker = CanvasPerfTracker.INSTANCE;
        String str = this.surface;
        // Example: with createdAt 1000 and now 1450, duration_ms is "450".
        long duration = now - this.createdAt;
        Long inputLoadingDuration = this.inputLoadingStartedAt;
        Long serverAccepted = this.serverAcceptedAt;
        String imsdkText = null;
        // Queue time runs from createdAt to serverAcceptedAt; for example, 1000 to 1200 gives 200.
        Long queueDuration = serverAccepted != null ? Long.valueOf(serverAccepted - this.createdAt) : null;
        Long inputLoaded = this.inputLoadedAt;
        // This span runs from inputLoadedAt up to now; for example, 1300 to 1450 gives 150.
        Long imsdkDuration = inputLoaded != null ? Long.valueOf(now - inputLoaded) : null;
        int count = this.imageCount;
        String uploadRoute = this.uploadRoute;
        boolean hasMessageId = this.hasClientMessageId;
        boolean registered = this.taskRegistered;
        tracker.getClass();
        Pair[] attrs = new Pair[12];
        attrs[0] = new Pair<>("surface", str);
        attrs[1] = new Pair<>("result", result);
        attrs[2] = new Pair<>("failed_stage", failedStage);
        // Negative spans are clamped, so -20 is sent as "0".
        attrs[3] = new Pair<>("duration_ms", String.valueOf(duration < 0L ? 0L : duration));
        String inputLoadingText;
        if (inputLoadingDuration != null) {
            long value = inputLoadingDuration;
            inputLoadingText = Long.valueOf(value < 0L ? 0L : value).toString();
        } else {
            inputLoadingText = null;
        }
        attrs[4] = new Pair<>("input_loading_duration_ms", inputLoadingText);
        String queueText;
        if (queueDuration != null) {
            long value = queueDuration;
            queueText = Long.valueOf(value < 0L ? 0L : value).toString();
        } else {
            queueText = null;
        }
        attrs[5] = new Pair<>("queue_duration_ms", queueText);
        if (imsdkDuration != null) {
            long value = imsdkDuration;
            imsdkText = Long.valueOf(value < 0L ? 0L : value).toString();
        }
        attrs[6] = new Pair<>("imsdk_duration_ms", imsdkText);
        attrs[7] = new Pair<>("image_count", String.valueOf(count < 0 ? 0 : count));
        attrs[8] = new Pair<>("upload_route", uploadRoute);
        // Booleans are sent as the strings "1" or "0".
        attrs[9] = new Pair<>("has_client_message_id", hasMessageId ? "1" : "0");
        attrs[10] = new Pair<>("has_server_message_id", hasServerMessageId ? "1" : "0");
        attrs[11] = new Pair<>("task_registered", registered ? "1" : "0");
        CanvasPerfTracker.reportEvent("im_ai_canvas_send_perf", MapUtils2.mapOf(attrs));
    }
}
