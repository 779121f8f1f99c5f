/*
 * Base cell that inflates the layout named by its assem through PdpResourcePreloader and binds the
 * assem to the resulting view.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.module;

import app.ui.ActualReceiver;
import app.ui.ListItem2;
import app.ui.PdpResourcePreloader;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public abstract class PdpAssemPowerCell<ASSEM extends ReusedUISlotAssem<? extends ActualReceiver>, T extends ListItem2> extends AssemPowerCell<ASSEM, T> {
    @Override
    public final View onCreateItemView(ViewGroup parent) {
        ReusedUISlotAssem<?> assem = (ReusedUISlotAssem<?>) getAssem();
        // The layout id comes from the assem, so each subclass's assem decides what the cell
        // shows; the view must exist before bindAssem reads it.
        inflatedItemView = PdpResourcePreloader.inflate2(parent.getContext(), assem.getLayoutResId(), parent, false);
        bindAssem(this.getItemView(), this);
        return this.getItemView();
    }
}
