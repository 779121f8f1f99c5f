package com.ss.android.ugc.aweme.poi.search.item

import android.text.TextUtils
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
import ui.PoiCellLeftClickCallback
import ui.PoiItem
import app.ui.PoiNameTextHelper
import ui.StringBuilderUtils
import ui.ViewBinder
import ui.ViewModelDelegate
import ui.ViewModelKeyFactory
import ui.ViewUtils

class PoiSearchCellLeft : PowerCell() {
    lateinit var nameView: TuxTextView

    lateinit var addressView: TuxTextView

    lateinit var distanceView: TuxTextView

    lateinit var dividerView: TuxTextView

    val viewModelDelegate: ViewModelDelegate<PoiSearchVM>

    init {
        val keyFactory = AFwS147S0000000_25_I1.`get$arr$`(422)
        val vmClass = ClassRefs.of(PoiSearchVM::class.java)
        val argsFactory = AFwS194S0000000_25_I1.`get$arr$`(458)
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
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("PoiSearchCellLeft ").append(poiItem.poiData?.name))
        val data = poiItem.poiData
        val name = poiItem.poiData?.name
        if (data != null && name != null) {
            if (viewModel.state.searchKeyword.isNullOrEmpty()) {
                nameView.setTuxFont(102)
                nameView.text = name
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
            && !TextUtils.isEmpty(address)) {
            addressView.text = address
            ViewUtils.setVisibility(addressView, View.VISIBLE)
        } else {
            ViewUtils.setVisibility(addressView, View.GONE)
        }

        val poiData = poiItem.poiData
        distanceView.text = ""
        ViewUtils.setVisibility(distanceView, View.GONE)
        ViewUtils.setVisibility(dividerView, View.GONE)

        if (poiData != null && viewModel.darkTextColors) {
            val dis = poiData.distance
            if (dis != null && !TextUtils.isEmpty(dis)) {
                distanceView.text = dis
                ViewUtils.setVisibility(distanceView, View.VISIBLE)
                ViewUtils.setVisibility(dividerView, View.VISIBLE)
            }
        }

        ViewUtils.setOnClick(CapturedAction(this, 48, 42), itemView)
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        System.currentTimeMillis()

        // Prefer a preloaded view, otherwise inflate a new one.
        val itemView = viewModel.cellViewFactory?.preloader?.obtainView(R.layout.eg0)
            ?: ViewUtils.inflate(ViewUtils.from(parent.context), R.layout.eg0, parent, false)
        nameView = itemView.findViewById(R.id.tv_poi_name)
        addressView = itemView.findViewById(R.id.tv_poi_address)
        distanceView = itemView.findViewById(R.id.tv_poi_distance)
        itemView.findViewById<View>(R.id.e6e)
        dividerView = itemView.findViewById(R.id.tv_poi_divider)

        return itemView
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        ViewBinder.bind(itemView, PoiCellLeftClickCallback(this))
    }
}
