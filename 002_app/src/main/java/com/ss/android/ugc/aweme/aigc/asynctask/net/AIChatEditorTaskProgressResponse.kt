/*
 * Describes a progress reply in which every field is nullable, so absent JSON keys decode to null
 * instead of failing. Percent, eta and updated_at values arrive as strings, not numbers. base_resp
 * and extra are nested objects.
 */
package com.ss.android.ugc.aweme.aigc.asynctask.net

import X.SerializedName

data class AIChatEditorTaskProgressResponse(
    @SerializedName("base_resp")
    val baseResp: AutoCutAgentBaseResp? = null,
    @SerializedName("task_id")
    val taskId: String? = null,
    @SerializedName("status")
    val status: Int? = null,
    @SerializedName("overall_progress_percent")
    val overallProgressPercent: String? = null,
    @SerializedName("phase")
    val phase: String? = null,
    @SerializedName("phase_display")
    val phaseDisplay: String? = null,
    @SerializedName("eta_ms")
    val etaMs: String? = null,
    @SerializedName("conversation_id")
    val conversationId: String? = null,
    @SerializedName("message_id")
    val messageId: String? = null,
    @SerializedName("source")
    val source: String? = null,
    @SerializedName("artifacts")
    val artifacts: String? = null,
    @SerializedName("nle_replaced_client_assets")
    val nleReplacedClientAssets: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null,
    @SerializedName("nle_draft")
    val nleDraft: String? = null,
    @SerializedName("extra")
    val extra: Extra? = null,
) {
    /**
     * Decoded from the extra key. Each member may be null on its own, so fatalItemIds, logId and
     * now must each be checked separately before use.
     */
    data class Extra(
        @SerializedName("fatal_item_ids")
        val fatalItemIds: List<String>? = null,
        @SerializedName("logid")
        val logId: String? = null,
        @SerializedName("now")
        val now: Long? = null,
    )
}
