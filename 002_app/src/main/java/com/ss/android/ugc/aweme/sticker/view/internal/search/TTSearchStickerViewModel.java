/*
 * Variant of the search sticker view model that differs only in how an applied search request is
 * persisted. Everything else, including the constructor wiring, comes from SearchStickerViewModel.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search;

import app.ui.DiContainer;
import app.ui.SearchRequest;
import app.ui.StickerContext;
import app.ui.StickerIdsProvider;
import app.ui.StickerPageParams;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class TTSearchStickerViewModel extends SearchStickerViewModel {

    public TTSearchStickerViewModel(LifecycleOwner lifecycleOwner,
                                    StickerContext context,
                                    StickerPageParams stickerPageParams,
                                    StickerIdsProvider stickerIdsProvider,
                                    DiContainer diContainer) {
        // The StickerIdsProvider is passed in the view parameters position of the superclass
        // constructor.
        super(lifecycleOwner, context, stickerPageParams, stickerIdsProvider, diContainer);
    }

    @Override
    public final void applyRequest(SearchRequest v) {
        // It repeats the base steps instead of calling super.applyRequest, so the request is saved
        // only through the TT save method and not through the base one.
        keywordLiveData.setValue(v.keyword);
        currentState = v;
        lastUpdateTime = System.currentTimeMillis();
        panelContext.getStickerRepository().saveSearchRequestTT(v);
    }


    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }
}
