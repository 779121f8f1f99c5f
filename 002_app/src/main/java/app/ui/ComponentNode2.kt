/*
 * Describes one node's payload (id, text key, type, component data, events and features) and
 * decides when two payloads count as equal.
 */
package app.ui

import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import com.bytedance.hybrid.spark.raven.data.EventModel
import com.bytedance.hybrid.spark.raven.data.Features
import com.bytedance.hybrid.spark.raven.data.RavenEvent

class ComponentNode2(
    val nodeId: String,
    var textKey: TextKey?,
    val nodeType: NodeType,
    var data: BaseComponentData?,
    var events: Map<String, EventModel>?,
    var ravenEvents: List<RavenEvent>?,
    var features: Features?,
) {
    override fun equals(other: Any?): Boolean {
        if (other is ComponentNode2) {
            if (nodeId == other.nodeId
                && textKey == other.textKey
                && events == other.events
            ) {
                val componentData = data
                // Data is compared through areContentsTheSame when this side has data, and two
                // null data fields also match; nodeType, ravenEvents and features are never
                // compared.
                return (componentData != null && componentData.areContentsTheSame(other.data)) || (data == null && other.data == null)
            }
        }
        return false
    }
}
