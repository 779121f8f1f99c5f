/*
 * Base for list items decoded from a server response. It holds the serialized skeleton, config and
 * event fields, plus an instance id, an update type and a component type that are used to match
 * items across list updates. areItemTheSame decides identity from the instance id and component
 * type. areContentsTheSame falls back to equals, so subclasses that override equals decide when
 * content has changed.
 */
package com.ss.android.ugc.aweme.slash.component

import app.ui.DataKey2
import app.ui.ListItem2
import app.ui.RequestInfo2
import app.ui.RequestInfoHolder
import app.ui.RequestLogFactory
import app.ui.SerializedName
import com.ss.android.ugc.aweme.app.api.RequestLog
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.slash.cell.arc.SlashCommonEvent

abstract class BaseComponentData() : BaseResponse(), ListItem2, RequestInfoHolder {

    @SerializedName("is_skeleton")
    var isSkeleton: Boolean? = null

    @SerializedName("slash_config")
    var slashConfig: SlashConfig? = null

    @SerializedName("events")
    var events: List<SlashCommonEvent>? = null

    var instanceId: String? = null

    internal var updateType: String? = null

    fun instanceId(): String? {
        return instanceId
    }

    fun updateType(): String? {
        return updateType
    }

    override fun areItemTheSame(u: ListItem2): Boolean {
        // An item of any other ListItem2 type never counts as the same item.
        val data = u as? BaseComponentData ?: return false

        val instanceId = instanceId

        // A null or empty instance id never matches, even against another empty id. For example,
        // ids "a" and "a" with equal componentType match, but ids null and null do not.
        return !instanceId.isNullOrEmpty()
                && instanceId == data.instanceId
                && componentType == data.componentType
    }

    override fun areContentsTheSame(u: ListItem2): Boolean {
        return areContentsTheSame(u as? BaseComponentData)
    }

    override var requestInfo: RequestInfo2<*>? = null

    open fun setRdTTLSDataSource(s: String) {
    }

    override fun getRequestLog(): RequestLog? {
        return RequestLogFactory.create(this)
    }

    internal var componentType: DataKey2? = null

    override fun getChangePayload(u: ListItem2): Any? {
        // Always null, so no change payload is produced.
        return null
    }

    open fun areContentsTheSame(
        u: BaseComponentData?
    ): Boolean {
        // Uses equals, which is reference identity unless a subclass overrides it, as
        // SlashSkeletonData does.
        return u == this
    }
}
