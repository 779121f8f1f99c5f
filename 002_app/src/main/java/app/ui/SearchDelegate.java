/*
 * Backend behind SearchComponentProxy, whose searchRooms reports through the given
 * SearchResultCallback rather than a return value.
 */
package app.ui;

import java.util.Map;

public interface SearchDelegate {
    boolean isSearchActive();

    void pinRoom(long j);

    void searchRooms(SearchResultCallback searchResultCallback);

    void setSearchParams(Map<String, String> map);

    void unpinRoom(long j);
}
