/*
 * Holds one conversation's cached intent score, with each field's JSON name given by its _02u2
 * annotation.
 */
package com.ss.android.ugc.aweme.vibefeed.clientai.cache

import X._02u2

/**
 * Cached intent score of a conversation, serialized as JSON.
 */
data class VibeIntentScoreCacheItem(
    @field:_02u2("conversation_id") val conversationId: String,
    @field:_02u2("intent_type") val intentType: String,
    @field:_02u2("score") val score: Double,
    @field:_02u2("model_result") val modelResult: Int,
    @field:_02u2("pitaya_trace_id") val pitayaTraceId: String,
    @field:_02u2("timestamp") val timestamp: Long
) {
    /**
     * Builds an instance with no arguments, setting empty strings and zero values in all six
     * fields.
     */
    constructor() : this("", "", 0.0, 0, "", 0L)
}
