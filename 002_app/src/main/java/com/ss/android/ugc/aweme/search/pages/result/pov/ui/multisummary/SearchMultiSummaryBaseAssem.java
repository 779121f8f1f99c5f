/*
 * Base slot for search summary cards that may hold a horizontal list of videos. A subclass that
 * also implements PhotoCellSpec gets a PowerListView set up in onViewCreated from its hooks, and
 * each bind resizes that list, swaps its item decoration and fills it through loadItems.
 * Multi-document items instead start LoadDetailCoroutine, and onItemBound always runs last. The
 * ability host comes from a lazy value or from AbilityLocator depending on featureFlag, and it is
 * stored as a tag on the list. onViewCreated must run before onBind, because every list step is
 * skipped while recyclerView is null.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.multisummary;

import app.ui.AbilityHost;
import app.ui.AbilityLocator;
import app.ui.AdapterWrapper;
import app.ui.AiMojiSyncFactory;
import app.ui.AssemBindable;
import app.ui.BaseListItem;
import app.ui.CoroutineLauncher;
import app.ui.DispatcherConfig;
import app.ui.FeatureFlags52;
import app.ui.ItemDecoration;
import app.ui.ItemIdSource;
import app.ui.KProperty;
import app.ui.KeyboardUtils2;
import app.ui.LazyDataSourceInit;
import app.ui.LazyFactory;
import app.ui.LazyValue;
import app.ui.ListItem2;
import app.ui.ListState2;
import app.ui.LoadDetailCoroutine;
import app.ui.LoadItemsCoroutine;
import app.ui.MarginConfig;
import app.ui.PhotoCellSpec;
import app.ui.PowerListView;
import app.ui.PropertyReference;
import app.ui.RecyclerAdapter;
import app.ui.ScrollPadding;
import app.ui.SpaceItemDecoration;
import app.ui.ViewUtils;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.Arrays;
import java.util.List;

import online.lihon.tiktok.R;

public abstract class SearchMultiSummaryBaseAssem<ITEM extends ItemIdSource> extends ReusedUISlotAssem<SearchMultiSummaryBaseAssem<ITEM>> implements AssemBindable {
    public AbilityHost abilityHost;
    public AdapterWrapper<Aweme> adapterWrapper;
    /**
     * Created once in loadItems by double-checked locking; volatile so that other threads see a
     * fully published value.
     */
    public volatile DispatcherConfig dispatcherConfig;
    /**
     * Non-null only when featureFlag is negative; both read paths check the flag before using it.
     */
    public final LazyValue lazyAbilityHost;
    public ItemDecoration itemDecoration;
    public PowerListView recyclerView;
    public ITEM item;
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * Read once when the instance is built and before the constructor body runs, so the
     * constructor and later lookups agree on which ability host path applies.
     */
    public final int featureFlag = FeatureFlags52.value;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new PropertyReference(SearchMultiSummaryBaseAssem.class, "dispatchers", "getDispatchers()Lcom/ss/android/ugc/aweme/utils/dispatchers/TTDispatchers;", 0);
        $$delegatedProperties = properties;
    }

    public abstract void setupView(View view);

    /**
     * Remembers the item, rebuilds list size and spacing for PhotoCellSpec subclasses, starts
     * loading, and finally calls onItemBound.
     */
    public void onBind(ITEM item) {
        ItemDecoration decoration;
        this.item = item;
        if (this instanceof PhotoCellSpec) {
            PowerListView powerListView = this.recyclerView;
            if (powerListView != null) {
                PhotoCellSpec photoCellSpec = (PhotoCellSpec) this;
                MarginConfig marginConfig = photoCellSpec.getPresenter(item);
                ViewGroup.LayoutParams layoutParams = powerListView.getLayoutParams();
                // Reuses existing margin params when possible; otherwise it creates params with
                // MATCH_PARENT width and the current height, or WRAP_CONTENT when the list has no
                // params.
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams == null) {
                    ViewGroup.LayoutParams layoutParams2 = powerListView.getLayoutParams();
                    marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, layoutParams2 == null ? -2 : layoutParams2.height);
                }
                // Width is forced to MATCH_PARENT even on reused params.
                marginLayoutParams.width = -1;
                if (marginConfig != null) {
                    marginLayoutParams.setMarginStart(marginConfig.margin);
                    marginLayoutParams.setMarginEnd(marginConfig.margin);
                }
                ViewUtils.setLayoutParams(powerListView, marginLayoutParams);
                // The previous decoration has to be removed first, or each rebind would stack
                // another one and add its spacing again.
                ItemDecoration itemDecoration = this.itemDecoration;
                if (itemDecoration != null) {
                    powerListView.removeItemDecoration(itemDecoration);
                }
                if (marginConfig != null) {
                    // Only half of itemGap is passed on, using integer division, so 12 becomes 6
                    // and 7 becomes 3.
                    decoration = new SpaceItemDecoration(marginConfig.edgeSpacing, marginConfig.itemGap / 2);
                    powerListView.addItemDecoration(decoration);
                } else {
                    decoration = photoCellSpec.getItemDecoration();
                    if (decoration != null) {
                        powerListView.addItemDecoration(decoration);
                    }
                }
                // Stored even when null, so the next bind knows there is nothing to remove.
                this.itemDecoration = decoration;
                powerListView.invalidateItemDecorations();
                powerListView.requestLayout();
            }
        }
        // Multi-document items load their details asynchronously in the lifecycle scope;
        // single-document items go through loadItems right away.
        if (item.isMultiDoc()) {
            CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new LoadDetailCoroutine(this, item, null), 3);
        } else {
            loadItems(item);
        }
        onItemBound(item);
    }

    /**
     * Returns the same host that onViewCreated tags on the list: the lazy value when featureFlag
     * is negative, otherwise the cached AbilityLocator result, which is looked up again only while
     * the cache is empty.
     */
    public static final AbilityHost getDataHolder(SearchMultiSummaryBaseAssem searchMultiSummaryBaseAssem) {
        AbilityHost abilityHost;
        if (searchMultiSummaryBaseAssem.featureFlag < 0) {
            return (AbilityHost) searchMultiSummaryBaseAssem.lazyAbilityHost.getValue();
        }
        AbilityHost abilityHost2 = searchMultiSummaryBaseAssem.abilityHost;
        if (abilityHost2 != null) {
            abilityHost = abilityHost2;
        } else {
            abilityHost = AbilityLocator.locate(searchMultiSummaryBaseAssem);
            searchMultiSummaryBaseAssem.abilityHost = abilityHost;
        }
        return abilityHost;
    }

    public SearchMultiSummaryBaseAssem() {
        LazyValue lazyValue = null;
        // The lazy holder is created only on the negative-flag path, matching the checks in
        // getDataHolder and onViewCreated.
        if (this.featureFlag < 0) {
            lazyValue = LazyFactory.lazy(new LazyDataSourceInit(this));
        }
        this.lazyAbilityHost = lazyValue;
    }

    /**
     * Applies the subclass's getViewType value as top padding when true and zero when false; does
     * nothing without PhotoCellSpec or before the list exists.
     */
    public final void updateTopSpacing(boolean z) {
        if (this instanceof PhotoCellSpec) {
            if (z) {
                PowerListView powerListView = this.recyclerView;
                if (powerListView != null) {
                    ScrollPadding.applyPadding(((PhotoCellSpec) this).getViewType(), powerListView);
                    return;
                }
                return;
            }
            PowerListView powerListView2 = this.recyclerView;
            if (powerListView2 != null) {
                ScrollPadding.applyPadding(0, powerListView2);
            }
        }
    }

    public final void loadItems(ITEM item) {
        if (this instanceof PhotoCellSpec) {
            PowerListView powerListView = this.recyclerView;
            if (powerListView != null) {
                RecyclerAdapter adapter = powerListView.getAdapter();
                if (adapter != null) {
                    // Wraps the list's current adapter; unBind drops this wrapper again.
                    this.adapterWrapper = new AdapterWrapper<>(adapter);
                }
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
                DispatcherConfig dispatcherConfig = this.dispatcherConfig;
                // The second read inside the lock stops two threads from each creating their own
                // DispatcherConfig.
                if (dispatcherConfig == null) {
                    synchronized (this) {
                        dispatcherConfig = this.dispatcherConfig;
                        if (dispatcherConfig == null) {
                            DispatcherConfig dispatcherConfig2 = (DispatcherConfig) AiMojiSyncFactory.create();
                            this.dispatcherConfig = dispatcherConfig2;
                            dispatcherConfig = dispatcherConfig2;
                        }
                    }
                }
                // The load coroutine runs on the config's dispatcher, and getItems is applied
                // right after the launch without waiting for it.
                CoroutineLauncher.launch(lifecycleScope, dispatcherConfig.dispatcher, null, new LoadItemsCoroutine(this, item, null), 2);
                ListState2<ListItem2> state = powerListView.getState();
                if (state != null) {
                    state.setItems(((PhotoCellSpec) this).getItems(item), null);
                }
                // Scrolling happens after the items are set, so the focus position refers to the
                // new list.
                powerListView.scrollToPosition(item.getFocusPosition());
            }
        }
    }

    @Override
    public final boolean canBind(Object obj) {
        return true;
    }

    public void onItemBound(ITEM item) {
    }

    @Override
    public final void onPreBind(Object obj) {
    }

    @Override
    public final void onRecycle() {
    }

    @Override
    public final void unBind() {
        this.adapterWrapper = null;
    }

    @Override
    public void onBind(Object obj) {
        // The cast to ItemIdSource fails fast for other objects; the cast to ITEM is unchecked
        // after erasure.
        onBind((ITEM) ((ItemIdSource) obj));
    }

    @Override
    public void onViewCreated(View view) {
        AbilityHost abilityHost;
        if (this instanceof PhotoCellSpec) {
            PhotoCellSpec photoCellSpec = (PhotoCellSpec) this;
            PowerListView createViewHolder = photoCellSpec.createViewHolder(view);
            this.recyclerView = createViewHolder;
            if (createViewHolder != null) {
                createViewHolder.setNestedScrollingEnabled(false);
                KeyboardUtils2.setSpacing(photoCellSpec.getLayoutId(), createViewHolder);
                // Orientation 0 is LinearLayoutManager.HORIZONTAL, and the layout is not reversed.
                createViewHolder.setLayoutManager(new LinearLayoutManager(view.getContext(), 0, false));
                Class[] cellClasses = photoCellSpec.getCellClasses();
                // Passes a copy of the array so the list never shares the subclass's array.
                createViewHolder.setCellClasses(Arrays.copyOf(cellClasses, cellClasses.length));
                ItemDecoration itemDecoration = photoCellSpec.getItemDecoration();
                this.itemDecoration = itemDecoration;
                if (itemDecoration != null) {
                    createViewHolder.addItemDecoration(itemDecoration);
                }
                if (this.featureFlag < 0) {
                    abilityHost = (AbilityHost) this.lazyAbilityHost.getValue();
                } else {
                    AbilityHost abilityHost2 = this.abilityHost;
                    if (abilityHost2 != null) {
                        abilityHost = abilityHost2;
                    } else {
                        abilityHost = AbilityLocator.locate(this);
                        this.abilityHost = abilityHost;
                    }
                }
                // Tags the list with the ability host under R.id.snm, resolved the same way as in
                // getDataHolder.
                createViewHolder.setTag(R.id.snm, abilityHost);
                // Top padding starts at getViewType; updateTopSpacing may later reset it to zero.
                ScrollPadding.applyPadding(photoCellSpec.getViewType(), createViewHolder);
            }
        }
        // setupView runs for every subclass, after the list setup when there is one.
        setupView(view);
    }

    /**
     * Payloads are ignored and the full item is rebound through onBind(Object).
     */
    @Override
    public final void bindWithPayloads(BaseListItem item, List list) {
        ((AssemBindable) this).onBind(item);
    }
}
