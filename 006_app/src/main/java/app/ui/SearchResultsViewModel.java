/*
 * Contract for a view model over search results. It covers querying and paging, setting, appending
 * and replacing results, selection and scroll by position, visibility and the selected result as
 * LiveData, and an enabled flag with a message.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface SearchResultsViewModel extends ApiComponent, CollectCountSource {
    void appendResults(List<? extends ResultElement> results);

    void reset();

    void loadMore();

    void search(String query);

    void selectResult(int position);

    LiveData<Boolean> isVisible();

    void replaceResults(List<? extends ResultElement> results);

    LiveData<ResultElement> observeSelectedResult();

    void updateState(boolean enabled, String message);

    void setResults(List<? extends ResultElement> results);

    void scrollToResult(int position);
}
