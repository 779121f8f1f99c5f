/*
 * Holds the incentive banner payload read from JSON keys; every field is nullable and defaults to
 * null when its key is absent.
 */
package com.ss.android.ugc.aweme.comment.viewerlist.model

import app.ui.JsonField

import java.io.Serializable

data class LsPostIncentiveData(
    @field:JsonField("content") val content: String? = null,
    @field:JsonField("button_text") val ctaText: String? = null,
    @field:JsonField("schema") val schema: String? = null,
    @field:JsonField("icon_url") val iconUrl: String? = null
) : Serializable
