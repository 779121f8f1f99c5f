/*
 * Contract for a view model over a list of NestedSource elements. It exposes the list, the
 * selection, scroll targets, single-element updates with an index, and refresh events as LiveData
 * streams, alongside setters, selection and visibility control.
 */
package app.ui;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

public interface ElementListViewModel extends ApiComponent, CollectCountSource {
    List<NestedSource> getElements();
    LiveData<Pair<NestedSource, Integer>> observeElement();
    LiveData<List<NestedSource>> observeList();
    LiveData<Pair<NestedSource, Integer>> observeScroll();
    LiveData<Unit> observeRefresh();
    LiveData<NestedSource> observeSelection();
    void selectElement(NestedSource element);
    /**
     * Answers whether an element with the given id is already present.
     */
    boolean isDuplicate(String elementId);
    void setElements(List<? extends NestedSource> elements);
    void setVisible(boolean visible);
}
