/*
 * Lifecycle observer that calls onPageHidden on the middle floating view at pause and onPageShown
 * at resume. Both calls happen only when the search state holds 3 and the config enables the
 * middle floating view. Each callback forwards to LifecycleDispatcher first. onPause and onResume
 * then walk a null-checked chain: the state view model, its searchState live data, and the current
 * Integer value. A null anywhere in the chain, or another state, skips the call. So a pause in
 * state 3 followed by a resume in a different state gives onPageHidden with no matching
 * onPageShown.
 */
package com.ss.android.ugc.aweme.search.cointask.core.ui;

import app.ui.LifecycleDispatcher;
import helpers.LazyValue;
import app.ui.CoinConfigManager;
import app.ui.SearchMiddleFloatingView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ss.android.ugc.aweme.discover.model.SearchStateViewModel;
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;

public final class SearchMiddleCoinFloatingView$initMiddleFloatingViewModel$1 implements DefaultLifecycleObserver, GenericLifecycleObserver {
    /**
     * View that receives the hidden and shown calls and supplies the search state view model.
     */
    public final SearchMiddleFloatingView middleView;

    public SearchMiddleCoinFloatingView$initMiddleFloatingViewModel$1(SearchMiddleFloatingView middleView) {
        this.middleView = middleView;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        LifecycleDispatcher.onCreate(this, owner);
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        LifecycleDispatcher.onDestroy(this, owner);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        LifecycleDispatcher.onPause(this, owner);
        // The state is read at the moment of pause, not when the observer was registered.
        SearchStateViewModel searchStateViewModel = this.middleView.getSearchStateViewModel();
        if (searchStateViewModel != null) {
            LiveData liveData = searchStateViewModel.searchState;
            if (liveData != null) {
                // The value is null until the live data has been set, and that case skips the
                // call.
                Integer num = (Integer) liveData.getValue();
                // React only while the search state is 3.
                if (num != null && num.intValue() == 3) {
                    LazyValue<SearchCoinHelper> lazyValue = SearchCoinHelper.lazyInstance;
                    // The config is consulted only after the state matches, so other states never
                    // reach it.
                    if (CoinConfigManager.getInstance().isMiddleFloatingEnabled()) {
                        this.middleView.onPageHidden();
                    }
                }
            }
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        LifecycleDispatcher.onResume(this, owner);
        // Mirrors onPause, but calls onPageShown under the same conditions.
        SearchStateViewModel searchStateViewModel = this.middleView.getSearchStateViewModel();
        if (searchStateViewModel != null) {
            LiveData liveData = searchStateViewModel.searchState;
            if (liveData != null) {
                Integer num = (Integer) liveData.getValue();
                // Uses the same state 3 test as onPause, so hidden and shown calls pair up only
                // while the state stays 3.
                if (num != null && num.intValue() == 3) {
                    LazyValue<SearchCoinHelper> lazyValue = SearchCoinHelper.lazyInstance;
                    if (CoinConfigManager.getInstance().isMiddleFloatingEnabled()) {
                        this.middleView.onPageShown();
                    }
                }
            }
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        LifecycleDispatcher.onStart(this, owner);
    }

    /**
     * Empty, so events delivered here do not show or hide the page.
     */
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {}

    @Override
    public final void onStop(LifecycleOwner owner) {
        LifecycleDispatcher.onStop(this, owner);
    }
}
