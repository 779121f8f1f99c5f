/*
 * Shows sticker search results in the sticker panel by reusing the root view already built by a
 * SearchStickerViewContainer instead of inflating one. The container, view model and ready
 * LiveData must all be set before the fragment is shown. Without them onCreateView returns no view
 * and onStart does nothing. onStart loads the container and starts observing the sticker source
 * and the ready signal, and onStop disposes the sticker source subscription.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search;

import app.ui.ActivityBinder;
import app.ui.ActivityHost;
import app.ui.CategoryStickerAdapter;
import app.ui.Disposable3;
import app.ui.HostActivity;
import app.ui.Observable2;
import app.ui.ResultFailure;
import app.ui.ResultWrapper;
import app.ui.SearchDataSource;
import app.ui.ViewUtils;

import callbacks.DataObserver;
import Y.ObserverDispatcher;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.AbstractStickerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import online.lihon.tiktok.R;

public final class SearchStickerFragment extends AbstractStickerFragment<CategoryStickerAdapter> {

    public Function0<Unit> callback;
    public Disposable3 disposable;
    public SearchStickerViewContainer container;
    public LiveData<Unit> readyData;
    public SearchDataSource viewModel;

    @Override
    public final void onEffectsLoaded() {

    }

    @Override
    public final LinearLayoutManager createLayoutManager(View view) {
        // The container supplies the layout manager; if it has none, a plain LinearLayoutManager
        // is built on the container's context.
        SearchStickerViewContainer searchStickerViewContainer = requireContainer();
        LinearLayoutManager layoutManager = searchStickerViewContainer.layoutManager;
        if (layoutManager == null) {
            return new LinearLayoutManager(searchStickerViewContainer.context);
        }
        return layoutManager;
    }

    @Override
    public final String getPageTag() {
        return "search_sticker";
    }

    public boolean initialized;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup viewGroup,
                                   Bundle bundle
    ) {
        View view = null;
        // Any one of the three dependencies being unset makes the fragment return a null view.
        boolean missing = container == null || viewModel == null || readyData == null;
        if (!missing) {
            // Detach the reused root view from its previous parent first.
            if (requireContainer().rootView.getParent() != null) {
                ViewGroup viewGroup2 = (ViewGroup) requireContainer().rootView.getParent();
                ViewUtils.removeFromParent(requireContainer().rootView, viewGroup2);
            }
            view = requireContainer().rootView;
        }
        if (!(view instanceof View)) {
            view = null;
        }
        try {
            if (view != null) {
                View view2 = view;
                // Registering the fragment as lifecycle, ViewModel store and saved state owner on
                // the reused view lets code inside that view resolve those owners to this
                // fragment.
                ViewTreeLifecycleOwner.set(view2, getViewLifecycleOwner());
                ViewTreeViewModelStoreOwner.set(view2, this);
                view2.setTag(R.id.view_tree_saved_state_registry_owner, this);
                HostActivity activity = getActivity();
                // The activity is bound only when it is an ActivityHost; otherwise null is passed.
                ActivityBinder.bind(activity instanceof ActivityHost ? (ActivityHost) activity : null);
            }
            // Any exception from the owner setup is caught and wrapped, so the view is still
            // returned.
            ResultWrapper.constructor_impl(Unit.INSTANCE);
        } catch (Throwable resultFailure) {
            ResultWrapper.constructor_impl(new ResultFailure(resultFailure));
        }
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Uses the same guard as onCreateView, so a fragment without a view starts no loading or
        // subscriptions.
        if (container == null || viewModel == null || readyData == null) {
            return;
        }

        requireContainer().load();
        Observable2 observable = getStickerSource().observable;
        if (observable != null) {
            // The disposable is kept so that onStop can end this subscription, which gives one
            // subscription per start and stop cycle.
            disposable = (Disposable3) observable.subscribe(new ObserverDispatcher(this, 54));
        }
        LiveData<Unit> data = readyData;
        if (data == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        }
        // Observing with the fragment as owner ties the ready signal to the fragment's lifecycle,
        // so it needs no manual removal.
        data.observe(this, new DataObserver(this, 40));
    }

    @Override
    public final void onStop() {
        super.onStop();
        Disposable3 disposable2 = disposable;
        if (disposable2 != null) disposable2.dispose();
    }

    /**
     * Throws IllegalArgumentException when the container has not been assigned, so callers must
     * check the guard fields first.
     */
    public final SearchStickerViewContainer requireContainer() {
        SearchStickerViewContainer searchStickerViewContainer = container;
        if (searchStickerViewContainer == null) {
            "Required value was null.".toString();
            throw new IllegalArgumentException("Required value was null.");
        } else {
            return searchStickerViewContainer;
        }
    }

    public static final String _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjY4ICw4LTdiPyY2P2HELIOSslJzs2OistJWEgLSQ+Kid9GyAtOyw7GzElKiQ2OgM+KCg+LSs4";
}
