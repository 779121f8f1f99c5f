/*
 * Holds what PanelFilterObserver uses: the element store, the search view, an optional filter and
 * a separator character. The separator is copied from the store once, at construction.
 */
package app.ui;

public final class PanelFilterHolder extends InputBindingBase {
    public final EditorPanelView3 store;
    public final PanelSearchView searchView;
    public final char separator;
    public final PanelFilter filter;

    public PanelFilterHolder(EditorPanelView3 store, PanelSearchView searchView, ItemFilterAdapter filter) {
        super();
        char storeSeparator = store.getSeparator();
        this.store = store;
        this.searchView = searchView;
        this.separator = storeSeparator;
        this.filter = filter;
    }
}
