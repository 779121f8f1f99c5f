/*
 * Routes link-mic battle artifact and item-card messages for one match item and ties their
 * handling to the room's data channel. onPrepared must run first: it reads the data channel and
 * battleActive from the view model state, looks up the message manager and room, registers for two
 * message types and three bus events, and binds observers, including a BattleStateObserver.
 * onMessage then inserts local public-screen messages, feeds or clears the card queue, or forwards
 * item cards to onMessage2 either at once or after a computed delay. onCleared undoes the same
 * registrations, resets the effect channels and drops the shared state.
 */
package com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel

import X.AssemState3
import X.BattleCloseReason
import X.BattleState
import X.BattleStateListener
import X.BattleStateObserver
import X.CardQueueState
import X.CoroutineLauncher
import X.DelayCalculator
import X.DelayedMessageTask
import X.EffectState2
import X.EventBus5
import X.HandlerCache
import X.LazyValue3
import X.Logger13
import X.LongParser
import X.MapUtils2
import X.MessageManagerKey
import X.MessageType2
import X.OwnerMapHolder
import X.ServiceLocator7
import X.StateProvider
import X.TextFormatter
import X.ThreadUtils
import X.ViewUtils
import X.ViewUtils4
import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.bytedance.android.live.liveinteract.match.business.event.BattleCriticalStrikeCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleIsCurrentWinChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemDebuffIconNotifications
import com.bytedance.android.live.liveinteract.match.business.event.BattleItemSyncEnterRoomChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleMusicCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleSmokeDebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleSpecialEffectCardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop2DebuffChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3CardEffectChannel
import com.bytedance.android.live.liveinteract.match.business.event.BattleTop3DebuffChannel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.virtualticket.event.VirtualTicketCrossRoomClaimTipDismissChannel
import com.bytedance.android.live.liveinteract.multimatch.virtualticket.event.VirtualTicketCrossRoomIconDismissChannel
import com.bytedance.android.live.publicscreen.api.IPublicScreenService
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchVirtualTicketIsUserEnabledSetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleArtifactMessage
import com.bytedance.android.livesdk.model.message.LinkMicBattleItemCard
import com.bytedance.android.livesdk.model.message.RoomMessage
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.message.CommonMessageData
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.lang.ref.WeakReference

/**
 * Implements OnMessageListener and BattleStateListener. Its mutable fields are empty or default
 * until onPrepared fills them, and onCleared empties them again, so the message handlers depend on
 * that lifecycle order.
 */
