/*
 * Maps the section UI JSON keys to title data, a component list, an action and a raw custom_data
 * string, which customData parses into a map on first access.
 */
package com.ss.android.ugc.aweme.sidebar.components

import X.JsonField
import com.google.gson.Gson
import com.google.gson.h
import com.google.gson.reflect.TypeToken
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentAction
import com.ss.android.ugc.aweme.sidebar.model.SideBarComponentUiData

class SideBarSectionComponentUiData(
    @JsonField("title")
    val titleData: SideBarComponentUiData? = null,
    @JsonField("component_list")
    val componentList: h? = null,
    @JsonField("action")
    val action: SideBarComponentAction? = null,
    @JsonField("custom_data")
    val customDataRaw: String? = null,
) {
    // custom_data 字符串延迟解析为 Map
    @Transient
    val customData: Lazy<Map<String, Any>?> = lazy {
        // Parsed at most once per instance; a null raw string yields null, and malformed JSON
        // makes Gson throw when the value is read.
        customDataRaw?.let {
            Gson().fromJson<Map<String, Any>>(
                it,
                object : TypeToken<Map<String, Any>>() {}.type
            )
        }
    }
}
