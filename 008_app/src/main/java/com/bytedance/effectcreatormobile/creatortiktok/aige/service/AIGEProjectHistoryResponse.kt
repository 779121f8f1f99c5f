/*
 * Response body for project history, holding draft projects, a token, numeric error and status
 * codes and a message, each mapped by its wire name and defaulting to null.
 */
package com.bytedance.effectcreatormobile.creatortiktok.aige.service

import app.ui.SerializedName

import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEProjectDraftData

data class AIGEProjectHistoryResponse(
    @SerializedName("projects") val projects: List<AIGEProjectDraftData>? = null,
    @SerializedName("token") val token: String? = null,
    @SerializedName("error_code") val errorCode: Long? = null,
    @SerializedName("status_code") val statusCode: Long? = null,
    @SerializedName("message") val message: String? = null
)
