/*
 * Holds a pendant node for the sea page head: base node fields plus a style. Equality, hashing and
 * the string form are written out by hand over all eleven values, including style and the mutable
 * itemDataModel. Two nodes are equal only when every one of those values matches.
 */
package app.ui

import com.bytedance.goda.v2.model.dto.EventParam
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.PDPSeaHeaderListItemStyle
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.biz.card.head.dto.SeaPdpHeadFeatures

class SeaHeadPendantNode(
    override val nodeId: String,
    override val trackData: TrackData?,
    override val trackTemplate: Map<String, EventParam>?,
    override val backupTrackTemplates: List<Map<String, EventParam>>?,
    override val itemData: n_2?,
    override var actionData: Map<String, Any?>?,
    override val dataContext: DataContext,
    override val container: NodeKey2,
    override val feature: SeaPdpHeadFeatures?,
    val style: PDPSeaHeaderListItemStyle?
) : BaseSeaNode(nodeId, trackData, trackTemplate, backupTrackTemplates, itemData, actionData, dataContext, container, feature) {

    /**
     * Starts as null and can be reassigned; equals and hashCode both read it, so changing it
     * changes the node's equality and hash.
     */
    override var itemDataModel: Any? = null

    /**
     * Compares field by field and returns false at the first mismatch; a null field matches only
     * another null, and container is compared with NodeKey2's field-wise equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeaHeadPendantNode) return false

        if (nodeId != other.nodeId) return false
        if (trackData != other.trackData) return false
        if (trackTemplate != other.trackTemplate) return false
        if (backupTrackTemplates != other.backupTrackTemplates) return false
        if (itemData != other.itemData) return false
        if (actionData != other.actionData) return false
        if (dataContext != other.dataContext) return false
        if (itemDataModel != other.itemDataModel) return false
        if (container != other.container) return false
        if (feature != other.feature) return false
        if (style != other.style) return false

        return true
    }

    /**
     * Folds the same fields in the same order as equals, multiplying by 31 before each add and
     * using 0 for nulls; for example, with all nullable fields null the result is h(nodeId)·31^10
     * + h(dataContext)·31^4 + h(container)·31^2, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = nodeId.hashCode()
        result = result * 31 + (trackData?.hashCode() ?: 0)
        result = result * 31 + (trackTemplate?.hashCode() ?: 0)
        result = result * 31 + (backupTrackTemplates?.hashCode() ?: 0)
        result = result * 31 + (itemData?.hashCode() ?: 0)
        result = result * 31 + (actionData?.hashCode() ?: 0)
        result = result * 31 + dataContext.hashCode()
        result = result * 31 + (itemDataModel?.hashCode() ?: 0)
        result = result * 31 + container.hashCode()
        result = result * 31 + (feature?.hashCode() ?: 0)
        result = result * 31 + (style?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints all eleven fields in the order equals checks them, and string templates render null
     * fields as "null".
     */
    override fun toString(): String {
        return "SeaHeadPendantNode(nodeId=$nodeId, trackData=$trackData, trackTemplate=$trackTemplate" +
            ", backupTrackTemplates=$backupTrackTemplates, itemData=$itemData, actionData=$actionData" +
            ", dataContext=$dataContext, itemDataModel=$itemDataModel, container=$container, feature=$feature" +
            ", style=$style)"
    }

}
