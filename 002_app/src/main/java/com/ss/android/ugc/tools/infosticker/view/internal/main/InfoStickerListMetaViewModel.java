/*
 * Drives a panel-metadata load through an EffectFilter3 repository and reports progress through a
 * single load-state LiveData. loadData starts fetchEffects with the cacheEnabled flag, sets NONE
 * on success and ERROR on failure, and ignores the fetched value. The items LiveData is exposed
 * through getItems but is not written in this class. Subscriptions go into a final DisposableBag
 * that onCleared clears.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import helpers.DisposableBag;
import app.ui.EffectFilter3;
import app.ui.IoScheduler;
import helpers.LifecycleHost;
import app.ui.LoadState16;
import app.ui.PanelMeta;
import helpers.SchedulerProvider;
import app.ui.StateEvent3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.tools.view.base.HumbleViewModel;

import java.util.List;

public final class InfoStickerListMetaViewModel extends HumbleViewModel implements PanelMeta {
    public final EffectFilter3 repository;
    public final boolean cacheEnabled;
    public final DisposableBag disposable = new DisposableBag();
    public final MutableLiveData<List<StateEvent3>> items = new MutableLiveData<>();
    public final MutableLiveData<List<StateEvent3>> itemsData;
    public final MutableLiveData<LoadState16> loadState = new MutableLiveData<>();
    public final MutableLiveData<LoadState16> loadStateData;

    public InfoStickerListMetaViewModel(LifecycleHost lifecycleHost, EffectFilter3 repository, boolean cacheEnabled) {
        super(lifecycleHost);
        this.repository = repository;
        this.cacheEnabled = cacheEnabled;
        // itemsData and loadStateData refer to the same LiveData objects as items and loadState,
        // so the getters return those same objects.
        this.itemsData = items;
        this.loadStateData = loadState;
    }

    @Override
    public final void loadData() {
        if (isDestroyed()) return;
        final LoadState16 refreshState = loadState.getValue();
        // Only a running load blocks this call; after NONE or ERROR a new call fetches again.
        if (refreshState != null && refreshState == LoadState16.LOADING) return;
        loadState.setValue(LoadState16.LOADING);
        // cacheEnabled is passed to fetchEffects unchanged on each load.
        disposable.add(repository.fetchEffects(cacheEnabled).subscribeOn(SchedulerProvider.computation()).observeOn(IoScheduler.io()).subscribe(
                t -> loadState.setValue(LoadState16.NONE),
                e -> loadState.setValue(LoadState16.ERROR)));
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // The bag is final, so it is cleared after the superclass cleanup rather than replaced.
        disposable.clear();
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        super.onStateChanged(owner, event);
    }

    @Override
    public final MutableLiveData<List<StateEvent3>> getItems() {
        return itemsData;
    }

    @Override
    public final LiveData<LoadState16> getLoadState() {
        return loadStateData;
    }
}
