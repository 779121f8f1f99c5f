/*
 * Holds a transparent component's fixed height and optional height style. TransparentAssem reads
 * height only when top_height_style is empty. The module builds its request log from itself.
 */
package com.ss.android.ugc.aweme.slash.common.component.transparent

import com.ss.android.ugc.aweme.app.api.RequestLog
import com.ss.android.ugc.aweme.slash.component.BaseComponentData
import app.ui.RequestLogFactory
import common.SerializedKey
import java.io.Serializable

data class TransparentModule(
        @SerializedKey("height")
        val height: Int = 0,
        @SerializedKey("top_height_style")
        val topHeightStyle: String? = null
) : BaseComponentData(), Serializable {

    override fun getRequestLog(): RequestLog {
        return RequestLogFactory.create(this)
    }
}
