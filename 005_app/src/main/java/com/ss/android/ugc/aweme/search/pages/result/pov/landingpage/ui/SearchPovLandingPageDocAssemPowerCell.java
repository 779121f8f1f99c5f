/*
 * Wraps SearchPovLandingPageDocAssem as a list cell for DocItemModel rows. When each item view is
 * created, the cell registers it for exposure tracking through ParamsEnricher, with an
 * ExposureCallback bound to this cell.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.landingpage.ui;

import app.ui.DocItemModel;
import app.ui.ExposureCallback;
import app.ui.ParamsEnricher;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.assem.arch.reused.ReusedUISlotAssem;
import com.bytedance.ext_power_list.AssemPowerCell;

public final class SearchPovLandingPageDocAssemPowerCell extends AssemPowerCell<SearchPovLandingPageDocAssem, DocItemModel> {
    public final ReusedUISlotAssem createAssem() {
        return new SearchPovLandingPageDocAssem();
    }

    @Override
    public final void onItemViewCreated() {
        super.onItemViewCreated();
        View itemView = ((RecyclerView.ViewHolder) this).itemView;
        ExposureCallback callback = new ExposureCallback(this);
        // Registration happens in onItemViewCreated rather than on each bind.
        ParamsEnricher.bindItemExposure(itemView, this, callback);
    }
}
