/*
 * Data class for a head-footer node whose properties, except itemDataModel, are passed straight
 * through to BaseSeaNode.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.SeaPdpHeadFeatures

/**
 * itemDataModel defaults to null and is not given to the BaseSeaNode constructor. equals and
 * hashCode cover all ten properties, including the mutable actionData and itemDataModel.
 */
data class SeaHeadFooterNode(
    override val nodeId: String,
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>?,
    override val itemData: n_2?,
    override var actionData: Map<String, Any>?,
    override val dataContext: DataContext,
    override var itemDataModel: Any? = null,
    override val container: NodeKey2,
    override val feature: SeaPdpHeadFeatures?
) : BaseSeaNode(nodeId, trackData, trackTemplate, backupTrackTemplates, itemData, actionData, dataContext, container, feature)
