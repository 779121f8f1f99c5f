/*
 * Collects parameters for one "dm_album_edit_save" analytics event under a task key and sends them
 * when finish is called. The setters and finish all write into the shared params map. The caller
 * sets startTime, and optionally compileEndTime, before finish. Finish then adds the result and a
 * time cost and sends the map through the account service's analytics.
 */
package app.ui;

import java.util.concurrent.ConcurrentHashMap;

public final class AlbumEditSaveReport implements TaskListener {
    public Long compileEndTime;
    /**
     * A ConcurrentHashMap rejects null values, so a null result passed to finish throws
     * NullPointerException from put.
     */
    public final ConcurrentHashMap<String, String> params;
    public Long startTime;
    public final String taskKey;

    public AlbumEditSaveReport(String str) {
        this.taskKey = str;
        this.params = new ConcurrentHashMap<>();
    }

    @Override
    public final void finish(String str) {
        // Nothing is sent unless the registry's remove for this key returns this exact listener
        // and a start time was set. The remove call is made before the start-time check.
        if (TaskRegistry.INSTANCE.remove(this.taskKey) != this || this.startTime == null) {
            return;
        }
        this.params.put("result", str);
        Long startTime = this.startTime;
        // A set compileEndTime is sent as compile_time_cost unchanged, without subtracting
        // startTime.
        Long l = this.compileEndTime;
        if (l == null) {
            // No precomputed cost: measure from the start time
            if (startTime != null) {
                // For example, startTime 1000 ms and a clock of 1500 ms give l = 500, stored as
                // "500".
                l = System.currentTimeMillis() - startTime.longValue();
                this.params.put("compile_time_cost", l.toString());
            }
        } else {
            this.params.put("compile_time_cost", l.toString());
        }
        AnalyticsUtils analytics = AccountService.getAnalytics();
        analytics.sendEvent("dm_album_edit_save", this.params);
    }

    @Override
    public final AlbumEditSaveReport setFileSize(long j) {
        ConcurrentHashMap<String, String> concurrentHashMap = this.params;
        concurrentHashMap.put("file_size", String.valueOf(j));
        return this;
    }

    @Override
    public final AlbumEditSaveReport setVideoDuration(long j) {
        ConcurrentHashMap<String, String> concurrentHashMap = this.params;
        concurrentHashMap.put("video_duration", String.valueOf(j));
        return this;
    }
}
