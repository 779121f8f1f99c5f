/*
 * Ends the result path for a delete-all run: when the task finishes it trims ResourceManager2 if
 * the custom resource manager setting is on, then reports the task's URLs, byte total and elapsed
 * time under a tag.
 */
package app.ui;

import android.os.SystemClock;

import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;

public final class DeleteAllResultConsumer extends ResultHandler {
    public final long startMillis;
    public final boolean userInitiated;

    public DeleteAllResultConsumer(long startMillis, boolean userInitiated) {
        // No next handler is chained, so the report is the last step for this result.
        super(null);
        this.startMillis = startMillis;
        this.userInitiated = userInitiated;
    }

    @Override
    public final void handle(DownloadTask6 task) {
        if (LiveGiftResourceOptSetting.INSTANCE.getEnableCustomResourceManager()) {
            ResourceManager2.get().trim();
        }
        // startMillis must come from SystemClock.elapsedRealtime; e.g. start 1000 and now 1350
        // gives 350 ms, and a user-started run is tagged "delete_all_user".
        long durationMs = SystemClock.elapsedRealtime() - startMillis;
        ResourceReporter.report(task.urls, task.totalBytes, durationMs,
                StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                        .append("delete_all")
                        .append(userInitiated ? "_user" : "")));
    }
}
