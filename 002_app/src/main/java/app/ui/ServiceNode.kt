/*
 * Data class for a service node that passes its tracking, item and context fields to BaseNode and
 * also implements NodeData.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.google.gson.n_2

/**
 * backupTrackTemplates is the only parameter with a default (null). actionData is mutable and not
 * passed to BaseNode.
 */
data class ServiceNode(
    override val nodeId: String,
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>? = null,
    override val itemData: n_2?,
    override val itemDataModel: Any?,
    override val dataContext: DataContext,
    override var actionData: Map<String, Any>?
) : BaseNode(nodeId, itemData, trackData, trackTemplate, backupTrackTemplates, dataContext, itemDataModel), NodeData
