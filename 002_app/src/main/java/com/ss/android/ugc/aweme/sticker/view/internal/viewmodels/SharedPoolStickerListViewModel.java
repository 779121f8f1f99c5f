/*
 * Supplies the effects to prefetch and preload around a sticker page, reading them from the
 * repository's cached category effects instead of the parent's effectListLiveData. Both overrides
 * find the category by the page's categoryIndex, look up its key and cached model, then pass that
 * category's effect list and the page's startIndex to EffectCategoryHelper. getPrefetchEffects
 * returns the prefetch picks and writes the preload picks into the page's extras bundle under
 * "preload_effect_ids", so callers read the bundle after the call.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels;

import app.ui.CategoryEffectRepository;
import app.ui.DiContainer;
import app.ui.EffectCategoryHelper;
import app.ui.EffectDataApi;
import app.ui.EmptyList;
import app.ui.ItemEventsHandler;
import app.ui.StatesStoreFactory;
import app.ui.StickerPage;
import app.ui.StickerPageParams;
import app.ui.StickerPanelPresenter;

import android.os.BaseBundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.sticker.view.internal.pager.pages.StickerCategoryFragment;
import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * Sticker list whose prefetch and preload effects are read from the repository's
 * cached category effects instead of the list's own live data.
 */
public class SharedPoolStickerListViewModel extends StickerListViewModel {
    public SharedPoolStickerListViewModel(StickerCategoryFragment fragment,
                                          DiContainer diContainer,
                                          StickerPageParams pageParams,
                                          StickerPanelPresenter stickerContext,
                                          StatesStoreFactory stateFactory,
                                          ItemEventsHandler itemEventsHandler) {
        // The flag word 64 has bit 32 clear, so the given stateFactory is kept. Its bit 64 is set,
        // so the parent forces filterBusiness to false whatever boolean is passed here.
        super(fragment, stickerContext, pageParams, itemEventsHandler, diContainer, stateFactory, false, 64);
    }

    @Override
    public final List<Effect> getPrefetchEffects(StickerPage<Effect> page, int prefetchCount, int preloadCount, int preloadDelta, int prefetchDelta) {

        // startIndex anchors the selection inside the category's effects, and categoryIndex
        // chooses which cached category supplies them.
        int position = page.startIndex;
        int tabPosition = page.categoryIndex;

        EffectDataApi api = panelContext.getStickerRepository().getHandle();

        List<EffectCategoryModel> categoriesList = CategoryEffectRepository.getCategories(api);

        ArrayList prefetchEffectsResult = new ArrayList();
        ArrayList preloadEffectsResult = new ArrayList();

        // The strict checks exclude index 0 and any index at or past the cached category count.
        // Both cases skip to the bundle step with empty lists, so an empty prefetch list is
        // returned and an empty preload array is stored.
        if (tabPosition > 0 && categoriesList.size() > tabPosition) {
            EffectCategoryModel categoryModel = ListProtector.get(categoriesList, tabPosition);
            // Each lookup below can return EmptyList early, and in that case the extras bundle is
            // left untouched.
            String key = categoryModel.getKey();
            if (key == null) { return EmptyList.INSTANCE; }

            CategoryEffectModel categoryEffectModel = CategoryEffectRepository.getCategoryModel(api, key);
            if (categoryEffectModel == null) { return EmptyList.INSTANCE; }

            List categoryEffects = categoryEffectModel.getEffects();
            if (categoryEffects == null || categoryEffects.isEmpty()) { return EmptyList.INSTANCE; }

            // A count of 1 uses the single-item helper, whose pair sides may be null, so each side
            // is checked. Any other count uses the range helper, whose sides are collections added
            // whole.
            if (prefetchCount == 1) {
                Pair prePrefetchEffectPair = EffectCategoryHelper.singlePairBefore(categoryEffects, position);
                Object prefetchEffect = prePrefetchEffectPair.getFirst();
                if (prefetchEffect != null) {
                    prefetchEffectsResult.add(prefetchEffect);
                }

                Object preloadEffect = prePrefetchEffectPair.getSecond();
                if (preloadEffect != null) {
                    preloadEffectsResult.add(preloadEffect);
                }
            } else {
                // Before the position, prefetchCount is paired with preloadDelta. After it,
                // preloadCount is paired with prefetchDelta, the same pairing the parent class
                // uses.
                Pair prePrefetchEffectPair = EffectCategoryHelper.rangePairBefore(categoryEffects, position, prefetchCount, preloadDelta);

                prefetchEffectsResult.addAll((Collection)prePrefetchEffectPair.getFirst());
                preloadEffectsResult.addAll((Collection)prePrefetchEffectPair.getSecond());
            }

            // The after-position pass appends to the same two lists, so each result holds the
            // before-items first, then the after-items.
            if (preloadCount == 1) {
                Pair afterPrefetchEffectPair = EffectCategoryHelper.singlePairAfter(categoryEffects, position);
                Object prefetchEffect = afterPrefetchEffectPair.getFirst();
                if (prefetchEffect != null) {
                    prefetchEffectsResult.add(prefetchEffect);
                }

                Object preloadEffect = afterPrefetchEffectPair.getSecond();
                if (preloadEffect != null) {
                    preloadEffectsResult.add(preloadEffect);
                }
            } else {
                Pair rangePair = EffectCategoryHelper.rangePairAfter(categoryEffects, position, preloadCount, prefetchDelta);

                prefetchEffectsResult.addAll((Collection)rangePair.getFirst());
                preloadEffectsResult.addAll((Collection)rangePair.getSecond());
            }

        }

        // Only the preload picks go into the bundle, because the prefetch picks are the return
        // value. When extras is null, the preload picks are dropped.
        BaseBundle bundle = page.extras;

        if (bundle != null) {
            String[] preloadEffectsArray = (String[])preloadEffectsResult.toArray(new String[0]);
            bundle.putStringArray("preload_effect_ids", preloadEffectsArray);
        }

        return prefetchEffectsResult;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        super.onStateChanged(source, event);
    }

    /**
     * A delta of 1 returns a one-element list with the effect at startIndex. Any other delta
     * returns effectsAt's run from that position. Both use the same category lookup and early
     * empty returns as getPrefetchEffects.
     */
    @Override
    public final List<Effect> getPreloadEffects(StickerPage<Effect> page, int delta) {
        int position = page.startIndex;
        int tabPosition = page.categoryIndex;

        EffectDataApi api = panelContext.getStickerRepository().getHandle();
        List<EffectCategoryModel> categoriesList = CategoryEffectRepository.getCategories(api);

        // As in prefetch, category index 0 and out-of-range indexes give EmptyList.
        if (tabPosition > 0 && categoriesList.size() > tabPosition) {
            EffectCategoryModel categoryModel = ListProtector.get(categoriesList, tabPosition);
            String key = categoryModel.getKey();
            if (key == null) { return EmptyList.INSTANCE; }

            CategoryEffectModel categoryEffectModel = CategoryEffectRepository.getCategoryModel(api, key);
            if (categoryEffectModel == null) { return EmptyList.INSTANCE; }

            List categoryEffects = categoryEffectModel.getEffects();
            if (categoryEffects == null || categoryEffects.isEmpty()) { return EmptyList.INSTANCE; }

            if (delta == 1) {
                return Collections.singletonList(EffectCategoryHelper.effectAt(panelContext, categoryEffects, position));
            }

            return EffectCategoryHelper.effectsAt(panelContext, categoryEffects, position, delta);
        }

        return EmptyList.INSTANCE;
    }
}
