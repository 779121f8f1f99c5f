package com.ss.android.ugc.aweme.poi.search.creator.tag

import android.view.View
import android.view.ViewGroup
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.poi.search.PoiSearchVM
import com.ss.android.ugc.aweme.poi.search.data.PoiSearchFilterDataItem
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import kotlin.jvm.internal.AwS528S0100000_25_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1
import lambdas.ItemClickAction
import online.lihon.tiktok.R
import org.json.JSONObject
import ui.AssemContextProvider
import ui.AssemViewModelFactory
import ui.BackgroundBuilder
import ui.CacheStateProp
import ui.ClassRefs
import ui.DimensionUtils
import app.ui.GsonFactory
import ui.LabelClickCallback
import ui.ListItem
import ui.PixelUtils
import ui.SelectedProp
import ui.ViewBinder
import ui.ViewHelper
import ui.ViewModelDelegate
import ui.ViewModelKeyFactory
import ui.ViewUtils

class PoiSearchCreatorCategoryLabelCell : PowerCell() {
    var labelContainer: View? = null
    var labelText: TuxTextView? = null
    var labelIcon: TuxIconView? = null
    var selected: Boolean = false
    var item: PoiSearchFilterDataItem? = null
    var highlightEnabled: Boolean = true
    val viewModelDelegate: ViewModelDelegate<PoiSearchVM>

    init {
        val keyFactory = AFwS147S0000000_25_I1.`get$arr$`(420)
        val vmClass = ClassRefs.of(PoiSearchVM::class.java)
        val argsFactory = AFwS194S0000000_25_I1.`get$arr$`(455)
        viewModelDelegate = ViewModelDelegate(
            vmClass, keyFactory, ViewModelKeyFactory(), AssemContextProvider.from(this),
            AssemViewModelFactory.from(this), argsFactory, null, null, null
        )
    }

    fun buildMobParams(): JSONObject {
        val params = JSONObject()
        GsonFactory.put(params, "creation_id", viewModelDelegate.value.isRefine?.creationId)
        GsonFactory.put(params, "enter_from", viewModelDelegate.value.isRefine?.enterFrom)
        GsonFactory.put(params, "shoot_way", viewModelDelegate.value.isRefine?.shootWay)
        return params
    }

    fun applySelected(selected: Boolean) {
        if (selected) {
            ViewHelper.show(labelIcon)
            labelContainer?.let { container ->
                container.background = BackgroundBuilder().apply {
                    colorAttr = R.attr.a0b
                    cornerRadius = ViewHelper.dp(5)
                    strokeColorAttr = R.attr.a0n
                    strokeWidth = PixelUtils.round(DimensionUtils.dpToPx(1.5))
                }.build(container.context)
            }
            labelText?.setTextColorRes(R.attr.a0n)
        } else {
            ViewHelper.hide(labelIcon)
            labelContainer?.let { container ->
                container.background = BackgroundBuilder().apply {
                    colorAttr = R.attr.a0q
                    cornerRadius = ViewHelper.dp(5)
                }.build(container.context)
            }
            labelText?.setTextColorRes(R.attr.a2c)
        }
    }

    override fun onBindItemView(listItem: ListItem) {
        val dataItem = listItem as PoiSearchFilterDataItem
        item = dataItem
        labelText?.text = dataItem.text
        selected = dataItem.isSelected
        applySelected(selected)
        viewModelDelegate.value.asyncSubscribe(
            SelectedProp.INSTANCE,
            onError = AwS559S0100000_25_I1(this, 64),
            onLoading = AwS528S0100000_25_I1(this, 44),
            onSuccess = AwS559S0100000_25_I1(this, 65)
        )
        viewModelDelegate.value.asyncSubscribe(
            CacheStateProp.INSTANCE,
            onError = AwS559S0100000_25_I1(this, 64),
            onLoading = AwS528S0100000_25_I1(this, 44),
            onSuccess = AwS559S0100000_25_I1(this, 65)
        )
        labelContainer?.let { container ->
            ViewUtils.setOnClick(ItemClickAction(this, dataItem, 1), container)
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val itemView = ViewUtils.inflate(ViewUtils.from(parent.context), R.layout.eef, parent, false)
        labelText = itemView.findViewById(R.id.sa_)
        labelIcon = itemView.findViewById(R.id.sa9)
        labelContainer = itemView.findViewById(R.id.sa8)
        return itemView
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        labelContainer?.let { container ->
            ViewBinder.bind(container, LabelClickCallback(this))
        }
    }
}
