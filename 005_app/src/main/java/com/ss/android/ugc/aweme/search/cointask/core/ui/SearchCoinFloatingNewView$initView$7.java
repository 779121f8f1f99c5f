/*
 * Lifecycle observer for the coin floating view that, on resume, writes false into the view
 * model's coin live data when the config manager asks for the coin state to reset on resume. Every
 * callback first forwards this observer and the owner to LifecycleDispatcher. Only onResume does
 * extra work, and onStateChanged is empty.
 */
package com.ss.android.ugc.aweme.search.cointask.core.ui;

import app.ui.LifecycleDispatcher;
import helpers.LazyValue;
import app.ui.CoinConfigManager;
import app.ui.SearchCoinFloatingView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.arch.widgets.base.NextLiveData;
import com.ss.android.ugc.aweme.search.cointask.core.utils.SearchCoinHelper;
import com.ss.android.ugc.aweme.search.cointask.core.viewmodel.SearchCoinViewModel;

public final class SearchCoinFloatingNewView$initView$7 implements DefaultLifecycleObserver, GenericLifecycleObserver {
    /**
     * View whose coin view model is reset; set once in the constructor and never reassigned.
     */
    public final SearchCoinFloatingView floatingView;

    public SearchCoinFloatingNewView$initView$7(SearchCoinFloatingView floatingView) {
        this.floatingView = floatingView;
    }

    /**
     * The dispatcher is notified before the reset check. If the config check fails, or the view
     * model or its live data is null, the resume passes without any write.
     */
    public final void onResume(LifecycleOwner lifecycleOwner) {
        LifecycleDispatcher.onResume(this, lifecycleOwner);
        LazyValue<SearchCoinHelper> lazyValue = SearchCoinHelper.lazyInstance;
        if (CoinConfigManager.getInstance().resetCoinStateOnResume()) {
            SearchCoinViewModel coinViewModel = floatingView.getCoinViewModel();
            if (coinViewModel != null) {
                NextLiveData<Boolean> coinLiveData = coinViewModel.getCoinLiveData();
                if (coinLiveData != null) {
                    // After this write, readers of the coin live data see the state as false,
                    // whatever it held before the page resumed.
                    coinLiveData.setValue(Boolean.FALSE);
                }
            }
        }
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
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        LifecycleDispatcher.onStart(this, owner);
    }

    /**
     * Left empty, so a state-change event delivered here triggers no reset by itself.
     */
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {}

    @Override
    public final void onStop(LifecycleOwner owner) {
        LifecycleDispatcher.onStop(this, owner);
    }
}
