/*
 * Groups the search page's views: two SearchView instances and three FrameLayout containers, with
 * rootView as the layout root.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;

public final class SearchPageBinding implements RootViewHolder {
    public final SearchView rootView;
    public final FrameLayout container;
    public final SearchView contentView;
    public final FrameLayout bottomContainer;
    public final FrameLayout emptyContainer;

    public SearchPageBinding(SearchView rootView, FrameLayout container, SearchView contentView, FrameLayout bottomContainer, FrameLayout emptyContainer) {
        this.rootView = rootView;
        this.container = container;
        this.contentView = contentView;
        this.bottomContainer = bottomContainer;
        this.emptyContainer = emptyContainer;
    }

    /**
     * Returns rootView; contentView is a separate field and is reached only through that field.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
