/*
 * Describes one Myna list item decoded from JSON, with item_id also accepted under the key id, and
 * decides how list diffing treats it: identity prefers instanceId, falls back to itemId, and
 * content looks only at itemId.
 */
package com.bytedance.hybrid.spark.raven.component.builtin.myna

import app.ui.ListItem2
import app.ui.SerializedName
import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import java.io.Serializable

data class RavenMynaModule(
    @SerializedName("schema")
    var schema: String = "",
    @SerializedName("init_data")
    val initData: String? = null,
    @SerializedName(value = "item_id", alternate = ["id"])
    val itemId: String? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
    @SerializedName("instant_configs")
    val instantConfigs: RavenMynaInstantConfigs? = null,
) : BaseComponentData(), Serializable {

    /**
     * instanceIds decide only when both are non-null; otherwise two items whose itemIds are both
     * null also match.
     */
    override fun areItemTheSame(u: ListItem2): Boolean {
        if (u !is RavenMynaModule) {
            return false
        }
        val thisInstanceId = this.instanceId
        val thatInstanceId = (u as? BaseComponentData)?.instanceId
        if (thisInstanceId != null && thatInstanceId != null) {
            return thisInstanceId == thatInstanceId
        }
        return itemId == u.itemId
    }

    /**
     * So changes to schema, size, initData or instantConfigs do not count as content changes.
     */
    override fun areContentsTheSame(u: ListItem2): Boolean {
        if (u is RavenMynaModule) {
            return itemId == u.itemId
        }
        return false
    }

    /**
     * Same rule for a BaseComponentData argument.
     */
    override fun areContentsTheSame(data: BaseComponentData): Boolean {
        if (data is RavenMynaModule) {
            return itemId == data.itemId
        }

        return false

    }
}
