/*
 * Holds the button group read from the poi_bottom_button_group JSON field as bound data for the
 * dynamic bottom operation bar, which reads its button list. The field may be null, and the
 * request log is built by RequestLogFactory from the instance itself.
 */
package com.ss.android.ugc.aweme.poi.detail.container.bottom.dynamic

import app.ui.JsonFieldName
import app.ui.RequestLogFactory

import com.ss.android.ugc.aweme.app.api.RequestLog
import com.ss.android.ugc.aweme.poi.detail.container.model.PoiBottomButtonGroup
import com.ss.android.ugc.aweme.slash.component.BaseComponentData

import java.io.Serializable

data class PoiBottomDynamicOperationBarModule(
    @JsonFieldName("poi_bottom_button_group")
    val poiBottomButtonGroup: PoiBottomButtonGroup? = null
) : BaseComponentData(), Serializable {
    override fun getRequestLog(): RequestLog {
        return RequestLogFactory.create(this)
    }
}
