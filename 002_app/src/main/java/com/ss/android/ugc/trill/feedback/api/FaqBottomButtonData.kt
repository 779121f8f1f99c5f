/*
 * Describes the FAQ screen's bottom action button as read from JSON, with a default for every
 * field so that a missing key still gives a usable button.
 */
package com.ss.android.ugc.trill.feedback.api

import app.ui.JsonField
import java.io.Serializable

data class FaqBottomButtonData(
    @JsonField("jumpUrl") val jumpUrl: String = "",
    @JsonField("btnTextStarlingKey") val btnTextStarlingKey: String = "",
    @JsonField("position") val position: String = "sticky",
    @JsonField("icon") val icon: String = "",
    @JsonField("entranceType") val entranceType: Int? = TYPE_BOT
) : Serializable {
    companion object {
        /**
         * These are the entranceType values, and TYPE_BOT is the default.
         */
        const val TYPE_BOT = 1
        const val TYPE_IM = 2
        const val TYPE_SUBMIT = 3
    }
}
