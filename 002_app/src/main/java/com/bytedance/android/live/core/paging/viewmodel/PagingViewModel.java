/*
 * Links a FeedPager to six observers owned by this view model, which also exposes LiveData fields
 * for the refresh and load-more states, the error and loading flags, the page index and the paged
 * result. setDataSource moves those observers from the previous pager's six streams onto the new
 * pager. loadMore pushes a LOAD_MORE action into the current pager's action stream. Both methods
 * cast the pager to FeedPagerImpl, so they need that implementation.
 */
package com.bytedance.android.live.core.paging.viewmodel;

import app.ui.ActionBinder;
import app.ui.FeedPager;
import common.FeedPagerImpl;
import common.LoadState;
import common.PagingData;

import lambdas.PagingObserver;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.android.livesdk.util.rxutils.RxViewModel;

public class PagingViewModel<T> extends RxViewModel {
    public final MutableLiveData<LoadState> refreshState = new MutableLiveData<>();
    public final MutableLiveData<LoadState> loadMoreState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> hasError = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Integer> pageIndex = new MutableLiveData<>();
    public final MutableLiveData<PagingData<T>> pagingResult = new MutableLiveData<>();
    /**
     * Each observer is built with this view model and its own int code, one for each pager stream
     * it is attached to in setDataSource.
     */
    public final PagingObserver stateObserver = new PagingObserver(this, 63);
    public final PagingObserver pageObserver = new PagingObserver(this, 64);
    public final PagingObserver resultObserver = new PagingObserver(this, 65);
    public final PagingObserver errorObserver = new PagingObserver(this, 66);
    public final PagingObserver refreshObserver = new PagingObserver(this, 67);
    public final PagingObserver loadMoreObserver = new PagingObserver(this, 68);
    public FeedPager<T> dataSource;

    /**
     * Returns true only when a LOAD_MORE action was actually sent. It returns false if a load-more
     * is already running or no pager has been set.
     */
    public boolean loadMore() {
        // A null state counts as idle, so the first call goes through before any state has been
        // posted.
        if (this.loadMoreState.getValue() == null || !this.loadMoreState.getValue().isRunning()) {
            FeedPager<T> feedPager = this.dataSource;
            if (feedPager == null) {
                return false;
            }
            ((FeedPagerImpl) feedPager).actions.onNext(ActionBinder.LOAD_MORE);
            return true;
        }
        return false;
    }

    /**
     * observeForever registrations are not tied to any lifecycle and stay until removeObserver is
     * called. The old pager's six streams are therefore detached first, so a replaced pager no
     * longer reaches this view model. Passing null only detaches the old pager.
     */
    public final void setDataSource(FeedPager<T> feedPager) {
        FeedPager<T> feedPager2 = this.dataSource;
        if (feedPager2 != null) {
            ((FeedPagerImpl) feedPager2).state.removeObserver(this.stateObserver);
            ((FeedPagerImpl) this.dataSource).currentPage.removeObserver(this.pageObserver);
            ((FeedPagerImpl) this.dataSource).result.removeObserver(this.resultObserver);
            ((FeedPagerImpl) this.dataSource).error.removeObserver(this.errorObserver);
            ((FeedPagerImpl) this.dataSource).refresh.removeObserver(this.refreshObserver);
            ((FeedPagerImpl) this.dataSource).loadMore.removeObserver(this.loadMoreObserver);
        }
        // The field is assigned between detach and attach because the later attach calls read the
        // new pager back through this field.
        this.dataSource = feedPager;
        if (feedPager != null) {
            ((FeedPagerImpl) feedPager).state.observeForever(this.stateObserver);
            ((FeedPagerImpl) this.dataSource).currentPage.observeForever(this.pageObserver);
            ((FeedPagerImpl) this.dataSource).result.observeForever(this.resultObserver);
            ((FeedPagerImpl) this.dataSource).error.observeForever(this.errorObserver);
            ((FeedPagerImpl) this.dataSource).refresh.observeForever(this.refreshObserver);
            ((FeedPagerImpl) this.dataSource).loadMore.observeForever(this.loadMoreObserver);
        }
    }
}
