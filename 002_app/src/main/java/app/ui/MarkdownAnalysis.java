/*
 * Holds the shared scope and the set of recently reported message ids for markdown performance
 * reports; tag reports are launched on the scope.
 */
package app.ui;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MarkdownAnalysis {
    public static final CoroutineScope2 SCOPE = CoroutineScopeFactory.create(ContextCombiner.combine(SupervisorJobFactory.create(), Dispatchers.MAIN));
    /**
     * Insertion order makes the first element the oldest id; every access locks on the set itself.
     */
    public static final Set<String> recentMessageIds = new LinkedHashSet<>();

    public static void reportMarkdownTagPerf(long j, String str, String str2) {
        BuildersKt__Builders_commonKt.launch$default(SCOPE, null, null, new MarkdownTagPerfCoroutine(str, j, str2, null), 3);
    }

    public static void clearRecentMessages() {
        Set<String> set = recentMessageIds;
        synchronized (set) {
            set.clear();
        }
    }
}
