/*
 * Builds the send-side cell for big-emoji messages, mirroring the receive cell with two
 * differences. Its long-press menu can also offer a customize entry. On slot reset, the
 * story-reaction report takes its local extras from the matching message in the host's message
 * list ability instead of from the wrapper, and passes no user ID. As on the receive side,
 * DmSessionState is resolved lazily, and the game-info update runs only after the report step and
 * only when that state is present.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.text.protocol

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.messagelist.api.ability.MessagePowerListAbility
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemSend
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextBigEmojiAssem
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService

import app.ui.ActionEntry
import app.ActionEntryFactory
import app.AbilityLocator
import app.AssemComponent
import app.AssemLazyValue
import app.ui.ChatCustomizeHelperHolder
import app.ChatMessage2
import app.DmSessionState
import app.GameActionType
import app.MessageActionHandler
import app.ui.MessageUtils
import app.SendMessageWrapper
import app.ui.StoryEventReporter

class TextBigEmojiSendPowerCell : IMSkeletonLayoutPowerCell<TextBigEmojiAssem, SendMessageWrapper>() {

    override fun createAssemAttached2Cell(): ReusedUISlotAssem {
        return object : IMSkeletonLayoutReusedUISlotAssemSend(
            TextBigEmojiAssem::class) {

            private val gameInfoHolder = AssemLazyValue<DmSessionState>(
                checkSupervisorPrepared(),
                AssemComponent(this, DmSessionState::class.java, null)
            )

            override fun queryItems(bag: ChatMessage2): List<ActionEntry<GameActionType>> {
                val helper = getLongPressHelper()
                val items = ArrayList<ActionEntry<GameActionType>>()
                // The helper must implement MessageActionHandler or the cast throws, and the same
                // helper is reused for the copy and customize entries.
                items += (helper as MessageActionHandler).buildMenuItems(bag, true)
                items += ActionEntryFactory.createActionEntry(bag, helper, "copy") {
                    bag.content
                }
                // The customize entry is added only when the message is customizable and a
                // customize helper exists and supports customization; otherwise the menu holds
                // just the standard and copy entries.
                if (MessageUtils.isCustomizable(bag)) {
                    ChatCustomizeHelperHolder.get().let {
                        if (it != null && it.isSupportCustomization) {
                            items += ActionEntryFactory.createCustomizeEntry(bag, helper)
                        }
                    }
                }
                return items
            }

            override fun onSlotReset() {
                val messageWrapper = getItem()
                if (messageWrapper?.payload?.wrapper?.message?.getScene() == "story_reaction") {
                    // The ability lookup, its message list and a message with the same uuid as the
                    // current item must all be found, and that message must have local extras; if
                    // any step yields null, no reaction is reported.
                    AbilityLocator.findAbility(
                        AbilityLocator.getHost(this),
                        MessagePowerListAbility::class.java,
                        null
                    )?.let { ability ->
                        val list = ability.messages
                        list?.let {
                            it.find { msg ->
                                msg.uuid == getItem()?.payload?.wrapper?.message?.getUuid()
                            }?.getLocalExt()?.let { localExt ->
                                StoryEventReporter.reportReaction(null, localExt)
                            }
                        }
                    }
                }
                // Missing session state ends the method here, so the game update is skipped even
                // though the story report above may already have run.
                val gameInfo = gameInfoHolder.value ?: return
                // The current item's emojiText is passed as a string, or null when there is no
                // item or no text, together with the session info from the resolved state.
                pluggableSpiForReal(ISocialGameService::class.java)
                    ?.configProvider?.updateGameInfo(
                        gameInfo.sessionInfo,
                        EmojiGameInfo(
                            0,
                            getItem()?.emojiText?.toString(),
                            null
                        )
                    )
            }
        }
    }
}
