/*
 * Holds one prompt entry read from JSON through its SerializedName keys and converts it into the
 * editor's PromptModel, filling in fallbacks for blank fields.
 */
package com.ss.android.ugc.gamora.editor.ailive.repo

import app.ui.AiLivePhotoAlgoConfig
import app.ui.SerializedName
import app.ui.hasContent
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType

/**
 * Every field has a default, empty text or null for modelReqKey. toPromptModel keeps prompt as the
 * displayed text and copies the raw type string unchanged. Only the exact type "gpt_recommend"
 * maps to RECOMMEND_FROM_GPT. Any other value, blank included, becomes RECOMMEND_PRESET.
 */
class AILivePhotoPromptStruct(
    @SerializedName("text")
    val prompt: String = "",

    @SerializedName("model_prompt")
    val modelPrompt: String = "",

    @SerializedName("type")
    val type: String = "",

    @SerializedName("model_key")
    val modelReqKey: String? = null,

    @SerializedName("algo_param")
    val algoParam: String = "",

    ) {

    /**
     * [modelPrompt] 为空时使用 [prompt]，[modelReqKey] 为空时使用默认的算法 key。
     */
    fun toPromptModel(isShowRecommended: Boolean) =
        PromptModel(
            prompt,
            promptModel = if (modelPrompt.hasContent()) modelPrompt else prompt,
            promptType = if (type == "gpt_recommend") PromptType.RECOMMEND_FROM_GPT
            else PromptType.RECOMMEND_PRESET,
            promptTypeValue = type,
            modelReqKey = if (modelReqKey.hasContent() && modelReqKey != null) modelReqKey else AiLivePhotoAlgoConfig.getAlgoRequestValue(),
            algoParam = algoParam,
            isShowRecommended = isShowRecommended
        )
}
