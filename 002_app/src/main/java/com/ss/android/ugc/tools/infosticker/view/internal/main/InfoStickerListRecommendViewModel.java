/*
 * Declares an Effect-typed category repository and category loader. Its list, state and category
 * getters, and getExtraData, all return null, so callers get no LiveData from it. onEvent reacts
 * only to StickerRemoveEvent, by calling refresh. refresh and loadMore return at once after the
 * view model is destroyed, and onCleared disposes the bag if one is set.
 */
package com.ss.android.ugc.tools.infosticker.view.internal.main;

import app.ui.CategoryLoader2;
import app.ui.CategoryRepository;
import helpers.DisposableBag;
import app.ui.LoadState16;
import app.ui.StateEvent3;
import app.ui.StickerRemoveEvent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryResponse;
import com.ss.android.ugc.effectmanager.effect.model.StickerSetCategory;
import com.ss.android.ugc.tools.view.base.HumbleViewModel;

import java.util.List;

import kotlin.Pair;

public final class InfoStickerListRecommendViewModel extends HumbleViewModel implements CategoryRepository<Effect>, CategoryLoader2<EffectCategoryResponse, Effect> {
    /**
     * Disposed and set to null by onCleared.
     */
    public DisposableBag disposable;

    @Override
    public final void loadMore() {
        // After destruction the call returns here.
        if (isDestroyed()) return;
        throw null;
    }

    protected InfoStickerListRecommendViewModel() {
        // The superclass is given null instead of a lifecycle owner.
        super(null);
    }

    @Override
    public final void onCategoryChanged(StickerSetCategory scrollCategory) {
    }

    @Override
    public final LiveData<Object> getExtraData() {
        return null;
    }

    @Override
    public final void refresh() {
        // After destruction the call returns here.
        if (isDestroyed()) return;
        throw null;
    }

    @Override
    public final LiveData<List<Effect>> getItems() {
        return null;
    }

    @Override
    public final LiveData<LoadState16> getRefreshState() {
        return null;
    }

    @Override
    public final LiveData<List<Pair<EffectCategoryResponse, List<Effect>>>> getCategories() {
        return null;
    }

    @Override
    public final LiveData<LoadState16> getLoadMoreState() {
        return null;
    }

    @Override
    public final void onLoadStarted() {
    }

    @Override
    public final void onEvent(StateEvent3 event) {
        // Only a sticker-removal event triggers a refresh; every other event is ignored.
        if (event instanceof StickerRemoveEvent) {
            refresh();
        }
    }

    @Override
    public final void onCleared() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        super.onStateChanged(owner, event);
    }
}
