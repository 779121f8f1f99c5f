/*
 * On play completion, finds the aweme for the scene and closes its card. The close happens at once
 * when the completion comes from a page switch; otherwise a CardCloseRunnable is scheduled after a
 * delay taken from the card data. The scheduled future is published in VsaManager.cardCloseFuture,
 * and run() adds the trace and exception filtering.
 */
package app.ui;

import lambdas.CardCloseRunnable;

import android.content.Context;

import com.ss.android.ugc.aweme.ecommerce.ug.vsa.repository.bean.VSACardsResponse;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class PlayCompletedTask implements Runnable {
    public final String sceneId;
    public final Aweme aweme;
    public final boolean isPageSwitch;
    public final Context context;

    public PlayCompletedTask(Context ctx, Aweme aw, String sceneId, boolean isPageSwitch) {
        this.sceneId = sceneId;
        this.aweme = aw;
        this.isPageSwitch = isPageSwitch;
        this.context = ctx;
    }

    public void scheduleCardClose() {
        String scene = sceneId;
        Aweme target = aweme;
        Aweme found = VsaManager.findAweme(target, scene);
        // When no aweme is found for the scene, nothing is closed and cardCloseFuture keeps its
        // value.
        if (found == null) {
            return;
        }

        if (isPageSwitch) {
            VsaCardDisplay.closeCard(context, found, sceneId, false, false);
            return;
        }

        // default 5s
        long delayMs = 5000L;
        // delayCloseTime is in seconds: 3 gives 3000 ms and 0 gives an immediate close. A null or
        // negative value, or a missing state or card data, keeps the 5000 ms default. Multiplying
        // by 1000L is done in long arithmetic, so large values do not overflow int.
        VsaCardState state = VsaCardStore.getCardState(found, sceneId);
        if (state != null) {
            VSACardsResponse.VSACardData data = state.cardData;
            if (data != null) {
                Integer delayTime = data.delayCloseTime;
                if (delayTime != null) {
                    int val = delayTime;
                    if (val >= 0) {
                        delayMs = val * 1000L;
                    }
                }
            }
        }

        ScheduledFuture future = null;
        try {
            ScheduledExecutorService scheduled = BackgroundExecutor.getScheduledExecutor();
            Runnable command = new CardCloseRunnable(context, found, sceneId, 10);
            ScheduledFuture result = scheduled.schedule(command, delayMs, TimeUnit.MILLISECONDS);
            future = result;
        } catch (Throwable t) {
            future = null;
        }
        // If getting the executor or scheduling fails, null is stored, replacing any earlier
        // future.
        VsaManager.cardCloseFuture = future;
    }

    @Override
    public void run() {
        String name = "EcUgVSAManager@aafd.onVideoPlayCompleted$$inlined$runOnWorkerThread$1";

        TraceLogger.begin(name);
        try {
            scheduleCardClose();
        } catch (Throwable t) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(t);
            if (!shouldIgnore) {
                throw t;
            }
        }
        TraceLogger.end(name);
    }
}
