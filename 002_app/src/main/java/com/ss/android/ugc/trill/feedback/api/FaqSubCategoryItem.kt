/*
 * Holds one node of the FAQ category tree; children are nodes of the same type, so the tree can
 * nest to any depth.
 */
package com.ss.android.ugc.trill.feedback.api

import app.ui.JsonField
import java.io.Serializable
import java.util.ArrayList

data class FaqSubCategoryItem(
    @JsonField("FaqId") val faqId: String? = "",
    @JsonField("Name") val name: String = "",
    @JsonField("Value") val value: String = "",
    @JsonField("Children") val children: List<FaqSubCategoryItem> = ArrayList(),
    @JsonField("HasChildren") val hasChildren: Boolean? = false,
    @JsonField("ImageUrl") val imageUrl: String? = "",
    @JsonField("OriginalLabelId") val originalLabelId: Int? = 0,
    @JsonField("Url") val url: String? = null
) : Serializable
