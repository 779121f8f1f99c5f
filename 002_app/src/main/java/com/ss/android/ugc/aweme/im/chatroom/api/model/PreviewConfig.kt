package com.ss.android.ugc.aweme.im.chatroom.api.model

import app.ui.SerializedName

import java.io.Serializable

/**
 * 预览进群配置
 * @param joinButtonState 加入按钮状态
 * @param joinGroupSource 加入群聊来源
 */
data class PreviewConfig(
        @JvmField @SerializedName("join_button_state") val joinButtonState: PreviewJoinButtonState = PreviewJoinButtonState(),
        @JvmField @SerializedName("join_group_source") val joinGroupSource: String = "",
        @JvmField @SerializedName("preview_mob_params") val previewMobParams: Map<String, String> = mapOf(),
) : Serializable
