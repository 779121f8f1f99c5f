/*
 * Describes one Spark list item decoded from JSON, with item_id also accepted under id, using the
 * same diffing rules as the Myna module: identity by instanceId when both exist, else by itemId,
 * and content by itemId alone.
 */
package com.bytedance.hybrid.spark.raven.component.builtin.spark

import app.ui.ListItem2
import app.ui.SerializedName
import com.bytedance.hybrid.spark.raven.component.BaseComponentData
import java.io.Serializable

data class RavenSparkModule(
    @SerializedName("schema")
    var schema: String? = null,
    @SerializedName("init_data")
    val initData: String? = null,
    @SerializedName(value = "item_id", alternate = ["id"])
    val itemId: String? = null,
    @SerializedName("width")
    var width: Int? = null,
    @SerializedName("height")
    var height: Int? = null,
) : BaseComponentData(), Serializable {


    /**
     * Picks the first non-null of itemId, instanceId and default; with itemId null and instanceId
     * "a", it returns "a".
     */
    internal fun trackingItemId(default: String?) = itemId ?: instanceId ?: default

    override fun areItemTheSame(u: ListItem2): Boolean {
        if (u !is RavenSparkModule) {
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
     * So a new schema, initData or size alone is not a content change.
     */
    override fun areContentsTheSame(u: ListItem2): Boolean {
        if (u is RavenSparkModule) {
            return itemId == u.itemId
        }

        return false
    }

    override fun areContentsTheSame(data: BaseComponentData): Boolean {
        if (data is RavenSparkModule) {
            return itemId == data.itemId
        }

        return false
    }

}
