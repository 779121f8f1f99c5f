/*
 * White-list source holding a flag that starts true and an empty, thread-safe set of allowed
 * strings.
 */
package app.ui;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class WhiteListHolder implements WhiteListSource {
    public final AtomicBoolean initialized;
    public final Set<String> allowSet;

    public WhiteListHolder() {
        this.initialized = new AtomicBoolean(true);
        // A ConcurrentHashMap-backed set, so threads can add and read entries without outside
        // locking.
        this.allowSet = ConcurrentSets.newConcurrentSet();
    }

    @Override
    public Set<String> getWhiteList() {
        throw null;
    }
}
