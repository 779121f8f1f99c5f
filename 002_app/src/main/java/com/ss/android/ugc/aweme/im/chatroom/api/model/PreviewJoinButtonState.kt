package com.ss.android.ugc.aweme.im.chatroom.api.model

import app.ui.SerializedName

import java.io.Serializable

/**
 * 预览进群页面，加入按钮状态
 * @param text 按钮文字
 * @param enabled 按钮是否可用
 */
data class PreviewJoinButtonState(
    @JvmField @SerializedName("text") val text: String = "",
    @JvmField @SerializedName("enable") val enabled: Boolean = true,
) : Serializable
