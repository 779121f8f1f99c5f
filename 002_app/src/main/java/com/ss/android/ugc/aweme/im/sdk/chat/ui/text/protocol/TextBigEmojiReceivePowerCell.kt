/*
 * Builds the receive-side cell for big-emoji messages, attaching a TextBigEmojiAssem slot that
 * adds long-press menu entries and does reporting and game bookkeeping when the slot is reset. The
 * slot resolves its host's DmSessionState lazily. On reset it first reports a story reaction if
 * the message came from that scene. Then, only when that state is available, it pushes the
 * displayed emoji text to the social game service for the session.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.text.protocol

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpiForReal
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutReusedUISlotAssemReceive
import com.ss.android.ugc.aweme.im.sdk.chat.ui.text.content.TextBigEmojiAssem
import com.ss.android.ugc.aweme.socialgame.api.model.EmojiGameInfo
import com.ss.android.ugc.aweme.socialgame.api.service.ISocialGameService

import app.ui.ActionEntry
import app.ActionEntryFactory
import app.AnalyticsParams
import app.AssemComponent
import app.AssemLazyValue
import app.ChatMessage2
import app.DmSessionState
import app.GameActionType
import app.MessageActionHandler
import app.ReceiveMessageWrapper
import app.ui.StoryEventReporter

class TextBigEmojiReceivePowerCell : IMSkeletonLayoutPowerCell<TextBigEmojiAssem, ReceiveMessageWrapper>() {

    override fun createAssemAttached2Cell(): ReusedUISlotAssem {
        return object : IMSkeletonLayoutReusedUISlotAssemReceive(
            TextBigEmojiAssem::class) {
            private val gameInfoHolder = AssemLazyValue<DmSessionState>(
                checkSupervisorPrepared(),
                AssemComponent(this, DmSessionState::class.java, null)
            )

            /**
             * The helper must implement MessageActionHandler or the cast throws; its standard
             * entries come first and the copy entry is appended after them.
             */
            override fun queryItems(bag: ChatMessage2): List<ActionEntry<GameActionType>> {
                val helper = getLongPressHelper()
                val items = ArrayList<ActionEntry<GameActionType>>()
                items += (helper as MessageActionHandler).buildMenuItems(bag, true)
                items += ActionEntryFactory.createActionEntry(bag, helper, "copy") {
                    bag.content
                }
                return items
            }

            override fun onSlotReset() {
                val messageWrapper = getItem()
                // Reporting uses the current user's ID and the wrapped message's local extras;
                // when there are no extras nothing is reported.
                if (messageWrapper?.payload?.wrapper?.message?.getScene() == "story_reaction") {
                    getItem()?.payload?.wrapper?.message?.getLocalExt()?.let { localExt ->
                        StoryEventReporter.reportReaction(
                            AnalyticsParams.get().curUserId,
                            localExt
                        )
                    }
                }
                // Without session state the method stops here, after any story report has already
                // run, so the game info is not updated.
                val gameInfo = gameInfoHolder.value ?: return
                // The current item's emojiText goes in as a string, or null if the slot has no
                // item or no text; the other two EmojiGameInfo arguments are fixed at 0 and null.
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
