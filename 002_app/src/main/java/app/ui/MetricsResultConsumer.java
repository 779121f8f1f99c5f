/*
 * Ends a result path by storing the task's total byte count into the shared totalBytesRef, then,
 * when the task has URLs, trimming the resource manager and reporting the URLs, bytes and elapsed
 * time under the given tag.
 */
package app.ui;

import X._06N9;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;

import java.util.List;

public final class MetricsResultConsumer extends ResultHandler {
    public final _06N9 totalBytesRef;
    public final long startMillis;
    public final String tag;

    public MetricsResultConsumer(_06N9 totalBytesRef, long startMillis, String tag) {
        super(null);
        this.totalBytesRef = totalBytesRef;
        this.startMillis = startMillis;
        this.tag = tag;
    }

    @Override
    public final void handle(DownloadTask6 task) {
        // Written before the URL check, so the byte count is stored even when urls is null or
        // empty.
        totalBytesRef.element = task.totalBytes;
        List<String> urls = task.urls;
        if (urls != null && !urls.isEmpty()) {
            LiveGiftResourceOptSetting setting = LiveGiftResourceOptSetting.INSTANCE;
            // Trimming needs two settings: the custom manager must be on and invalidBySingleCache
            // must be off.
            if (setting.getEnableCustomResourceManager()
                    && !setting.getInvalidBySingleCache()) {
                ResourceManager2.get().trim();
            }
            // Elapsed time uses elapsedRealtime, so startMillis must come from the same clock.
            long durationMs = SystemClock.elapsedRealtime() - startMillis;
            ResourceReporter.report(task.urls, task.totalBytes, durationMs, tag);
        }
    }
}
