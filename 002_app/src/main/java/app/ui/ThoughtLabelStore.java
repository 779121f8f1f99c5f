/*
 * Holder of concurrent maps from a string key to a conversation id, a running job and a
 * ThoughtInfo state flow.
 */
package app.ui;

import com.ss.android.ugc.aweme.social.thought.api.model.ThoughtInfo;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class ThoughtLabelStore {
    public final ConcurrentHashMap<String, ConversationId> labels = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Job> jobs = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, StateFlow<ThoughtInfo>> thoughtFlows = new ConcurrentHashMap<>();

    /**
     * Jobs are cancelled before the maps are cleared, so no job keeps running after its entry has
     * been removed.
     */
    public final void clear() {
        Iterator<Job> it = this.jobs.values().iterator();
        while (it.hasNext()) {
            it.next().cancel(null);
        }
        this.jobs.clear();
        this.labels.clear();
        this.thoughtFlows.clear();
    }
}
