/*
 * Message-list protocol for messages of type 4012. intercept either keeps or drops them according
 * to a component switch, and mapToPowerItem turns each kept message into an AiMojiEntranceItem
 * that AiMojiEntrancePowerCell renders. The switch is read on the first intercept call and then
 * cached for the object's lifetime. onParentSet registers the protocol with the chat ability
 * located for this host, so it takes effect only once the host has a parent.
 */
package com.ss.android.ugc.aweme.im.sticker.df.messagelist

import app.ui.AbilityLocator
import app.ui.AiMojiEntranceItem
import app.ui.AssemHost
import app.ui.AssemLazyValue
import app.ui.ChatMessage2
import app.ui.ComponentSwitchChecker
import app.ui.ComponentSwitchType
import app.ui.ConfigurationFactory
import app.ui.DismissLocalExtAction
import app.ui.ListFactory
import app.ui.ListItem
import app.ui.MessageHandlerCheck
import app.ui.MessageListProtocolAdapter
import app.ui.MessageListProtocolWrapper
import app.ui.MessageTypeFilter
import app.ui.SupervisorLazyProvider
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum

class AiMojiEntranceCardProtocol : AssemHost(), IMMessageListProtocol<AiMojiEntranceItem> {

    /**
     * Cached switch result: null until the first intercept call, then fixed for the object's
     * lifetime, so later switch changes are not seen.
     */
    private var shouldIntercept: Boolean? = null
    private val supervisorLazy = AssemLazyValue(
        checkSupervisorPrepared(),
        SupervisorLazyProvider(this, ComponentSwitchChecker::class.java, null)
    )
    /**
     * Matches only type 4012, the same constant that intercept filters on.
     */
    private val msgHandlerCheck = MessageTypeFilter(intArrayOf(4012))

    override fun isEnabled() = true

    override fun getCustomViewPoolSize(): Int? = null

    override fun getInterceptOrdering(): MessageListProtocolEnum {
        return MessageListProtocolEnum.AI_MOJI_CARD_PROTOCOL
    }

    override fun getMsgHandlerCheck(): MessageHandlerCheck {
        return msgHandlerCheck
    }

    /**
     * When no ComponentSwitchChecker is available, the result defaults to true and every message
     * is kept. Example: the checker reports the entrance disabled, so false is cached and [4012,
     * 1] becomes [1].
     */
    override fun intercept(rawMsgList: List<ChatMessage2>): List<ChatMessage2> {
        // 缓存 switch 检测
        val shouldIntercept = shouldIntercept
            ?: ((supervisorLazy.value as ComponentSwitchChecker?)
                ?.isEnabled(ComponentSwitchType.CREATE_AI_AVATAR_ENTRANCE) ?: true)
                .also { this.shouldIntercept = it }

        return if (shouldIntercept) {
            rawMsgList
        } else {
            // Drops only the 4012 messages and keeps every other type in its original order.
            rawMsgList.filter { message ->
                message.msgType != 4012
            }
        }
    }

    override fun mapToPowerItem(
        rawList: List<ChatMessage2>,
        message: ChatMessage2,
        dataIndex: Int,
    ): ListItem {
        // A message counts as dismissed only when the extra is exactly the string "true"; a
        // missing key or any other value leaves it shown.
        val dismissed = message.localExt["dismiss"] == "true"
        // A missing anchor_msg_id falls back to an empty string, and DismissLocalExtAction
        // receives the message so it can act on that same message.
        return AiMojiEntranceItem(
            message.localExt["anchor_msg_id"] ?: "",
            DismissLocalExtAction(message),
            dismissed
        )
    }

    override fun getPowerItemClazz(): Class<AiMojiEntranceItem>? {
        return null
    }

    override fun getWithCell(): Class<out PowerCell<AiMojiEntranceItem>> {
        return AiMojiEntrancePowerCell::class.java
    }

    override fun get_assem_onParent_set_isOnParentSetEmpty_combytedanceassemarchcoreAssem(): Boolean = false

    /**
     * super runs first, so the host is attached before AbilityLocator looks up the chat ability
     * used for registration.
     */
    override fun onParentSet() {
        super.onParentSet()
        val chatAbility = AbilityLocator.locate(this)
        // Register this protocol with the chat ability
        ConfigurationFactory.register(
            chatAbility,
            IMMessageListProtocol::class.java,
            ListFactory.of(this)
        )
    }

    override fun toMessageListProtocol(): MessageListProtocolWrapper<MessageListProtocolEnum, AiMojiEntranceItem> {
        return MessageListProtocolAdapter(this)
    }
}
