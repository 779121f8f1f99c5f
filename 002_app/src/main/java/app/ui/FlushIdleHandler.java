/*
 * Drains the shared PendingUpdateQueue when the thread's message queue goes idle, pushing each
 * pending state into the LiveData its key maps to.
 */
package app.ui;

import android.os.MessageQueue;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Pair;

public final class FlushIdleHandler implements MessageQueue.IdleHandler {
    public final PendingUpdateQueue queue;

    public FlushIdleHandler(PendingUpdateQueue pendingUpdateQueue) {
        this.queue = pendingUpdateQueue;
    }

    @Override
    public final boolean queueIdle() {
        // false removes this handler after one run
        boolean keepHandler = false;
        // The flag is cleared before draining, so an enqueue made while states are being
        // dispatched schedules a new handler.
        this.queue.idleScheduled = false;
        // The map is snapshotted and cleared before dispatch. Observers that enqueue again from
        // setValue therefore start a new batch instead of changing the map being walked.
        List<Pair> entries = CollectionUtils4.toList(this.queue.pending);
        this.queue.pending.clear();
        for (Pair pair : entries) {
            Object key = pair.getFirst();
            Object state = pair.getSecond();
            // A key with no LiveData in the store is dropped without notice.
            MutableLiveData mutableLiveData = (MutableLiveData) this.queue.lookup.invoke(key);
            if (mutableLiveData != null) {
                // LiveData.setValue requires the main thread. The enqueue runnable registers this
                // handler on its own thread's queue, so that runnable has to run on the main
                // thread.
                mutableLiveData.setValue(state);
            }
        }
        return keepHandler;
    }
}
