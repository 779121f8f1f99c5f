/*
 * Holder of three concurrent maps, each keyed by a string, for labels, running jobs and label
 * cards.
 */
package app.ui;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

public final class LabelStore {
    public final ConcurrentHashMap<String, ConversationId> labels = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, Job> jobs = new ConcurrentHashMap<>();
    public final ConcurrentHashMap<String, LabelCard> cards = new ConcurrentHashMap<>();

    /**
     * Every job is cancelled before the maps are cleared, so no job keeps running after its entry
     * is gone.
     */
    public final void clear() {
        Iterator<Job> it = this.jobs.values().iterator();
        while (it.hasNext()) {
            it.next().cancel(null);
        }
        this.jobs.clear();
        this.labels.clear();
        this.cards.clear();
    }
}
