package com.ss.android.ugc.aweme.biz.bnpl.biz.marketing

import serialization.SerializedKey
import java.io.Serializable

/** A popup that the pay-later server sends to be shown: its text and its two buttons' labels. */
data class TuxCommonPopup(
    @JvmField @field:SerializedKey("title") val title: String? = null,
    @JvmField @field:SerializedKey("content") val content: String? = null,
    @JvmField @field:SerializedKey("primary_button_text") val primaryButtonText: String? = null,
    @JvmField @field:SerializedKey("secondary_button_text") val secondaryButtonText: String? = null,
) : Serializable
