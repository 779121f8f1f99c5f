/*
 * Adds profile messages to the chat message list. Messages of type 4001 are claimed by this
 * protocol and drawn with ProfilePowerCell. Each one maps to a ProfileItem that carries the
 * session's chat type. The list passes through intercept unchanged, the protocol is always
 * enabled, and it is exposed to the list through a MessageListProtocolWrapper.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.profileitem

import app.ui.ChatContext
import app.ui.ChatMessage2
import app.ui.LazyFactory4
import app.ui.ListItem2
import app.ui.MessageListProtocolAdapter
import app.ui.MessageListProtocolWrapper
import app.ui.MessageTypeSet
import app.ui.ProfileItem
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import kotlin.jvm.internal.AwS524S0100000_21_I1

class ProfileProtocol(supervisor: ChatContext) : IMMessageListProtocol {

    override val msgHandlerCheck = MessageTypeSet(intArrayOf(4001))

    override val withCell: Class<out PowerCell<ProfileItem>> = ProfilePowerCell::class.java

    override val interceptOrdering: MessageListProtocolEnum = MessageListProtocolEnum.PROFILE_MESSAGE

    val sessionInfoLazy = LazyFactory4.create(AwS524S0100000_21_I1(supervisor, 415))

    /**
     * Null here and in powerItemClazz means no custom view pool size or item class is supplied.
     */
    override val customViewPoolSize: Int?
        get() = null

    override val powerItemClazz: Class<ProfileItem>?
        get() = null

    override fun intercept(list: List<*>): List<*> = list

    override val isEnabled: Boolean
        get() = true

    override fun mapToPowerItem(list: List<*>, message: ChatMessage2, index: Int): ListItem2 {
        // Session info is resolved lazily from the supervisor, and without it the item's chat type
        // is -1.
        val sessionInfo = sessionInfoLazy.value as SessionInfo?
        return ProfileItem(sessionInfo?.chatType ?: -1)
    }

    override fun toMessageListProtocol(): MessageListProtocolAdapter<MessageListProtocolEnum, ProfileItem> =
        MessageListProtocolWrapper(this)
}
