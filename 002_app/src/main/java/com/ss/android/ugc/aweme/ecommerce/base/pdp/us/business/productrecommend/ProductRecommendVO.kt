/*
 * Holds one recommendation module parsed from the JSON keys below, and tells the list how to diff
 * it and which layouts to preload.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.productrecommend

import app.ui.BillPageState
import app.ui.BillPageStateFactory
import common.CellItem
import app.ui.GodaNodeCarrier
import app.ui.ItemDiffHelper
import common.JsonKey
import common.ListItem
import app.ui.XmlPreloadProvider

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.RecommendFeedData
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

import online.lihon.tiktok.R

data class ProductRecommendVO(
    @JsonKey("recommendation_scene")
    val scene: String?,
    @JsonKey("module_title")
    val title: String?,
    @JsonKey("module_rich_title")
    val richTextTitle: ECRichText?,
    @JsonKey("recommend_data")
    val recommendData: RecommendFeedData?
) : CellItem, GodaNodeCarrier, XmlPreloadProvider {
    override fun areItemTheSame(newItem: ListItem): Boolean {
        return ItemDiffHelper.areItemTheSame(this, newItem)
    }

    /**
     * Uses the data-class equals, which covers only the four constructor fields; godaGroupId and
     * godaNodeId are declared in the body, so they never affect the comparison.
     */
    override fun areContentsTheSame(newItem: ListItem): Boolean {
        return this == newItem
    }

    /**
     * Returning null offers no partial payload for a changed item.
     */
    override fun getChangePayload(newItem: ListItem): Any? {
        return null
    }

    override fun getItemId(): String? {
        return null
    }

    override var godaGroupId = "undefined"
    override var godaNodeId = "undefined"


    /**
     * Each entry pairs a layout with a count: R.layout.atq (this module's layout) once, atx five
     * times, avn (the view-more layout) once, at5 once and at4 three times.
     */
    override fun xmlPreloadConfigs(): List<BillPageState> {
        return listOf(
            BillPageStateFactory.from(R.layout.atq, 1),
            BillPageStateFactory.from(R.layout.atx, 5),
            BillPageStateFactory.from(R.layout.avn, 1),
            BillPageStateFactory.from(R.layout.at5, 1),
            BillPageStateFactory.from(R.layout.at4, 3)
        )
    }
}
