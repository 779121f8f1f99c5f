package com.ss.android.ugc.aweme.poi.creator

import android.view.View
import android.view.ViewGroup
import app.ui.AssemVMFactory
import app.ui.ItemClickListener5
import app.ui.ListItem2
import app.ui.PoiCellItem
import app.ui.PoiNameTextHelper
import common.Reflection
import app.ui.StringUtils2
import app.ui.ViewClickBinder
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import common.ViewModelScopeProvider
import common.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AFwS147S0000000_25_I1
import kotlin.jvm.internal.AFwS194S0000000_25_I1
import online.lihon.tiktok.R
import app.listeners.AxS660S0100000_25_I1

class PoiCreatorPromoteStoresCell : PowerCell<ListItem2>() {
  lateinit var featureEnabledCache: TuxTextView
  lateinit var tvPoiAddress: TuxTextView
  lateinit var diContainer: TuxTextView
  lateinit var avatarView: TuxTextView
  val editPreviewApi = System.currentTimeMillis().toString()
  val editExitApi: ViewModelLazy2<PoiCreatorVM> =
    ViewModelLazy2(
      Reflection.kotlinClassOf(PoiCreatorVM::class.java),
      AFwS147S0000000_25_I1.`get$arr$`(133),
      AssemVMFactory(),
      ViewModelOwnerProvider.of(this),
      ViewModelScopeProvider.of(this),
      AFwS194S0000000_25_I1.`get$arr$`(185),
      null,
      null,
      null
    )

  override fun onCreateItemView(parent: ViewGroup): View {
    val itemView =
      ViewUtils.inflate(ViewUtils.layoutInflater(parent.context), R.layout.e5b, parent, false)
    featureEnabledCache = itemView.findViewById(R.id.tv_poi_name)
    tvPoiAddress = itemView.findViewById(R.id.tv_poi_address)
    diContainer = itemView.findViewById(R.id.tv_poi_distance)
    itemView.findViewById<View>(R.id.e6d)
    avatarView = itemView.findViewById(R.id.tv_poi_divider)
    return itemView
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    ViewClickBinder.bind(this.itemView, ItemClickListener5(this))
  }

  override fun onBindItemView(item: ListItem2) {
    item as PoiCellItem
    super.onBindItemView(item)

    val poi = item.poiInfo
    val poiName = poi?.name

    if (poiName != null) {
      // Highlight the name only while a search keyword is set
      val featureCache = this.poiViewModel.searchInfo?.query()
      if (featureCache?.keyword.isNullOrEmpty()) {
        featureEnabledCache.setTuxFont(102)
        featureEnabledCache.setText(poiName)
      } else {
        featureEnabledCache.setTuxFont(101)
        PoiNameTextHelper.highlight(featureEnabledCache, poiName, item.highlightStart, item.highlightEnd)
      }
      ViewUtils.updateVisibility(featureEnabledCache, 0)
    } else {
      ViewUtils.updateVisibility(featureEnabledCache, 4)
    }

    val addressPoi = item.poiInfo
    val poiAddress = addressPoi?.address
    if (poiAddress != null && poiAddress != addressPoi?.name && poiAddress.isNotEmpty()) {
      tvPoiAddress.setText(poiAddress)
      ViewUtils.updateVisibility(tvPoiAddress, 0)
    } else {
      ViewUtils.updateVisibility(tvPoiAddress, 8)
    }

    val distancePoi = item.poiInfo
    diContainer.setText("")
    ViewUtils.updateVisibility(diContainer, 8)
    ViewUtils.updateVisibility(avatarView, 8)
    if (distancePoi != null && this.poiViewModel.showDistance) {
      val distance = distancePoi.distance
      if (distance != null && !StringUtils2.isEmpty(distance)) {
        diContainer.setText(distance)
        ViewUtils.updateVisibility(diContainer, 0)
        ViewUtils.updateVisibility(avatarView, 0)
      }
    }
    ViewUtils.setOnClickListener(AxS660S0100000_25_I1(this, 67), itemView)
  }

  val poiViewModel: PoiCreatorVM
    get() = this.editExitApi.value

}
