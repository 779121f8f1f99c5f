/*
 * Runs a red-line cleanup before the request continues down the chain, when the red-line recovery
 * setting is on. The asset's quota decides whether a cleanup runs, and a debug setting can force
 * one. A cleanup runs on a separate delete task through its own downloader, multiplex and timeout
 * chain, which shares the original task's in-flight map. In every other case the request is passed
 * straight to the next stage.
 */
package app.ui;

import com.bytedance.android.livesdk.gift.assets.AssetsModel;
import com.bytedance.android.livesdk.livesetting.gift.GiftForceRedLineCleanDebugSetting;
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftResourceOptSetting;

public final class RedLineRecoveryProducer extends ForwardingStage {
    public RedLineRecoveryProducer(GiftResourceContext context) {
        super(context);
    }

    @Override
    public final void handle(ResultHandler resultHandler, DownloadTask6 task) {
        if (!LiveGiftResourceOptSetting.INSTANCE.getEnableRedLineRecovery()) {
            ForwardingStage nextStage = next;
            if (nextStage != null) {
                nextStage.handle(resultHandler, task);
            }
            return;
        }
        RedLineManager manager = RedLineManager.instance;
        AssetsModel model = AssetCacheLookup.getModel(task.assetsId);
        // getClass works as a null check: it throws NullPointerException if the instance is null,
        // even though quotaFor is static.
        manager.getClass();
        RedLineQuota quota = RedLineManager.quotaFor(model);

        // Cleanup is triggered only when a quota exists, its size is positive, and its size in
        // whole KB is below limitKb. Example: 3072 bytes is 3 KB, and with limitKb 5 that is true.
        boolean atLimit = false;
        if (quota != null) {
            long sizeBytes = quota.sizeBytes;
            if (sizeBytes > 0 && sizeBytes / 1024 < quota.limitKb) {
                atLimit = true;
            }
        }
        if (atLimit || (GiftForceRedLineCleanDebugSetting.INSTANCE.isEnabled() && AssetCacheLookup.shouldForceClean())) {
            Logger7.logInfo("LiveGiftResourceManageRedLineCleanTriggerProducer_ttlive_gift_render",
                    StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                            .append("produceResult, run clean, assetsId=").append(task.assetsId)));

            // The clean task shares task.inFlight, so clean requests for the same asset key are
            // merged like downloads.
            DownloadTask6 cleanTask = new DownloadTask6(task.inFlight);
            cleanTask.assetsId = task.assetsId;
            cleanTask.cleanType = CleanType2.DELETE_RED_LINE;
            cleanTask.cacheable = false;
            // Cacheable and reportOnly are both turned off for the delete task.
            cleanTask.reportOnly = false;

            MultiplexTask terminal = new MultiplexTask();
            // The cleanup chain always uses a timeout, whatever the timeout setting says.
            TimeoutProducer timeout = new TimeoutProducer(terminal, true);
            MultiplexProducer multiplex = new MultiplexProducer(timeout);
            MainThreadDownloader cleanDownloader = new MainThreadDownloader(multiplex);
            // The original task is not forwarded in this branch. The cleanup result goes to a
            // DelegatingStageHandler that holds this stage, the original handler and the task.
            cleanDownloader.handle(new DelegatingStageHandler(this, resultHandler, task), cleanTask);
        } else {
            ForwardingStage nextStage = next;
            if (nextStage != null) {
                nextStage.handle(resultHandler, task);
            }
        }
    }
}
