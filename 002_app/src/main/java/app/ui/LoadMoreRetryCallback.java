/*
 * Load-more listener that acts only once. Whichever of success or failure arrives first sets the
 * fired flag. A success posts a RetryInsertRoomTask to the list's handler, which inserts room at
 * targetIndex. A failure posts a LoadMoreCallbackRunnable with argument 2 and logs that the retry
 * is skipped.
 */
package app.ui;

import app.lambdas.LoadMoreCallbackRunnable;

import com.bytedance.android.livesdkapi.depend.model.live.Room;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadMoreRetryCallback implements LoadMoreCallback {
    public final DrawRoomList queue;
    public final int targetIndex;
    public final Room room;
    /**
     * Shared by both callbacks, so one success and one failure together still trigger only a
     * single action.
     */
    public final AtomicBoolean fired;

    public LoadMoreRetryCallback(DrawRoomList queue, int targetIndex, Room room) {
        this.queue = queue;
        this.targetIndex = targetIndex;
        this.room = room;
        this.fired = new AtomicBoolean(false);
    }

    public final void retry() {
        // compareAndSet lets exactly one caller move the flag from false to true; repeated or
        // concurrent calls return here without doing anything.
        if (!fired.compareAndSet(false, true)) return;
        DrawRoomList target = queue;
        // Passes itself so the posted task can unregister this callback from the list.
        TaskPoster.post(target.handler, new RetryInsertRoomTask(target, this, targetIndex, room));
    }

    @Override
    public final void onLoadMoreSuccess(int count) {
        retry();
    }

    @Override
    public final void onLoadMoreFailed(String msg) {
        if (!fired.compareAndSet(false, true)) return;
        DrawRoomList target = queue;
        TaskPoster.post(target.handler, new LoadMoreCallbackRunnable(target, this, 2));
        Logger13.logInfo("LiveExtraCardFrequencyManager", "fetchSpecialCard loadMore failed, skip retry, reason=" + msg);
    }
}
