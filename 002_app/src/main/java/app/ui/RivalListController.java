/*
 * Lifecycle and data contract for a rival list: items, has-more flag, refresh and release.
 */
package app.ui;

import java.util.List;

public interface RivalListController {

    void release();

    boolean hasMore();

    List<CohostItem> getItems();

    void refresh();
}
