/*
 * Maps three string values, under understanding_key, understanding_type and models, with every one
 * nullable and null by default.
 */
package com.ss.android.ugc.aweme.music.understanding.api

import app.ui.JsonFieldName

data class RecommendInfo(
    @JsonFieldName("understanding_key")
    val understandingKey: String? = null,
    @JsonFieldName("understanding_type")
    val understandingType: String? = null,
    @JsonFieldName("models")
    val models: String? = null,
)
