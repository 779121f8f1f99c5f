/*
 * Implements a paged list whose subclasses supply the first-page and next-page calls, while this
 * base class publishes the loaded items, a refresh state and a load-more state as LiveData.
 * refresh fills the list only while it is empty, and loadMore appends pages only once refresh is
 * idle and the list has content. Both results are posted back through observeOn, and every
 * subscription is held in one lazily created DisposableBag that onCleared disposes.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.base;

import app.ui.ApiCall;
import app.ui.CategoryRepository;
import helpers.DisposableBag;
import helpers.EmptyList;
import app.ui.IoScheduler;
import app.ui.LoadState16;
import helpers.SchedulerProvider;
import app.ui.StateEvent3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseInfoStickerListViewModel<DATA> extends HumbleViewModel implements CategoryRepository<DATA> {
    /**
     * Created on demand by getDisposable and set to null by onCleared, so a later request gets a
     * fresh bag.
     */
    public DisposableBag disposable;
    public final MutableLiveData<List<DATA>> items = new MutableLiveData<>();
    public final MutableLiveData<LoadState16> refreshState = new MutableLiveData<>();
    public final MutableLiveData<LoadState16> loadMoreState = new MutableLiveData<>();

    public BaseInfoStickerListViewModel(LifecycleOwner lifecycleOwner) {
        super(lifecycleOwner);
        // The list starts empty, so loadMore stays blocked until refresh delivers data;
        // refreshState starts null, which both guards treat as idle.
        items.setValue(EmptyList.INSTANCE);
        loadMoreState.setValue(LoadState16.NONE);
    }

    public final DisposableBag getDisposable() {
        if (disposable == null) {
            disposable = new DisposableBag();
        }
        return disposable;
    }

    /**
     * Called by refresh only when the current list is empty.
     */
    public abstract ApiCall<List<DATA>> fetchFirstPage();

    /**
     * Called by loadMore; each emitted page is appended to the existing items.
     */
    public abstract ApiCall<List<DATA>> fetchNextPage();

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
    public void loadMore() {
        if (isDestroyed()) return;
        final LoadState16 refreshState = this.refreshState.getValue();
        // Paging waits for refresh to be idle: a null or NONE refresh state passes, while LOADING,
        // EMPTY and ERROR all stop it.
        if (refreshState != null && refreshState != LoadState16.NONE) return;
        final List<DATA> list = items.getValue();
        // An empty list means no first page has arrived yet, so there is nothing to page after.
        if (list != null && list.isEmpty()) return;
        final LoadState16 loadMoreState = this.loadMoreState.getValue();
        // EMPTY means an earlier page came back empty, so paging ends; ERROR is not blocked, so a
        // failed page can be retried.
        if (loadMoreState != null && (loadMoreState == LoadState16.EMPTY || loadMoreState == LoadState16.LOADING))
            return;
        // Set before subscribing so a second call made while the request runs returns at the
        // LOADING check.
        this.loadMoreState.setValue(LoadState16.LOADING);
        getDisposable().add(fetchNextPage().subscribeOn(SchedulerProvider.computation()).observeOn(IoScheduler.io()).subscribe(
                t -> {
                    // With items [a, b], a page [c] gives NONE and [a, b, c]; an empty page gives
                    // EMPTY and leaves the same elements in a new list.
                    this.loadMoreState.setValue(t.isEmpty() ? LoadState16.EMPTY : LoadState16.NONE);
                    List<DATA> values = this.items.getValue();
                    // A copy is published rather than the old list mutated, so observers receive a
                    // new instance.
                    List<DATA> newValues = new ArrayList<>(values);
                    newValues.addAll(t);
                    this.items.setValue(newValues);
                },
                e -> this.loadMoreState.setValue(LoadState16.ERROR)));
    }

    @Override
    public void refresh() {
        if (isDestroyed()) return;
        final LoadState16 refreshState = this.refreshState.getValue();
        // LOADING and EMPTY block a refresh; NONE and ERROR let it run again.
        if (refreshState != null && (refreshState == LoadState16.EMPTY || refreshState == LoadState16.LOADING))
            return;
        final List<DATA> list = items.getValue();
        // A list that already holds items makes refresh do nothing, so it never reloads over
        // loaded data.
        if (list != null && !list.isEmpty()) return;
        this.refreshState.setValue(LoadState16.LOADING);
        getDisposable().add(fetchFirstPage().subscribeOn(SchedulerProvider.computation()).observeOn(IoScheduler.io()).subscribe(
                t -> {
                    this.refreshState.setValue(t.isEmpty() ? LoadState16.EMPTY : LoadState16.NONE);
                    // The first page replaces the list outright.
                    this.items.setValue(t);
                },
                e -> this.refreshState.setValue(LoadState16.ERROR)));
    }

    @Override
    public void onEvent(StateEvent3 event) {
    }

    @Override
    public void onCategoryChanged(StickerSetCategory category) {
    }

    @Override
    public LiveData<Object> getExtraData() {
        return null;
    }

    @Override
    public final LiveData<List<DATA>> getItems() {
        return items;
    }

    @Override
    public final LiveData<LoadState16> getRefreshState() {
        return refreshState;
    }

    @Override
    public final LiveData<LoadState16> getLoadMoreState() {
        return loadMoreState;
    }

    @Override
    public void onLoadStarted() {
    }
}
