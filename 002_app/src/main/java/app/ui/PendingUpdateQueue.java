/*
 * Shared state between EnqueueRunnable and FlushIdleHandler. It holds the latest state per key, a
 * flag for a scheduled flush, and the lookup from a key to its LiveData.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

public final class PendingUpdateQueue {
    /**
     * Starts false. It is true while a FlushIdleHandler is waiting to run.
     */
    public boolean idleScheduled;
    public final LinkedHashMap<String, StoryMetaState> pending;
    public final Function1<String, MutableLiveData<StoryMetaState>> lookup;

    public PendingUpdateQueue(PubStatusLookup pubStatusLookup) {
        this.lookup = pubStatusLookup;
        this.pending = new LinkedHashMap<>();
    }
}
