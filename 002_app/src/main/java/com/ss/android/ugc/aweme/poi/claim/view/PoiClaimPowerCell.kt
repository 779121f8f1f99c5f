/*
 * A power-list cell for one row of the POI claim list. createAssem supplies the row's slot assem,
 * and onCreateItemView supplies and attaches its view. The list view model is looked up by the
 * same class and key name that PoiClaimPoiListAssem uses, and through it the cell reaches
 * claimPoiProvider.
 */
package com.ss.android.ugc.aweme.poi.claim.view

import android.view.View
import android.view.ViewGroup
import app.ui.AssemVMFactory
import app.ui.NewListFactory
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.ext_power_list.AssemPowerCell
import com.ss.android.ugc.aweme.poi.claim.vm.PoiClaimPoiListViewModel
import online.lihon.tiktok.R

class PoiClaimPowerCell : AssemPowerCell() {

    private val pageVmLazy = ViewModelLazy2(
        PoiClaimPoiListViewModel::class,
        { PoiClaimPoiListViewModel::class.java.name },
        NewListFactory(),
        AssemVMFactory.defaultOwner(this),
        ViewModelOwnerProvider.of(this),
        { state, _ -> state },
        null,
        null,
        null,
    )

    override fun createAssem(): ReusedUISlotAssem {
        return PoiClaimListCellAssem()
    }

    /**
     * Whether the view came from the provider or from inflation, it is kept in cellView and bound
     * with attachSlot before being returned. The fallback inflates into group without attaching,
     * leaving attachment to the list.
     */
    override fun onCreateItemView(group: ViewGroup): View {
        PoiClaimListCellAssem()
        // Prefer a preloaded item view; inflate it otherwise.
        val provider = pageVmLazy.value.claimPoiProvider
        val view = provider?.viewProvider?.getView(R.layout.e4v)
            ?: ViewUtils.inflate(ViewUtils.layoutInflater(group.context), R.layout.e4v, group, false)
        cellView = view
        attachSlot(cellView, this)
        return cellView
    }
}
