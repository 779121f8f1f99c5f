/*
 * Component API for a portrait results view. It exposes the result list and the current selection
 * as LiveData and takes display commands for errors, progress, pages, loading and title. Callers
 * can also set a retry action and look up an item's view by id.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface AIPortraitView extends ApiComponent, CollectCountSource {
    LiveData<List<KeyedSource>> getResultsLiveData();

    LiveData<KeyedSource> getSelectedLiveData();

    void showError(String message);

    void showProgress(int progress);

    void showSelected(List<? extends KeyedSource> items);

    void showPage(boolean hasMore, List<? extends KeyedSource> items);

    void showResults(List<? extends KeyedSource> items);

    void setLoading(boolean isLoading);

    void showTitle(String title);

    void setRetryAction(Function0<Unit> action);

    List<KeyedSource> getResults();

    void setResults(List<? extends KeyedSource> value);

    View findItemView(String id);
}
