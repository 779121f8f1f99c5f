package com.ss.android.ugc.aweme.poi.search.item

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.search.PoiSearchVM
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import lambdas.CapturedAction
import online.lihon.tiktok.R
import ui.AssemContextProvider
import ui.AssemViewModelFactory
import ui.ClassRefs
import ui.ListItem
import ui.PoiCellClickCallback
import ui.PoiItem
import app.ui.PoiNameTextHelper
import ui.StringBuilderUtils
import ui.ViewBinder
import ui.ViewModelDelegate
import ui.ViewModelKeyFactory
import ui.ViewUtils

class PoiSearchCell : PowerCell() {
    lateinit var nameView: TuxTextView
    lateinit var addressView: TuxTextView
    val viewModelDelegate: ViewModelDelegate<PoiSearchVM>

    init {
        val keyFactory = AFwS147S0000000_25_I1.`get$arr$`(421)
        val vmClass = ClassRefs.of(PoiSearchVM::class.java)
        val argsFactory = AFwS194S0000000_25_I1.`get$arr$`(457)
        viewModelDelegate = ViewModelDelegate(
            vmClass, keyFactory, ViewModelKeyFactory(), AssemContextProvider.from(this),
            AssemViewModelFactory.from(this), argsFactory, null, null, null
        )
    }

    val viewModel: PoiSearchVM
        get() = viewModelDelegate.value

    override fun onBindItemView(item: ListItem) {
        val poiItem = item as PoiItem
        super.onBindItemView(poiItem)
        // Builds a debug label; the result is not used.
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("PoiSearchCell ").append(poiItem.poiData?.name))
        val data = poiItem.poiData
        val name = poiItem.poiData?.name
        if (data != null && name != null) {
            if (viewModel.state.searchKeyword.isNullOrEmpty()) {
                nameView.text = name
                nameView.setTuxFont(102)
            } else {
                nameView.setTuxFont(101)
                PoiNameTextHelper.setHighlightedName(nameView, name, poiItem.keyword, poiItem.highlight)
            }
            ViewUtils.setVisibility(nameView, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(nameView, View.INVISIBLE)
        }
        val address = poiItem.poiData?.address
        if (address != null && address != poiItem.poiData?.name
            && address.isNotEmpty()) {
            addressView.text = address
            ViewUtils.setVisibility(addressView, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(addressView, View.GONE)
        }
        ViewUtils.setOnClick(CapturedAction(this, 47, 42), itemView)

    }

    override fun onCreateItemView(parent: ViewGroup): View {
        // Prefer a preloaded view, otherwise inflate a new one.
        val itemView = viewModel.cellViewFactory?.preloader?.obtainView(R.layout.efy)
            ?: ViewUtils.inflate(ViewUtils.from(parent.context), R.layout.efy, parent, false)
        nameView = itemView.findViewById(R.id.tv_poi_name)
        addressView = itemView.findViewById(R.id.tv_poi_address)
        itemView.findViewById<View>(R.id.e6e)
        return itemView
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewBinder.bind(itemView, PoiCellClickCallback(this))
    }
}
