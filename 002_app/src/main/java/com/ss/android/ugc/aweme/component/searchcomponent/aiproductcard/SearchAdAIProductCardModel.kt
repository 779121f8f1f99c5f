package com.ss.android.ugc.aweme.component.searchcomponent.aiproductcard

import app.ui.JsonField

import java.io.Serializable

/**
 * Search ad AI product card component model.
 */
data class SearchAdAIProductCardModel(
    @JvmField
    @JsonField("items")
    val items: List<AIProductItem>?
) : Serializable
