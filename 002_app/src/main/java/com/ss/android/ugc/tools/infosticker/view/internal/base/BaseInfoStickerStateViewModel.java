/*
 * Tracks a download state and an integer for each requested item in a map published as LiveData,
 * and holds two JediEvent list streams for refresh and load-more results. requestItemState first
 * records a placeholder entry so the item counts as requested. It then subscribes to the
 * subclass's fetchItemState and rewrites entries as tuples arrive, or marks the item ERROR if the
 * stream fails. Each update copies the map into a new LinkedHashMap so observers see a new
 * instance in insertion order. The static appendToList helper publishes a list event extended by
 * one element.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base;

import app.ui.DownloadState3;
import app.ui.Disposable2;
import helpers.DisposableBag;
import app.ui.EffectListProviderLive;
import app.ui.IoScheduler;
import app.ui.JediEvent;
import helpers.Observable2;
import helpers.SchedulerProvider;
import app.ui.Tuple32;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.tools.view.base.HumbleViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

public abstract class BaseInfoStickerStateViewModel<DATA> extends HumbleViewModel implements EffectListProviderLive<DATA> {
    /**
     * Created on the first requestItemState and disposed, then set to null, by onCleared.
     */
    public DisposableBag disposable;
    /**
     * Maps each item to its download state and an integer, which is 0 in placeholder and error
     * entries.
     */
    public final MutableLiveData<Map<DATA, Pair<DownloadState3, Integer>>> itemStates = new MutableLiveData<>();
    public final MutableLiveData<JediEvent<List<DATA>>> refreshState = new MutableLiveData<>();
    public final MutableLiveData<JediEvent<List<DATA>>> loadMoreState = new MutableLiveData<>();

    public BaseInfoStickerStateViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
    }

    public abstract Observable2<Tuple32<DATA, DownloadState3, Integer>> fetchItemState(DATA item);

    @Override
    public final void onCleared() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        super.onStateChanged(owner, event);
    }

    @Override
    public final void requestItemState(DATA item) {
        if (isDestroyed()) return;
        Map<DATA, Pair<DownloadState3, Integer>> currentItemStates = itemStates.getValue();
        // Any existing key blocks a new request, even one marked ERROR, so a failed item is not
        // fetched again while it stays in the map.
        if (currentItemStates != null && currentItemStates.containsKey(item)) {
            //already request
            return;
        }
        Map<DATA, Pair<DownloadState3, Integer>> previousItemStates = itemStates.getValue();
        Map<DATA, Pair<DownloadState3, Integer>> newItemStates = previousItemStates != null ? new LinkedHashMap<>(previousItemStates) : new LinkedHashMap<>();
        // The placeholder is stored before the fetch starts, so repeated calls for the same item
        // return early.
        newItemStates.put(item, new Pair<>(DownloadState3.UNKNOWN, 0));
        itemStates.setValue(newItemStates);

        Disposable2 disposable = fetchItemState(item).subscribeOn(SchedulerProvider.computation()).observeOn(IoScheduler.io()).subscribe(t -> {
            Map<DATA, Pair<DownloadState3, Integer>> states = this.itemStates.getValue();
            Map<DATA, Pair<DownloadState3, Integer>> updated = states != null ? new LinkedHashMap<>(states) : new LinkedHashMap<>();
            // The entry is keyed by the tuple's first element, not by the requested item, and each
            // emission overwrites the previous one.
            updated.put(t.getFirst(), new Pair<>(t.getSecond(), t.getThird()));
            this.itemStates.setValue(updated);
        }, e -> {
            Map<DATA, Pair<DownloadState3, Integer>> states = this.itemStates.getValue();
            Map<DATA, Pair<DownloadState3, Integer>> updated = states != null ? new LinkedHashMap<>(states) : new LinkedHashMap<>();
            // On failure the requested item's entry becomes ERROR with 0.
            updated.put(item, new Pair<>(DownloadState3.ERROR, 0));
            this.itemStates.setValue(updated);
        });

        // A null bag, as onCleared leaves it, is recreated so the new subscription is still
        // tracked.
        if (this.disposable == null) {
            this.disposable = new DisposableBag();
        }
        this.disposable.add(disposable);
    }

    @Override
    public final MutableLiveData<JediEvent<List<DATA>>> getRefreshState() {
        return refreshState;
    }

    @Override
    public final MutableLiveData<JediEvent<List<DATA>>> getLoadMoreState2() {
        return loadMoreState;
    }

    @Override
    public final MutableLiveData<Map<DATA, Pair<DownloadState3, Integer>>> getItemStates() {
        return itemStates;
    }

    // Publishes a new event holding a copy of the current list with newItem appended.
    public static <T> void appendToList(MutableLiveData<JediEvent<List<T>>> event, T newItem) {
        JediEvent<List<T>> oldEvent = event.getValue();
        List<T> oldList;
        List<T> newList;
        // With no event, or an event holding null data, the new list starts empty: an old list [a]
        // plus b publishes [a, b], and [a] itself is left unchanged.
        if (oldEvent != null && (oldList = oldEvent.getData()) != null) {
            newList = new ArrayList<>(oldList);
        } else {
            newList = new ArrayList<>();
        }
        newList.add(newItem);
        event.setValue(new JediEvent<>(newList));
    }
}
