/*
 * Response body for the prompt list: the prompt entries, an optional default prompt, and a status
 * code (default -1) with its message.
 */
package com.ss.android.ugc.gamora.editor.ailive.repo

import app.ui.SerializedName

class AILivePhotoPromptsResponse(
    @SerializedName("prompts")
    val prompts: List<AILivePhotoPromptStruct> = listOf(),
    @SerializedName("default_prompt")
    val defaultPrompt: AILivePhotoPromptStruct? = null,
    @SerializedName("status_code")
    val statusCode: Int = -1,
    @SerializedName("status_msg")
    val statusMessage: String = "",
)
