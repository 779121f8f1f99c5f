/*
 * Holds a card's integer type, which defaults to zero, and optional doc, origin and top-bar types,
 * each bound to a snake_case JSON key.
 */
package com.ss.android.ugc.aweme.search.common.config

import app.ui.SerializedName

data class NullifyCard(
    @SerializedName("type")
    val type: Int = defaultType,

    @SerializedName("doc_type")
    val docType: Int? = null,

    @SerializedName("origin_type")
    val originType: Int? = null,

    @SerializedName("top_bar_type")
    val topBarType: Int? = null,
) {
    companion object {
        const val defaultType = 0
    }
}
