package app.ui

import java.io.Serializable

/**
 * BotChatDetail 基础参数。
 */
data class BotChatDetailData(
    val botInfo: ChatPeerInfo?,
    val enterFrom: EnterFrom2,
) : Serializable, AddYoursDetailParams
