/*
 * Resolves the fetch state for one tag from the local state map of a list state. Both
 * recommendation observers use it.
 */
package app.ui;

import java.util.Map;

public final class PlaybookFetchListStateMapper {
    // Looks up the fetch state stored for the given tag, falling back to INIT
    public static final FetchListState getFetchListState(PlaybookListState anchorState3, int tag) {
        FetchListState fetchListState;
        // INIT is returned when the list state, its map, the entry for the tag or that entry's
        // state is null. For example, a map holding only tag 2 gives INIT for tag 1.
        if (anchorState3 != null) {
            Map<Integer, PlaybookFetchListLocalStateInfo> localStateMap = anchorState3.localStateMap;
            if (localStateMap != null) {
                PlaybookFetchListLocalStateInfo localInfo = localStateMap.get(tag);
                if (localInfo != null) {
                    fetchListState = localInfo.fetchListState;
                    if (fetchListState != null) {
                        return fetchListState;
                    }
                }
            }
        }
        fetchListState = FetchListState.INIT;
        return fetchListState;
    }
}
