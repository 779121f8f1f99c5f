/*
 * Wraps a list of search history items in one final field.
 */
package app.ui;

import java.util.List;

public final class HistoryItems {
    public final List<SearchHistoryItem2> items;

    public HistoryItems(List<SearchHistoryItem2> items) {
        this.items = items;
    }
}
