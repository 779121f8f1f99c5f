package com.ss.android.ugc.aweme.poi.claim.view

import android.view.View
import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.claim.vm.PoiClaimPoiListViewModel
import common.AssemBindable
import common.AssemEventBinder
import common.AssemOwner
import common.AssemScopeProvider
import common.AssemViewModelFactory
import common.CellClickListener
import common.CheckableView
import common.ClaimCellData
import common.ClaimListEvent
import common.DeferredRelease
import common.FragmentHostProvider
import common.PoiClaimListState
import app.ui.PoiNameTextHelper
import common.PowerItemHolder
import common.StateFactory
import common.ViewBinder
import common.ViewModelDelegate
import common.ViewUtils
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AFwS240S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import online.lihon.tiktok.R
import app.listeners.AxS503S0200000_25_I1

class PoiClaimListCellAssem : ReusedUISlotAssem<PoiClaimListCellAssem>(), AssemBindable {

    val poiListViewModelLazy = ViewModelDelegate(
        PoiClaimPoiListViewModel::class,
        AFwS147S0000000_25_I1.`get$arr$`(99),
        StateFactory(),
        AssemViewModelFactory.hostProvider(this),
        AssemScopeProvider.of(this),
        AFwS194S0000000_25_I1.`get$arr$`(146),
        AwS528S0100000_25_I1(this as AssemOwner, 223),
        FragmentHostProvider(this, true, true),
        DeferredRelease(this)
    )
    var titleText: TuxTextView? = null
    var addressText: TuxTextView? = null
    var checkBox: CheckableView? = null
    var cellData: ClaimCellData? = null

    override fun shouldBind(item: Any?): Boolean {
        return true
    }

    override fun onViewRecycled() {
    }

    override fun unBind() {
    }

    override fun getLayoutId(): Int {
        return R.layout.e4v
    }

    override fun onBindWithPayloads(holder: PowerItemHolder, payloads: List<*>?) {
        onBind(holder)
    }

    override fun onPreBind(item: Any?) {
    }

    override fun onBind(item: Any?) {
        val boundItem = item as ClaimCellData?
        cellData = boundItem
        // The cell is checked when its POI is the one selected in the list state.
        checkBox?.let { box ->
            val selectedPoiId = (getPoiListViewModel().getState_2() as PoiClaimListState).poiData?.poiId
            val currentPoiId = cellData?.poi?.poiId
            box.setChecked(selectedPoiId == currentPoiId)
        }
        val name = cellData?.poi?.name
        if (name != null) {
            val customName = (getPoiListViewModel().getState_2() as PoiClaimListState).name
            if (customName != null && customName.isNotEmpty()) {
                titleText?.setTuxFont(101)
                titleText?.let { tv ->
                    val data = cellData
                    val positions = data?.positions
                    val index = data?.index
                    PoiNameTextHelper.bindName(tv, name, positions, index)
                }
            } else {
                titleText?.setText(name)
                titleText?.setTuxFont(102)
            }
            titleText?.let { tv ->
                ViewUtils.setVisibility(tv, 0)
            }
        } else {
            titleText?.let { tv ->
                ViewUtils.setVisibility(tv, 4)
            }
        }
        val poi = cellData?.poi
        val address = poi?.address
        if (poi != null && address != null) {
            if (address != poi.name && address.isNotEmpty()) {
                addressText?.setText(address)
                addressText?.let { tv ->
                    ViewUtils.setVisibility(tv, 0)
                }
            } else {
                addressText?.let { tv ->
                    ViewUtils.setVisibility(tv, 8)
                }
            }
        } else {
            addressText?.let { tv ->
                ViewUtils.setVisibility(tv, 8)
            }
        }
        val itemView = getContainerView()
        ViewUtils.bindClickListener(AxS503S0200000_25_I1(this, boundItem, 16), itemView)
    }

    fun getPoiListViewModel(): PoiClaimPoiListViewModel {
        return poiListViewModelLazy.value as PoiClaimPoiListViewModel
    }

    override fun onViewCreated(itemView: View) {
        titleText = itemView.findViewById(R.id.rtr)
        addressText = itemView.findViewById(R.id.rtp)
        checkBox = itemView.findViewById(R.id.rtq)
        AssemEventBinder.bind(this, getPoiListViewModel(), ClaimListEvent, null, AFwS240S0000000_25_I1.`get$arr$`(13), 6)
        ViewBinder.bind(getContainerView(), CellClickListener(this))
    }
}
