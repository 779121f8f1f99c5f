/*
 * Scrolling content list of the one-stop page, backed by a PowerListView. onViewCreated registers
 * the cell types, optionally binds the list to this lifecycle, subscribes two observers to
 * OneStopPageVM (one for the item list, one for a position) and attaches a scroll listener.
 * onDestroy walks the list's items and releases the kit host held by each on-screen flash cell.
 * Every step that touches the list checks for null first, because the list id may be absent from
 * the layout.
 */
package com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.assem;

import app.ui.DelegatedProperty;
import app.ui.PropertyRef;
import app.ui.ReflectionHelper;
import app.ui.KClassRef;
import app.ui.ListUtils;
import app.ui.NoopComponentMarker;
import app.ui.DslBuilderHolder;
import app.ui.DslBuilder;
import app.ui.AssemVMFactory;
import app.ui.SubscribeHelper;
import app.ui.PowerListView;
import app.ui.KitHost;
import app.ui.CreativeToolHolder;
import app.ui.SparkFlashItem;
import app.ui.ContentListItemsSelector;
import app.ui.ContentListPositionObserver;
import app.ui.ContentListPositionSelector;
import app.ui.ContentListItemsObserver;
import app.ui.ContentListScrollListener;
import app.ui.ContentListVmKeyFactory;
import app.ui.ContentListVmArgsFactory;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.comp.api.pcs.infra.flashcomponent.item.SparkFlashPowerCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.CtaButtonCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.CtaButtonListCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.MainPageHeaderCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.PlaybookListCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.SpacerCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.cell.promotioncard.PromotionCardCell;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.onestopshop.vm.OneStopPageVM;
import com.bytedance.android.livesdkapi.host.IHostCreativeTool;
import com.bytedance.assem.arch.view.UISlotAssem;
import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import java.util.ArrayList;

import online.lihon.tiktok.R;

public final class OneStopMainContentListAssem extends UISlotAssem {
    public static final DelegatedProperty<Object>[] $$delegatedProperties;
    public int extraCount;
    public int maxVisibleCount = 99;
    public int minVisibleCount = 99;
    public int pendingPosition;
    /**
     * Null before onViewCreated, and still null afterwards if the layout lacks the list id.
     */
    public PowerListView recyclerView;
    public final AssemVMLazy vm$delegate;

    static {
        DelegatedProperty[] properties = new DelegatedProperty[1];
        PropertyRef vmProperty = new PropertyRef(OneStopMainContentListAssem.class, "vm", "getVm()Lcom/bytedance/android/livesdk/comp/impl/pcs/business/growth/onestopshop/vm/OneStopPageVM;", 0);
        ReflectionHelper.FACTORY.getClass();
        properties[0] = vmProperty;
        $$delegatedProperties = properties;
    }

    public OneStopMainContentListAssem() {
        NoopComponentMarker noopComponentMarker = NoopComponentMarker.INSTANCE;
        KClassRef orCreateKotlinClass = ReflectionHelper.getOrCreateKotlinClass(OneStopPageVM.class);
        DslBuilder dslBuilder = DslBuilderHolder.defaultBuilder;
        // The view model is not read here. getVm resolves it through this delegate when it is
        // first needed.
        this.vm$delegate = AssemVMFactory.createViewModelLazy(this, AssemVMFactory.resolveScope(this, orCreateKotlinClass), noopComponentMarker, dslBuilder, new ContentListVmKeyFactory(orCreateKotlinClass), ContentListVmArgsFactory.INSTANCE, null, true);
    }

    public final OneStopPageVM getVm() {
        return (OneStopPageVM) this.vm$delegate.getValue();
    }

