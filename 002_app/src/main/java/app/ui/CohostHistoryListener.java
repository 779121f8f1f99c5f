/*
 * Callbacks through which a history processor reports inserted items, failed loads and finished
 * loads.
 */
package app.ui;

import java.util.List;

public interface CohostHistoryListener {
    void onItemsInserted(int i, int i2, int i3, List list);

    void onLoadFailed();

    void onLoadFinished();
}
