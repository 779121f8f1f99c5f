/*
 * Declares one operation: handling a search request for a query and its source.
 */
package app.ui;

public interface SearchPresenter extends ApiComponent {
    void onSearchRequest(String query, SearchSource2 searchSource);
}
