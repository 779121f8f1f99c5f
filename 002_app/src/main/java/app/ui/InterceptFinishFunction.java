/*
 * Two-argument function bound to a RecentShareLoader. It filters a recent-share list by the
 * loader's current excluded ids and then clears those ids, so each exclusion set applies to one
 * call only.
 */
package app.ui;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function2;

public final class InterceptFinishFunction extends AdaptedReference implements Function2, SuspendMarker {
    public InterceptFinishFunction(Object recentShareLoader) {
        super(2, recentShareLoader, RecentShareLoader.class, "interceptFinish", "interceptFinish(Ljava/util/List;)Ljava/util/List;", 4);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecentShareLoader recentShareLoader = (RecentShareLoader) this.receiver;
        // Read before the try so the filter sees the set; the finally block nulls the field even
        // if filtering throws.
        Set<String> set = recentShareLoader.excludedIds;
        try {
            return recentShareLoader.filterRecentShareList((List) obj, set);
        } finally {
            recentShareLoader.excludedIds = null;
        }
    }
}
