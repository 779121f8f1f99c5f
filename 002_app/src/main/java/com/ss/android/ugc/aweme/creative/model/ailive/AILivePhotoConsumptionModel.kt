/*
 * Carries the current and original AI live-photo info into video editing, plus entry flags and
 * optional music, as both Parcelable and Serializable; the method compares the two infos' prompts
 * to choose the reported prompt type.
 */
package com.ss.android.ugc.aweme.creative.model.ailive

import android.os.Parcelable
import X._02u2
import X._0Per
import com.ss.android.ugc.aweme.feed.model.AIAliveInfo
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AILivePhotoConsumptionModel(

    // 是否从发布页进入视频编辑
    @_02u2("enter_to_post")
    val enterToPost: Boolean = false,


    // AI 活图相关信息
    @_02u2("ai_alive_info")
    val aiAliveInfo: AIAliveInfo? = null,


    // 是否需要延迟显示 ailive 引导弹窗
    @_0Per
    val delayGuideShow: Boolean = false,

    // 生成活图时原始的活图信息
    @_02u2("origin_ai_alive_info")
    val originAIAliveInfo: AIAliveInfo? = null,

    @_0Per
    val musicModel: MusicModel? = null,

    // 该活图自动应用模板
    @_02u2("has_auto_apply")
    var hasAutoApply: Boolean = false
) : Parcelable, Serializable {
    /**
     * If originAIAliveInfo is null, its modelPrompt reads as null, so a current modelPrompt that
     * is also null still counts as unchanged.
     */
    fun getFollowPromptTypeSafelyBeforeEdit(): String? {
        aiAliveInfo ?: return null // 如果动图信息不完整，直接不报出
        // modelPrompt 与生成时的一致则报成 default，否则报当前的 promptType
        return if (aiAliveInfo.modelPrompt == originAIAliveInfo?.modelPrompt) {
            PromptType.DEFAULT.mobTag
        } else {
            aiAliveInfo.promptType
        }
    }
}
