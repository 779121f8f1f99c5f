/*
 * A list cell for the top span of the US product info section: it is diffed by value equality and
 * supplies one layout page state for XML preloading.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.lockup

import app.ui.BillPageState
import app.ui.BillPageStateFactory
import app.ui.CellItem3
import app.ui.GodaNodeCarrier
import app.ui.ItemDiffHelper
import app.ui.ListItem2
import app.ui.XmlPreloadProvider

import online.lihon.tiktok.R

/**
 * Top span item of the US product info section.
 */
data class UsProductInfoTopSpanVO(
  val isCircleBorderRadius: Boolean = false
) : CellItem3, GodaNodeCarrier, XmlPreloadProvider {

  override var godaGroupId: String = "undefined"

  override var godaNodeId: String = "undefined"

  /**
   * The data class equals compares only isCircleBorderRadius, because godaGroupId and godaNodeId
   * are body properties.
   */
  override fun areContentsTheSame(other: ListItem2): Boolean = this == other

  override fun areItemTheSame(other: ListItem2): Boolean = ItemDiffHelper.sameItem(this, other)

  override fun getItemId(): String? = null

  override fun getChangePayload(newItem: ListItem2): Any? = null

  override fun xmlPreloadConfigs(): List<BillPageState> =
    listOf(BillPageStateFactory.createPageState(R.layout.as_, 1))
}
