/*
 * Wraps a bot's ChatPeerInfo as a BOT chat item. The name is read from that info on each access,
 * while the avatar model is built once when the item is created.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

/**
 * Bot 候选项。
 */
data class BotCandidate(
    override val uid: String,
    val botInfo: ChatPeerInfo,
) : ChatItem() {
    override val avatar: UrlModel = asModel(0, 0, botInfo.displayAvatarUrl)
    override val displayName: String
        get() = botInfo.displayName
    override val type: ChatItemType
        get() = ChatItemType.BOT

    override fun toString(): String =
        "ChatWrapper.Bot(uid=$uid, scene=${botInfo.scene}, status=${botInfo.status}, expanded=$botInfo)"
}
