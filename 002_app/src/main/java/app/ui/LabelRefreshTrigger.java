/*
 * Marks an updater dirty and, on flush, launches one locale-switch label refresh for each session
 * that has pending keys. The atomic dirty flag means each markDirty leads to at most one flush
 * pass.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

public final class LabelRefreshTrigger implements LabelFlushable {

    public final ChatLabelUpdater updater;

    public LabelRefreshTrigger(ChatLabelUpdater bp) {
        this.updater = bp;
    }

    @Override
    public final void flush() {
        // compareAndSet clears the flag in the same step that reads it, so two racing flushes
        // cannot both launch refreshes. A flush with no earlier markDirty does nothing.
        if (this.updater.dirtyFlag.compareAndSet(true, false)) {
            ChatLabelUpdater bp = this.updater;
            for (Map.Entry entry : bp.pendingKeys.entrySet()) {
                ChatSession session = (ChatSession) entry.getKey();
                Set set = (Set) entry.getValue();
                // Sessions with an empty key set are skipped, so no coroutine is started that
                // would find nothing to do.
                if (!set.isEmpty()) {
                    CoroutineBuilders.launch((CoroutineScope) bp.scope.getValue(), null, null, new LocaleSwitchLabelRefresh(set, session, bp, null), 3);
                }
            }
        }
    }

    @Override
    public final void markDirty() {
        this.updater.dirtyFlag.set(true);
    }
}
