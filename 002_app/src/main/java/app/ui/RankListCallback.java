/*
 * Callback for a rank list refresh and for loaded items with a has-more flag.
 */
package app.ui;

import java.util.List;

public interface RankListCallback {
    void onRefresh();

    void onListLoaded(List<ItemListHolder> list, boolean hasMore);
}
