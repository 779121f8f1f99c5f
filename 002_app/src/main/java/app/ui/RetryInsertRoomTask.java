/*
 * Runs on the list's handler after a load-more succeeds, to retry placing a room. It first
 * unregisters the load-more callback and clears the manager's pending callback. It inserts the
 * room at targetIndex only if the list has grown to at least that size, and otherwise logs that
 * the list is still too short. Throwables from the attempt pass through the exception filter.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.ui.extracard.LiveExtraCardFrequencyManager;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public final class RetryInsertRoomTask implements Runnable {
    public final DrawRoomList queue;
    public final LoadMoreRetryCallback loadMoreCallback;
    public final int targetIndex;
    public final Room room;

    public RetryInsertRoomTask(DrawRoomList queue,
                               LoadMoreRetryCallback loadMoreCallback,
                               int targetIndex,
                               Room room) {
        this.queue = queue;
        this.loadMoreCallback = loadMoreCallback;
        this.targetIndex = targetIndex;
        this.room = room;
    }

    public final void retryInsertRoom() {
        // Unregisters the callback first so that later loads do not notify it again; clearing the
        // static field marks that no load-more is pending any longer.
        queue.removeLoadMoreCallback(loadMoreCallback);
        LiveExtraCardFrequencyManager.pendingLoadMoreCallback = null;
        // A targetIndex equal to the list size is accepted. For example, size 5 with targetIndex 5
        // inserts the room, while targetIndex 6 only logs "still too short" and the room is not
        // inserted.
        if (queue.size() >= targetIndex) {
            String listSize = String.valueOf(queue.size());
            String targetIdx = String.valueOf(targetIndex);
            String msg = "fetchSpecialCard retry insertRoom after loadMore, listSize="
                    + listSize + ", targetIndex=" + targetIdx;
            Logger13.logInfo("LiveExtraCardFrequencyManager", msg);
            DrawRoomList target = queue;
            target.insertRoom(targetIndex, room);
        } else {
            String listSize = String.valueOf(queue.size());
            String targetIdx = String.valueOf(targetIndex);
            String msg = "fetchSpecialCard loadMore success but list still too short, listSize="
                    + listSize + ", targetIndex=" + targetIdx;
            Logger13.logInfo("LiveExtraCardFrequencyManager", msg);
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("LiveExtraCardFrequencyManager@260.fetchSpecialCardFromServer$1$loadMoreCallback$1$onSuccess$1");
        try {
            retryInsertRoom();
        } catch (Throwable ex) {
            if (!ExceptionFilter.shouldIgnore(ex)) throw ex;
        }
        TraceLogger.endSection("LiveExtraCardFrequencyManager@260.fetchSpecialCardFromServer$1$loadMoreCallback$1$onSuccess$1");
    }
}