class MatchItemViewModel : AssemViewModel<AssemState3>(), IMatchItemAbility,
    OnMessageListener, BattleStateListener {
    /**
     * Lazy accessor for this view model's AssemState3. onPrepared takes dataChannel and
     * battleActive from its value.
     */
    val eventDispatcher: LazyValue3<AssemState3> =
        LazyValue3<AssemState3>(true, StateProvider(this, AssemState3::class.java, null))

    /**
     * Tears down in a fixed order: it clears the match, resets the effect channels, detaches
     * observers, drops the queue and owner entry, removes the listeners, then calls super.
     */
    override fun onCleared() {
        Logger13.log("MatchItemViewModel", "onClear")
        // battleId is nulled before closeMatch runs, so that call already sees no current battle
        // id.
        battleId = null
        closeMatch(true, BattleCloseReason.MATCH_ENDED)

        // The nine effect and debuff channels are reset to NORMAL here because dataChannel is
        // nulled further down, after which these safe calls would do nothing.
        dataChannel?.put(BattleCriticalStrikeCardEffectChannel::class.java, EffectState2.NORMAL)
        dataChannel?.put(BattleMusicCardEffectChannel::class.java, EffectState2.NORMAL)
        dataChannel?.put(BattleSmokeCardEffectChannel::class.java, EffectState2.NORMAL)
        dataChannel?.put(BattleSmokeDebuffChannel::class.java, EffectState2.NORMAL)
        dataChannel?.put(BattleSpecialEffectCardEffectChannel::class.java, EffectState2.NORMAL)
        dataChannel?.put(BattleTop2CardEffectChannel::class.java, EffectState2.NORMAL)
        dataChannel?.put(BattleTop3CardEffectChannel::class.java, EffectState2.NORMAL)
        dataChannel?.put(BattleTop2DebuffChannel::class.java, EffectState2.NORMAL)
        dataChannel?.put(BattleTop3DebuffChannel::class.java, EffectState2.NORMAL)

        // Removes the observers registered in onPrepared with this view model as owner. The
        // BattleStateObserver is its own owner, so it is detached separately below.
        dataChannel?.removeObserver(this)
        // The observer reaches its channel through a weak reference, so the channel may already be
        // gone; in that case only the pending runnable is cancelled.
        battleStateObserver?.let { bso ->
            // Cancel the pending runnable.
            bso.handler.removeCallbacks(bso.pendingRunnable)
            // Detach from whichever channel the observer was bound to.
            bso.channelRef?.get()?.removeObserver(bso)
            bso.channelRef = null
        }
        battleStateObserver = null
        // The shared HandlerCache entries are cleared only when a card queue existed.
        cardQueue?.let { rq ->
            rq.reset()
            // Detach from the data channel the queue was bound to.
            rq.channelRef?.get()?.removeObserver(rq)
            rq.channelRef = null
            HandlerCache.entries.clear()
        }
        cardQueue = null
        // Removes this room's owner id from the global owner map. If no owner was known, the key
        // removed is 0.
        OwnerMapHolder.ownerMap = MapUtils2.minus(selfAnchorId, OwnerMapHolder.ownerMap)
        // Nulled only after every use above, because the puts and removeObserver calls depend on
        // it.
        dataChannel = null

        messageManager?.removeMessageListener(this)

        EventBus5.unregister("EVENT_MATCH_ITEM_DISPLAYED", this)
        EventBus5.unregister("EVENT_MATCH_ITEM_EVENT_TRACKING", this)
        EventBus5.unregister("EVENT_MATCH_ITEM_CLOSE_ALL", this)

        ViewUtils4.setCurrent(null)
        super.onCleared()
    }

    /**
     * Reset to null both in onPrepared and in onCleared.
     */
    var battleId: Long? = null

    /**
     * Looked up under MessageManagerKey in onPrepared; it receives the sticky listeners and drops
     * this listener in onCleared.
     */
    var messageManager: IMessageManager? = null

    /**
     * Card queue; reset, detached from its data channel and dropped in [onCleared].
     */
    var cardQueue: CardQueueState? = null

    /**
     * Observes the battle state.
     *
     * Created in [onPrepared], detached + dropped in [onCleared].
     */
    var battleStateObserver: BattleStateObserver? = null
    /**
     * Seeded in onPrepared from BattleStateChannel, and NONE when that channel holds no state.
     */
    var matchPhase: BattleState = BattleState.NONE
    /**
     * Copied from the state in onPrepared and also passed to the BattleStateObserver.
     */
    var battleActive: Boolean = false // When set, item cards are handled without delay.
    /**
     * When present, its id wins over the ticket's toRoomId for public-screen inserts.
     */
    var room: Room? = null
    var dataChannel: DataChannel? = null

    /**
     * Stays 0 when the room or its owner is missing.
     */
    var selfAnchorId: Long = 0 // Owner id of the current room.

    /**
     * Artifact messages are fully handled here and never reach onMessage2. Other messages are
     * forwarded or delayed, depending on battleActive and the card type.
     */
    override fun onMessage(message: IMessage?) {
        Logger13.debug("MatchItemViewModel", "message = $message")
        if (message is LinkMicBattleArtifactMessage) {
            val artifacts = message.artifacts
            // A null or empty artifact list is ignored.
            if (artifacts.isNullOrEmpty()) return
            for (artifact in artifacts) {
                // Each artifact is dispatched by type. An unknown type is logged and skipped, and
                // the loop continues with the next artifact.
                when (artifact.artifactType) {
                    1 -> {
                        // Inserts the virtual-ticket public message into the public screen.
                        val useVirtualTicket = artifact.useVirtualTicket
                        // Each guard in this chain logs why it skipped the insert and moves on to
                        // the next artifact; none of them throws.
                        if (!LiveMatchVirtualTicketIsUserEnabledSetting.getValue()) {
                            Logger13.info(
                                "MatchItemViewModel",
                                "skip virtual-ticket public screen insert: user switch off"
                            )
                        } else if (useVirtualTicket != null) {
                            val publicMessage = useVirtualTicket.publicMessage
                            if (publicMessage != null) {
                                // The insert needs a user on the first text piece of the public
                                // message.
                                val senderValue = TextFormatter.firstOrNull(publicMessage.pieces)
                                if (senderValue?.userValue?.user == null) {
                                    Logger13.warn(
                                        "MatchItemViewModel",
                                        "skip virtual-ticket public screen insert: sender user missing"
                                    )
                                } else {
                                    // toRoomId is used only when there is no room. If the room id
                                    // is 0 or negative, the insert is skipped, even when toRoomId
                                    // is valid.
                                    val roomIdForInsert = room?.getId() ?: useVirtualTicket.toRoomId
                                    if (roomIdForInsert <= 0L) {
                                        Logger13.warn(
                                            "MatchItemViewModel",
                                            "skip virtual-ticket public screen insert: roomId missing"
                                        )
                                    } else {
                                        val count = useVirtualTicket.count
                                        // When count is not positive, the number comes from the
                                        // first text piece of type 1.
                                        val ticketCount = if (count > 0L) {
                                            count
                                        } else {
                                            publicMessage.pieces
                                                ?.firstOrNull { it.type == 1 }
                                                ?.stringValue
                                                ?.let { LongParser.toLongOrNull(it) }
                                                ?: 0L
                                        }
                                        val content = if (ticketCount > 0L) {
                                            if (ticketCount == 1L) {
                                                "sent 1 spark ticket"
                                            } else {
                                                "sent $ticketCount spark tickets"
                                            }
                                        } else {
                                            ""
                                        }
                                        // The content is blank only when ticketCount is 0 or
                                        // negative.
                                        if (content.isBlank()) {
                                            Logger13.warn(
                                                "MatchItemViewModel",
                                                "skip virtual-ticket public screen insert: built content blank"
                                            )
                                        } else {
                                            val service = ServiceLocator7.getService(IPublicScreenService::class.java)
                                            if (service == null) {
                                                Logger13.warn(
                                                    "MatchItemViewModel",
                                                    "skip virtual-ticket public screen insert: public screen service missing"
                                                )
                                            } else {
                                                val nowMillis = ViewUtils.now()
                                                // Local message id built from the time and the sender id.
                                                val fakeMessageId =
                                                    -(nowMillis * 1000 + useVirtualTicket.fromUserId % 1000)
                                                val roomMessage = RoomMessage()
                                                val baseMessage = CommonMessageData()
                                                baseMessage.roomId = roomIdForInsert
                                                baseMessage.messageId = fakeMessageId
                                                baseMessage.createTime = nowMillis
                                                baseMessage.showMsg = true
                                                baseMessage.displayText = publicMessage
                                                baseMessage.describe = "virtual_ticket_public_message"
                                                roomMessage.baseMessage = baseMessage
                                                roomMessage.scene = "match_virtual_ticket_public_message"
                                                roomMessage.source = 1
                                                roomMessage.content = content
                                                roomMessage.isLocalInsertMsg = true
                                                // The message is marked as a local insert and passed
                                                // with false and no callback.
                                                service.insertMessage(roomIdForInsert, roomMessage, false, null)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    2 -> {
                        // obtainCardQueue returns the card queue, which is stored in cardQueue and
                        // released in onCleared.
                        obtainCardQueue().onSendNotice(artifact.virtualTicketEnvelopeSendNotice)
                    }

                    3 -> {
                        // Rush-out notice: drop the matching queued envelope and dismiss
                        // its icon and claim tip.
                        val rq = obtainCardQueue()
                        val notice = artifact.virtualTicketEnvelopeRushOutNotice
                        // When the notice is missing, the id becomes 0 and nothing is done.
                        val envelopeId = notice?.envelopeId ?: 0L
                        if (envelopeId > 0L) {
                            // The queue is reset only when its current envelope has this id. The
                            // dismiss puts below are sent either way.
                            rq.currentEnvelope?.let { ks ->
                                if (ks.envelopeId == envelopeId) {
                                    rq.currentEnvelope = null
                                    rq.reset()
                                }
                            }
                            // The channel comes from the queue's weak reference; if that reference
                            // is empty or collected, the dismiss puts are skipped.
                            val channelRef = rq.channelRef
                            val channel = channelRef?.get()
                            channel?.put(VirtualTicketCrossRoomIconDismissChannel::class.java, envelopeId)
                            channel?.put(VirtualTicketCrossRoomClaimTipDismissChannel::class.java, envelopeId)
                        }
                    }

                    else -> Logger13.warn(
                        "MatchItemViewModel",
                        "processBattleArtifactMessage: unrecognised artifactType=${artifact.artifactType} " +
                                "(client lags server schema?)"
                    )
                }
            }
            // Returns so that artifact messages never reach the item-card path below.
            return
        }
        // While the battle is active, every message goes straight to onMessage2, whatever its
        // class or type.
        if (battleActive) {
            onMessage2(message)
        } else {
            // Otherwise only item cards are handled, and any other message is dropped.
            if (message is LinkMicBattleItemCard) {
                Logger13.debug("MatchItemViewModel", "itemCardMessage = $message, ")
                val item = message
                // The delay is computed from 20, the room and the data channel. The arrival time v
                // is handed to the delayed task.
                val pd = DelayCalculator.getDelay(20, room, dataChannel)
                val v = SystemClock.elapsedRealtime()
                when (item.msgType) {
                    // These card types are forwarded at once; every other type may be delayed.
                    1, 2, 3, 5, 6, 10, 11, 12, 13 -> {
                        onMessage2(message)
                    }

                    else -> {
                        Logger13.debug("MatchItemViewModel", "low device -> MatchItemViewModel.onMessage is invoked on ${ThreadUtils.currentThread().getName()} at $v")
                        if (pd > 0) {
                            // The task runs in viewModelScope, so a delayed card still pending
                            // when the view model is cleared is cancelled with that scope.
                            CoroutineLauncher.launch(viewModelScope, null, null, DelayedMessageTask(pd, v, this, message, null), 3)
                        } else {
                            Logger13.debug("MatchItemViewModel", "low device -> MatchItemViewModel.onMessage is invoked on ${ThreadUtils.currentThread().getName()} delay ${SystemClock.elapsedRealtime() - v}")
                            onMessage2(message)
                        }
                    }
                }
            }
        }
    }

    /**
     * Wires this view model to the data channel taken from its state. Every later handler depends
     * on the fields set here.
     */
    override fun onPrepared() {
        super.onPrepared()
        Logger13.info("MatchItemViewModel", "onPrepared")
        // The data channel and battleActive are copied from the current state, so later changes to
        // that state are not seen here.
        val modelId = eventDispatcher.getValue().dataChannel
        this.dataChannel = modelId
        this.battleActive = eventDispatcher.getValue().battleActive

        // The message manager and room come from the data channel. selfAnchorId falls back to 0
        // without an owner.
        messageManager = dataChannel?.get(MessageManagerKey::class.java) as IMessageManager?
        room = dataChannel?.get(RoomChannel::class.java) as Room?
        selfAnchorId = room?.getOwner()?.id ?: 0
        battleId = null

        // Sticky listeners are added for item-card and artifact messages; onMessage handles both
        // types.
        messageManager?.addStickyMessageListener(
            MessageType2.LINK_MIC_BATTLE_ITEM_CARD.getIntType(),
            this
        )
        messageManager?.addStickyMessageListener(
            MessageType2.LINK_MIC_BATTLE_ARTIFACT_MESSAGE.getIntType(),
            this
        )

        // Each of the three bus events is unregistered again in onCleared.
        EventBus5.register(
            "EVENT_MATCH_ITEM_DISPLAYED",
            this
        )
        EventBus5.register(
            "EVENT_MATCH_ITEM_EVENT_TRACKING",
            this
        )
        EventBus5.register(
            "EVENT_MATCH_ITEM_CLOSE_ALL",
            this
        )

        // The battle state at prepare time is taken as the starting phase before the observers are
        // attached.
        matchPhase = dataChannel?.get(BattleStateChannel::class.java) as BattleState? ?: BattleState.NONE
        Logger13.info("MatchItemViewModel", "current State, on Prepare = $matchPhase")
        dataChannel?.run {
            // These lambdas are owned by this view model, so the single removeObserver(this) in
            // onCleared removes all four. The BattleItemSyncEnterRoomChannel handler does nothing.
            observe(BattleStateChannel::class.java, this@MatchItemViewModel) { observeBattleLifecycleState(it) }
            observe(BattleItemSyncEnterRoomChannel::class.java, this@MatchItemViewModel) {
            }
            observe(BattleIsCurrentWinChannel::class.java, this@MatchItemViewModel) {
                setupBattleStateChannelHolder(it)
            }
            observe(BattleItemDebuffIconNotifications::class.java, this@MatchItemViewModel) {
                handleOtherMatchAnchorLeft(it)
            }
        }

        // Bind a new battle state observer to the data channel and feed it the current state.
        val observer = BattleStateObserver()
        val channel = dataChannel
        observer.battleActive = battleActive
        observer.channelRef?.get()?.removeObserver(observer)
        // onCleared detaches the observer through this weak reference.
        observer.channelRef = if (channel != null) WeakReference(channel) else null
        if (channel != null) {
            // The current state is read before subscribing and then pushed to the observer by
            // hand, so it starts from the existing state.
            val state = channel.get(BattleStateChannel::class.java) as BattleState?
            channel.observe(BattleStateChannel::class.java, observer) { observer.onBattleStateChanged(it) }
            if (state != null) {
                observer.onBattleStateChanged(state)
            }
        }
        // Stored only after binding, so onCleared always finds a bound observer to detach.
        battleStateObserver = observer
    }
}
