/*
 * Runnable that prepares a temporary list in the main activity, then launches a coroutine to
 * prewarm the requested number of feed cells. Each early exit clears the shared prewarming flag:
 * no main activity, a failed list preparation, a null result or any other exception. On success
 * the flag is left as it was. run wraps the work in a trace section and rethrows only throwables
 * that the filter does not mark as ignorable.
 */
package app.ui;

import android.app.Activity;

import kotlin.Pair;

public final class PrewarmFeedCellRunnable implements Runnable {
    public final int count;

    public PrewarmFeedCellRunnable(int count) {
        this.count = count;
    }

    public final void prewarmFeedCells() {
        PowerListView listView;
        int bottomRailMargin;
        Pair listConfig;
        try {
            Activity hostActivity = TopActivityProvider.getMainActivity();
            if (hostActivity == null) {
                ExploreFeedCellPrewarmPool.isPrewarming.set(false);
                ExploreLogger.INSTANCE.getClass();
                ExploreLogger.log(3, "prewarm skip: mainActivity null", "ExploreFeedCellPrewarm");
                return;
            }
            try {
                ExploreFeedCellPrewarmPool.INSTANCE.getClass();
                // This call gets its own catch so a preparation failure is logged under a separate
                // tag from other failures.
                listConfig = ExploreFeedCellPrewarmPool.prepareTempList(hostActivity);
            } catch (Throwable exception) {
                Logger5.logException(exception, "ExploreFeedCellPrewarm prepare_temp_list_fail");
                ExploreFeedCellPrewarmPool.isPrewarming.set(false);
                return;
            }
            if (listConfig == null) {
                ExploreFeedCellPrewarmPool.isPrewarming.set(false);
                return;
            }

            // The pair's second value is used twice, as the shared list height and as the bottom
            // margin given to the coroutine. For example, a pair of (list, 1800) stores 1800 in
            // both places.
            ExploreFeedCellPrewarmPool.listHeight = ((Number) listConfig.getSecond()).intValue();
            listView = (PowerListView) listConfig.getFirst();
            bottomRailMargin = ((Number) listConfig.getSecond()).intValue();
            int finalCount = count;

            CoroutineLauncher.launch((CoroutineScope) ExploreFeedCellPrewarmPool.prewarmScope.getValue(), null, null, new PrewarmFeedCellCoroutine(finalCount, bottomRailMargin, listView, null), 3);
            return;
        } catch (Throwable exception) {
            Logger5.logException(exception, "ExploreFeedCellPrewarm prepare_runnable_fail");
            ExploreFeedCellPrewarmPool.isPrewarming.set(false);
        }
    }

    @Override
    public void run() {
        TraceLogger.beginSection("ExploreFeedCellPrewarmPool@64a9.prewarm$prepareRunnable$1");
        try {
            prewarmFeedCells();
        } catch (Throwable th) {
            // When the throwable is ignorable, execution continues and the end trace section still
            // runs. A rethrow skips that call.
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.endSection("ExploreFeedCellPrewarmPool@64a9.prewarm$prepareRunnable$1");
    }
}
