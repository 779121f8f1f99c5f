/*
 * Holds one page of a place's amusement items, read from JSON, with a cursor for the next request
 * and a more-items flag; every field defaults to null. The request log is built from the model
 * itself.
 */
package com.ss.android.ugc.aweme.poi.detail.amusement.model

import app.ui.BaseModel
import app.ui.RequestLogFactory
import app.ui.SerializedName
import com.ss.android.ugc.aweme.app.api.RequestLog
import java.io.Serializable

data class PoiAmusementDataModel(
    @SerializedName("item_list") val itemList: List<PoiItemModel>? = null,
    @SerializedName("amusement_cursor") val amusementCursor: Long? = null,
    @SerializedName("has_more_aweme") val hasMoreAweme: Int? = null
) : BaseModel(), Serializable {
    override fun getRequestLog(): RequestLog {
        return RequestLogFactory.create(this)
    }
}
