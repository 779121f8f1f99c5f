/*
 * Pairs a viewer uid with a numeric label type; absent keys give null and 0.
 */
package com.ss.android.ugc.aweme.comment.viewerlist.model

import app.ui.JsonField

import java.io.Serializable

data class ViewerLabelInfo(
    @field:JsonField("uid")
    val uid: String? = null,
    @field:JsonField("viewer_label_type")
    val viewerLabelType: Int = 0
) : Serializable
