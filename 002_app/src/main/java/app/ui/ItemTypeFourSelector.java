/*
 * Implements FetchStrategy by filtering the request's items down to CachedFetchItem instances and
 * taking the first one, or null when none match. The page it returns is always built from an empty
 * list with fixed default flags, whatever the items were.
 */
package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class ItemTypeFourSelector implements FetchStrategy<ListItem2> {

    @Override
    public final Object fetch(FetchRequest fetchRequest, Continuation<? super FeedPage2<? extends ListItem2>> continuation) {
        List<FetchItem> items = fetchRequest.items;
        ArrayList matching = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof CachedFetchItem) {
                matching.add(item);
            }
        }
        FetchItem first = (FetchItem) ListUtils2.firstOrNull(matching);
        return new FeedPage2<>(EmptyList.INSTANCE, null, false, null, false, false, 58);
    }
}
