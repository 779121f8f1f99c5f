/*
 * List item model that carries selfOperatedSloganInfo, read from the "self_operated_slogan" key,
 * for SpotlightVH. For diffing, contents match by data-class equality, item identity is delegated
 * to ItemDiffHelper, and no change payload is produced. It also asks for one preloaded instance
 * each of two layouts.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.shop.spotlight

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.SelfOperatedSloganInfo
import common.DiffableItem
import app.ui.GodaNodeCarrier
import app.ui.ItemDiffHelper
import common.JsonKey
import common.ListFactory
import common.ListItem
import common.XmlPreloadConfig
import common.XmlPreloadConfigs
import app.ui.XmlPreloadProvider
import online.lihon.tiktok.R

data class SpotlightVO(
    @field:JsonKey("self_operated_slogan")
    val selfOperatedSloganInfo: SelfOperatedSloganInfo?
): DiffableItem, GodaNodeCarrier, XmlPreloadProvider {
    /**
     * Both goda ids start as "undefined". They are declared in the class body, so they take no
     * part in equality.
     */
    override var godaGroupId: String? = "undefined"
    override var godaNodeId: String? = "undefined"
    override val itemId: String?
        get() = null

    override fun areContentsTheSame(other: ListItem): Boolean {
        // Data-class equality compares only selfOperatedSloganInfo.
        return this == other
    }

    override fun areItemTheSame(other: ListItem): Boolean {
        return ItemDiffHelper.isSameItem(this, other)
    }

    override fun getChangePayload(other: ListItem): Any? {
        return null
    }

    override fun xmlPreloadConfigs(): List<XmlPreloadConfig> {
        // az7 is the layout SpotlightVH inflates when no view is supplied.
        return ListFactory.listOf(
            XmlPreloadConfigs.create(R.layout.az7, 1),
            XmlPreloadConfigs.create(R.layout.au9, 1),
        )
    }
}
