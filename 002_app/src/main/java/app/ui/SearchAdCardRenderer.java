package app.ui;

import java.util.List;

/**
 * Ad card renderer contract: two callback interfaces plus binding lists to a recycler view.
 */
public interface SearchAdCardRenderer extends ViewAttachCallback, AdCardLifecycle {

    void bind(BulletinRecyclerView recyclerView,
            List awemeList,
            List infoList);

}