    @Override
    public void onDestroy() {
        PowerListView powerListView;
        super.onDestroy();
        // Kit hosts are released only for flash cells that currently have a view holder. For items
        // [header, flash, spacer], only index 1 is looked up. A flash item that is off screen has
        // no holder, so nothing is done for it.
        if ((powerListView = this.recyclerView) != null) {
            int i = 0;
            // The item list is cast to ArrayList, so any other List implementation would fail with
            // ClassCastException here.
            for (Object obj : (ArrayList) powerListView.getState().getItems()) {
                int i2 = i + 1;
                // The index can only go negative after an int wraps past Integer.MAX_VALUE, and
                // that case is handed to ListUtils.throwIndexOverflow.
                if (i < 0) {
                    ListUtils.throwIndexOverflow();
                    throw null;
                } else if (!(obj instanceof SparkFlashItem)) {
                    // Items that are not flash items only advance the index.
                    i = i2;
                } else {
                    // Release the flash cell's kit host before the list goes away
                    RecyclerView.ViewHolder findViewHolderForAdapterPosition = powerListView.findViewHolderForAdapterPosition(i);
                    // A holder of any other type at that position is treated the same as having no
                    // holder.
                    if (!(findViewHolderForAdapterPosition instanceof SparkFlashPowerCell)) {
                        findViewHolderForAdapterPosition = null;
                    }
                    SparkFlashPowerCell sparkFlashPowerCell = (SparkFlashPowerCell) findViewHolderForAdapterPosition;
                    if (sparkFlashPowerCell != null) {
                        KitHost kitHost = sparkFlashPowerCell.kitHost;
                        if (kitHost != null) {
                            kitHost.release(true);
                        }
                        // The reference is cleared even when kitHost was already null, so the cell
                        // never keeps a released host.
                        sparkFlashPowerCell.kitHost = null;
                    }
                    i = i2;
                }
            }
        }
    }

    @Override // com.bytedance.assem.arch.view.UISlotAssem
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        PowerListView powerListView = (PowerListView) view.findViewById(R.id.sn9);
        this.recyclerView = powerListView;
        if (powerListView != null) {
            // Cell types are registered before the subscriptions below, which hand the view
            // model's items to the list observers.
            powerListView.registerCells(MainPageHeaderCell.class, PromotionCardCell.class, CtaButtonCell.class, SpacerCell.class, PlaybookListCell.class, CtaButtonListCell.class);
        }
        PowerListView powerListView2 = this.recyclerView;
        if (powerListView2 != null) {
            powerListView2.registerCells(SparkFlashPowerCell.class);
        }
        PowerListView powerListView3 = this.recyclerView;
        if (powerListView3 != null) {
            IHostCreativeTool iHostCreativeTool = CreativeToolHolder.creativeTool;
            // The lifecycle owner is set only when a host creative tool exists and reports it as
            // enabled. Otherwise the list keeps whatever owner it already had.
            if (iHostCreativeTool != null && iHostCreativeTool.isLifecycleOwnerEnabled()) {
                powerListView3.setLifecycleOwner(this);
            }
        }
        // Two independent subscriptions: one for the item list and one for a position value. Each
        // observer holds this assem.
        SubscribeHelper.selectSubscribe(this, getVm(), ContentListItemsSelector.INSTANCE, null, new ContentListItemsObserver(this), 6);
        SubscribeHelper.selectSubscribe(this, getVm(), ContentListPositionSelector.INSTANCE, null, new ContentListPositionObserver(this), 6);
        RecyclerView recyclerView2 = this.recyclerView;
        RecyclerView.LayoutManager layoutManager = recyclerView2 != null ? recyclerView2.getLayoutManager() : null;
        // The layout manager is read once, here. If it is not a LinearLayoutManager, or if the
        // list is null, the scroll listener receives null.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) (!(layoutManager instanceof LinearLayoutManager) ? null : layoutManager);
        PowerListView powerListView4 = this.recyclerView;
        if (powerListView4 != null) {
            powerListView4.addOnScrollListener(new ContentListScrollListener(linearLayoutManager, this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.g74;
    }
}
