/*
 * Base view model for a sticker list page that loads one category's effects and publishes them
 * through the parent's effectListLiveData and stateLiveData. setCategory starts a category fetch
 * observed under the page's lifecycle by categoryObserver. handleCategoryResult maps a resource
 * status to a LoadState, can drop business effects, and hands a non-empty list to updateEffects.
 * updateEffects fills the indexed effect list and publishes the list. getPrefetchEffects and
 * getPreloadEffects read the published list to pick effects around a page's start position.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels;

import app.ui.DiContainer;
import app.ui.EffectCategoryHelper;
import app.ui.EffectService;
import app.ui.EmptyList;
import app.ui.ItemEventsHandler;
import app.ui.LoadState;
import app.ui.MutableEffectList;
import app.ui.Resource;
import app.ui.ResourceStatus;
import app.ui.StatesStoreFactory;
import app.ui.StickerPage;
import app.ui.StickerPageParams;
import app.ui.StickerPanelPresenter;
import app.ui.StickerStateImpl;

import app.lambdas.StickerObserver;

import android.os.BaseBundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.text.b0;

public abstract class StickerListViewModel extends BaseStickerListViewModel {
    public final LifecycleOwner lifecycleOwner;
    public final boolean filterBusiness;
    /**
     * Created once in the constructor and reused for every setCategory fetch.
     */
    public final StickerObserver categoryObserver;

    public StickerListViewModel(LifecycleOwner lifecycleOwner, StickerPanelPresenter panelContext, StickerPageParams pageParams, ItemEventsHandler itemEventsHandler, DiContainer diContainer, StatesStoreFactory stateFactory, boolean filterBusiness, int defaultStateFactory) {
        // Bit 32 of the flag word replaces the given stateFactory with a new StickerStateImpl over
        // the repository's state source, and bit 64 forces filterBusiness off. Example: 64 keeps
        // stateFactory and disables filtering, and 96 does both.
        super(lifecycleOwner, diContainer, pageParams, panelContext, (defaultStateFactory & 32) != 0 ? new StickerStateImpl(panelContext.getStickerRepository().getStateSource(), (EffectService)null) : stateFactory, itemEventsHandler);
        filterBusiness = (defaultStateFactory & 64) != 0 ? false : filterBusiness;

        this.lifecycleOwner = lifecycleOwner;
        this.filterBusiness = filterBusiness;
        this.categoryObserver = new StickerObserver(this, 154);
    }

    @Override
    public void setCategory(String category) {
        // Returns without starting a fetch when b0.LJJJJIZL(category) is true.
        if (b0.LJJJJIZL(category)) { return; }

        panelContext.getStickerRepository().getHandle().fetchCategoryEffects(category, null, true, false).observe(lifecycleOwner, categoryObserver);
    }

    /**
     * Same selection as the shared-pool subclass, but over the current value of
     * effectListLiveData. A null list or a null helper pair adds nothing. Before-position items
     * come first, then after-position items.
     */
    @Override
    public List<Effect> getPrefetchEffects(StickerPage<Effect> page, int prefetchCount, int preloadCount, int preloadDelta, int prefetchDelta) {
        ArrayList prefetchEffectsResult = new ArrayList();
        ArrayList preloadEffectsResult = new ArrayList();
        List effects;

        // Before the position, prefetchCount is paired with preloadDelta. The after pass pairs
        // preloadCount with prefetchDelta.
        if (prefetchCount == 1) {
            effects = super.effectListLiveData.getValue();
            if (effects != null) {
                Pair effectsPair = EffectCategoryHelper.singlePairBefore(effects, page.startIndex);
                if (effectsPair != null) {
                    Object prefetchEffect = effectsPair.getFirst();
                    if (prefetchEffect != null) {
                        prefetchEffectsResult.add(prefetchEffect);
                    }

                    Object preloadEffect = effectsPair.getSecond();
                    if (preloadEffect != null) {
                        preloadEffectsResult.add(preloadEffect);
                    }
                }
            }
        } else {
            effects = super.effectListLiveData.getValue();
            if (effects != null) {
                Pair effectsPair = EffectCategoryHelper.rangePairBefore(effects, page.startIndex, prefetchCount, preloadDelta);
                if (effectsPair != null) {
                    prefetchEffectsResult.addAll((Collection) effectsPair.getFirst());
                    preloadEffectsResult.addAll((Collection) effectsPair.getSecond());
                }
            }
        }

        if (preloadCount == 1) {
            effects = super.effectListLiveData.getValue();
            if (effects != null) {
                Pair afterPair = EffectCategoryHelper.singlePairAfter(effects, page.startIndex);
                if (afterPair != null) {
                    Object prefetchEffect = afterPair.getFirst();
                    if (prefetchEffect != null) {
                        prefetchEffectsResult.add(prefetchEffect);
                    }

                    Object preloadEffect = afterPair.getSecond();
                    if (preloadEffect != null) {
                        preloadEffectsResult.add(preloadEffect);
                    }
                }
            }
        } else {
            effects = super.effectListLiveData.getValue();
            if (effects != null) {
                Pair rangePair = EffectCategoryHelper.rangePairAfter(effects, page.startIndex, preloadCount, prefetchDelta);
                if (rangePair != null) {
                    prefetchEffectsResult.addAll((Collection) rangePair.getFirst());
                    preloadEffectsResult.addAll((Collection) rangePair.getSecond());
                }
            }
        }

        // Only the preload picks are stored, under "preload_effect_ids", and the prefetch picks
        // are returned. A null extras drops the preload picks.
        BaseBundle bundle = page.extras;
        if (bundle != null) {
            String[] preloadEffectsArray = (String[]) preloadEffectsResult.toArray(new String[0]);
            bundle.putStringArray("preload_effect_ids", preloadEffectsArray);
        }

        return prefetchEffectsResult;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) { super.onStateChanged(source, event); }

    /**
     * A delta other than 1 returns effectsAt's result, or EmptyList when the list or the result is
     * null. A delta of 1 returns a one-element list, and that element is null when no effect list
     * has been published yet.
     */
    @Override
    public List<Effect> getPreloadEffects(StickerPage<Effect> page, int delta) {
        List effectsResult;
        if (delta != 1) {
            List allEffects = effectListLiveData.getValue();

            if (allEffects != null) {
                effectsResult = EffectCategoryHelper.effectsAt(panelContext, allEffects, page.startIndex, delta);

                if (effectsResult != null) {
                    return effectsResult;
                }
            }

            return EmptyList.INSTANCE;
        }

        List allEffects = effectListLiveData.getValue();

        if (allEffects != null) {
            effectsResult  = (List)Collections.singletonList(EffectCategoryHelper.effectAt(panelContext, allEffects, page.startIndex));
        } else {
            effectsResult  = (List)Collections.singletonList(null);
        }

        return effectsResult;
    }

    /**
     * Picks its target by featureLevel. A negative level writes into the list held by
     * effectListSource. Otherwise it writes into effectList, which is created from
     * createDefaultIndexer on first use. The effects are inserted at index 0, ahead of any entries
     * already there, and then the same list is published.
     */
    public void updateEffects(List<? extends Effect> list) {
        MutableEffectList target;
        if (super.featureLevel < 0) {
            target = (MutableEffectList)super.effectListSource.getValue();
        } else {
            if (super.effectList == null) {
                super.effectList = createDefaultIndexer();
            }
            target = (MutableEffectList) super.effectList;
        }

        target.insertEffects(0, list);
        super.effectListLiveData.setValue(list);
    }

    /**
     * LOADING only sets the state. ERROR sets the error state and keeps the previous effect list.
     * SUCCESS filters the effects and publishes them. A null status or any other value changes
     * nothing.
     */
    public void handleCategoryResult(Resource<CategoryEffectModel> resource) {
        List list;
        ResourceStatus status = resource.status;

        if (status != null) {
            switch((ResourceStatus)status) {
                case LOADING:
                    super.stateLiveData.setValue(LoadState.LOADING);
                    break;
                case ERROR:
                    super.stateLiveData.setValue(LoadState.ERROR);
                    return;
                case SUCCESS: {
                    list = null;

                    CategoryEffectModel model = resource.model;
                    if (model != null) {
                        list = model.getEffects();
                    }
                    
                    // With filterBusiness on, a new list keeps only the effects whose isBusiness()
                    // is false, in their original order.
                    if (filterBusiness) {
                        if (list != null) {
                            Collection destinationCollection = (Collection) new ArrayList();
                            Iterator iterator = list.iterator();

                            while (iterator.hasNext()) {
                                Effect item = (Effect) iterator.next();
                                if (!item.isBusiness()) {
                                    destinationCollection.add(item);
                                }
                            }

                            list = (List) destinationCollection;
                        }
                    }

                    // A missing model, a null list or a list emptied by filtering all give EMPTY
                    // and publish EmptyList without calling updateEffects. Example: three effects
                    // that are all business, with filtering on, end here.
                    if (model == null || list == null || list.isEmpty()) {
                        super.stateLiveData.setValue(LoadState.EMPTY);
                        super.effectListLiveData.setValue(EmptyList.INSTANCE);
                        return;
                    }

                    // The state is set to NONE before the list is published, so observers see the
                    // final state alongside the new effects.
                    super.stateLiveData.setValue(LoadState.NONE);
                    updateEffects(list);
                    return;
                }
                default:
                    return;
            }
        }
    }
}
