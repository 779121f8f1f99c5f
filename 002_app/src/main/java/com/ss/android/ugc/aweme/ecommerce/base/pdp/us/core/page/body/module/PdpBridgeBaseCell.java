/*
 * Bridges view-holder classes into the assem-based list: each cell creates a list-card assem that
 * inflates getLayoutId() and builds its holder through the view-holder factory made from this
 * cell, while subclasses supply createViewHolder. On bind, the cell pushes its current adapter
 * position into that holder before normal binding runs, and getItemAt lets callers read other
 * items from the parent list.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module;

import app.ui.ActivityResolver2;
import helpers.HostActivity;
import app.ui.ListItem2;
import app.ui.ListUtils3;
import app.ui.PdpResourcePreloader;
import app.ui.PowerListView;
import helpers.ViewHolderFactory;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.assem.arch.reused.ReusedUIAssem;
import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.ecommerce.base.pdp.basicui.listitem.common.AbsFullSpanVH;

import java.util.List;

public abstract class PdpBridgeBaseCell<ITEM extends ListItem2, VH extends AbsFullSpanVH<ITEM>> extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new PdpBridgeCellAssemImlListCard<>(getLayoutId(), new ViewHolderFactory(this));
    }

    @Override
    public View onCreateItemView(ViewGroup parent) {
        Integer layoutId = getLayoutId();
        int layoutId1;
        // A non-positive layout id stops creation with IllegalArgumentException before any
        // inflation happens.
        if (layoutId > 0) {
            layoutId1 = layoutId;
        } else {
            String message = "onCreateItemView layoutId is valid!!";
            throw new IllegalArgumentException(message.toString());
        }
        HostActivity resolveActivity = ActivityResolver2.resolveActivity(parent.getContext());
        // Inflation uses the resolved Activity rather than the parent's own context; anything that
        // is not an Activity throws IllegalStateException.
        if (!(resolveActivity instanceof Activity)) {
            String message = "context is not an Activity??";
            throw new IllegalStateException(message.toString());
        }
        inflatedItemView = PdpResourcePreloader.inflate2(resolveActivity, layoutId1, parent, false);
        // bindAssem ties the inflated view to this cell's assem; it must follow inflation because
        // it reads getItemView().
        bindAssem(this.getItemView(), this);
        return getItemView();
    }

    @Override
    public final void onBindItemView(ListItem2 itemData) {
        ReusedUIAssem<?> assem = getAssem();

        // The position is written before super.onBindItemView, so the holder already has it when
        // binding runs.
        if (assem instanceof PdpBridgeCellAssemListCard) {
            PdpBridgeCellAssemListCard assemListCard = (PdpBridgeCellAssemListCard) assem;
            int bindingAdapterPosition = getBindingAdapterPosition();
            AbsFullSpanVH viewHolder = assemListCard.viewHolder;
            if (viewHolder != null) {
                viewHolder.bindPosition = bindingAdapterPosition;
            }
        }
        super.onBindItemView((ITEM) itemData);
    }

    // ===base===
    public abstract VH createViewHolder(View view);

    // 从所在的 PowerListView 中取第 index 个 item
    public final ListItem2 getItemAt(int index) {
        ViewParent parent = itemView.getParent();
        if (parent instanceof PowerListView) {
            PowerListView powerListView = (PowerListView) parent;
            List<ListItem2> listData = powerListView.getListItems();
            if (listData != null) {
                // Returns null when the parent is not a PowerListView or has no item list; the
                // index lookup itself is left to ListUtils3.
                ListItem2 item = (ListItem2) ListUtils3.getItem(index, listData);
                return item;
            }
        }
        return null;
    }
}
