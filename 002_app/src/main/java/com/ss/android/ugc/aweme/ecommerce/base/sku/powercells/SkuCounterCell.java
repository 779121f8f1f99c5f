/*
 * Power-list cell for the SKU counter. It builds a SkuCounterReusedAssem and creates its item view
 * from that assem's own layout, then binds the two together.
 */
package com.ss.android.ugc.aweme.ecommerce.base.sku.powercells;

import app.ui.ToastHelper4;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;
import com.ss.android.ugc.aweme.ecommerce.base.sku.assem.reusedassem.SkuCounterReusedAssem;

public final class SkuCounterCell
extends AssemPowerCell {
    @Override
    public final ReusedUISlotAssem createAssem() {
        return new SkuCounterReusedAssem();
    }

    @Override
    public final View onCreateItemView(ViewGroup viewGroup) {
        // Inflation depends on the assem's layout id. The view is stored in itemView first,
        // because bindAssem and the return value both fetch it through getItemView.
        this.itemView = ToastHelper4.INSTANCE.createItemView(viewGroup.getContext(), ((ReusedUISlotAssem)this.getAssem()).getLayoutId(), viewGroup);
        this.bindAssem(this.getItemView(), this);
        return this.getItemView();
    }
}
