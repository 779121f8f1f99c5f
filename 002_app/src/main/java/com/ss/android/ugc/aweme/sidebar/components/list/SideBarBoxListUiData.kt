/*
 * Holds one side-bar list entry, read from the keys icon, title, action, event_params and
 * custom_info. custom_info arrives as a raw string and is turned into a JSONObject by the
 * customInfo delegate.
 */
package com.ss.android.ugc.aweme.sidebar.components.list

import app.ui.LazyFactory
import app.ui.SerializedKey
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentAction
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentEventParams
import com.ss.android.ugc.aweme.sidebar.model.SideBarListItemIcon
import org.json.JSONObject

class SideBarBoxListUiData(
    @field:SerializedKey("icon") val icon: SideBarListItemIcon? = null,
    @field:SerializedKey("title") val title: String? = null,
    @field:SerializedKey("action") val action: SideBarComponentAction? = null,
    @field:SerializedKey("event_params") val eventParams: List<SideBarComponentEventParams>? = null,
    @field:SerializedKey("custom_info") val customInfoRaw: String? = null
) {
    /**
     * A null raw string gives null. Any exception from JSONObject also gives null instead of
     * propagating, so "{}" yields an empty object and text that is not JSON yields null.
     */
    val customInfo: JSONObject? by LazyFactory.create {
        customInfoRaw?.let { runCatching { JSONObject(it) }.getOrNull() }
    }
}
