/*
 * Holds one FAQ category, with its name and the top level of its sub-category tree, which defaults
 * to empty.
 */
package com.ss.android.ugc.trill.feedback.api

import app.ui.JsonField
import java.io.Serializable
import java.util.ArrayList

data class FaqGeneralItem(
    @JsonField("faqCategory") val faqCategory: String = "",
    @JsonField("faqName") val faqName: String = "",
    @JsonField("faqSubCategory") val faqSubCategory: List<FaqSubCategoryItem> = ArrayList()
) : Serializable
