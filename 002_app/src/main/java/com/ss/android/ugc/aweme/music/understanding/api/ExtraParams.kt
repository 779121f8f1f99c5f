/*
 * Carries three cost values stored as Long and one Int flag, each read from its own snake_case
 * JSON key; every property is nullable and defaults to null, so the class can be built from any
 * subset of keys.
 */
package com.ss.android.ugc.aweme.music.understanding.api

import app.ui.JsonFieldName

data class ExtraParams(
    @JsonFieldName("music_server_cost_ms")
    val musicServerCostMs: Long? = null,
    @JsonFieldName("music_server_call_recommend_cost_ms")
    val musicServerCallRecommendCostMs: Long? = null,
    @JsonFieldName("recommend_understanding_cost_ms")
    val recommendUnderstandingCostMs: Long? = null,
    @JsonFieldName("has_local_content_emb")
    val hasLocalContentEmb: Int? = null,
)
