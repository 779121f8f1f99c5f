/*
 * Filter stage that runs a TimeWindowFilterCoroutine on the IO dispatcher, passing it the context,
 * itself and the asset list. It also offers pickBest for choosing one asset from a list.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;

public final class TimeWindowFilter implements FilterStage {
    @Override
    public final String getName() {
        return "TimeWindowFilter";
    }

    @Override
    public final boolean isSuspending() {
        return true;
    }

    @Override
    public final Object filter(List<AutoPickAsset> list, FilterContext filterContext, Continuation<? super List<AutoPickAsset>> continuation) {
        return CoroutineLauncher.withContext(continuation, CoroutineDispatchers.IO, new TimeWindowFilterCoroutine(filterContext, this, list, null));
    }

    // Prefers the first favorite asset, otherwise the last one
    public static AutoPickAsset pickBest(List list) {
        Object obj;
        // An empty list returns null rather than reaching ListUtils.last.
        if (list.isEmpty()) {
            return null;
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            Object next = it.next();
            if (((AutoPickAsset) next).mediaModel.isFavorite) {
                obj = next;
                break;
            }
        }
        AutoPickAsset autoPickAsset = (AutoPickAsset) obj;
        // For [a, b, c] with b and c marked favorite, the result is b. With no favorites, it is c.
        return autoPickAsset != null ? autoPickAsset : (AutoPickAsset) ListUtils.last(list);
    }
}
