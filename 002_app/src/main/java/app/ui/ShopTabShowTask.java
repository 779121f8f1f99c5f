/*
 * Records the shop bottom tab show at most once per card state of the current aweme. The first run
 * sets tabShowRecorded and submits a ShopTabRunnable to the background executor, and later runs
 * return early.
 */
package app.ui;

import lambdas.ShopTabRunnable;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class ShopTabShowTask implements Runnable {
    public ShopTabShowTask() {}

    @Override
    public void run() {
        String name = "EcUgVSAManager@aafd.recordShopBottomTabShow$$inlined$runOnWorkerThread$1";

        TraceLogger.begin(name);
        try {
            Aweme cur = VsaCardStore.currentAweme;
            VsaCardState state = VsaCardStore.getCardState(cur, null);
            if (state == null) {
                // Each early return ends the trace itself before leaving.
                TraceLogger.end(name);
                return;
            }
            if (state.tabShowRecorded) {
                TraceLogger.end(name);
                return;
            }
            // The flag is set before submitting, so a failed submission, which is swallowed, still
            // counts as recorded.
            state.tabShowRecorded = true;
            try {
                ShopTabRunnable r = new ShopTabRunnable(4);
                AppExecutors.backgroundExecutor.execute(r);
            } catch (Throwable t2) {
                // swallow
            }
        } catch (Throwable t) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(t);
            if (!shouldIgnore) {
                throw t;
            }
        }
        TraceLogger.end(name);
    }
}
