/*
 * Applies search state to a PanelSearchView. Clearing hides the results; a result sets its query
 * on the view and then calls clearQuery.
 */
package app.ui;

public class ListStateHandler2 extends InputBindingBase {
    public final EditorPanelView3 store;
    public final PanelSearchView searchView;

    public void onClear() {
        searchView.hideResults();
    }

    public void onResult(SearchResult result) {
        searchView.setQuery(result.query);
        searchView.clearQuery();
    }

    public ListStateHandler2(EditorPanelView3 store, PanelSearchView searchView) {
        this.store = store;
        this.searchView = searchView;
    }
}
