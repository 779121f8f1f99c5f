/*
 * Keeps the card-style match items of both sides of a battle and records which of them are still
 * tracked. UI callbacks look up an item and report shown or failed events through CardEffectUtils.
 * Award activation and server queue reconciliation rebuild the item lists and publish them with
 * setState. Clearing selects tracked entries by type and owner, checks that the matching list in
 * state has cards, updates state through MatchItemsUpdater and then expires the removed entries. A
 * CardQueueState is created on first request and receives battle animation and state events from
 * the data channel.
 */
package com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel

import app.ui.AnimationEvent
import app.ui.AnimationTiming
import app.ui.BattleCloseReason
import app.ui.BattleFeatureHelper
import app.ui.BattleInfo
import app.ui.BattleStateListener
import app.ui.CardEffectUtils
import app.ui.CardInfoHolder
import app.ui.CardQueueState
import app.ui.CardQueueUtils
import app.ui.Clock2
import app.ui.ItemFactory
import app.ui.ItemKey
import app.ui.Logger13
import app.ui.LiveEventReporter
import app.ui.MatchInfo2
import app.ui.MatchItemState
import app.ui.MatchItemsUpdater
import app.ui.ServiceLocator
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpAnimationEndEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleMvpAnimationStartEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleResultAnimationEndEvent
import com.bytedance.android.live.liveinteract.match.business.event.BattleStateChannel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.livesdk.model.message.TeamUsersInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.EffectingCardQueue
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.sdk.datachannel.BaseDataChannel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.lang.ref.WeakReference
import java.util.LinkedHashMap
import java.util.UUID

/**
 * Acts as the match-item ability, a message listener and a battle state listener, and holds all
 * its state in MatchItemState plus the fields below.
 */
class MatchItemViewModel : AssemViewModel<MatchItemState>(), IMatchItemAbility, OnMessageListener, BattleStateListener {

    @JvmField
    var battleActive: Boolean = false

    @JvmField
    var selfAnchorId: Long = 0L

    @JvmField
    var dataChannel: DataChannel? = null

    @JvmField
    var lastAppliedSelfVersion: Long = 0L

    @JvmField
    var cardQueueState: CardQueueState? = null

    @JvmField
    val pendingItems: MutableMap<ItemKey, CardInfoHolder> = LinkedHashMap()

    override fun onMatchItemUiShown(uuid: UUID) {
        // An unknown uuid is ignored, so nothing is reported for items that are no longer found.
        val item: CardInfoHolder = findMatchItem(uuid) ?: return
        CardEffectUtils.reportShown(item)
    }

    override fun onMatchItemUiShowFailed(uuid: UUID, reason: String) {
        val item: CardInfoHolder = findMatchItem(uuid) ?: return
        val params = CardEffectUtils.buildTrackParams(item)
        val event: AnimationEvent = params.first
        val timing: AnimationTiming = params.second
        // The failure reason is put into the timing params before the event is reported, so it
        // travels with the event.
        LiveEventReporter.putParam("reason", reason, timing.params)
        CardEffectUtils.reportEvent(event, "match_item_ui_show_failed", timing)
    }

    fun activateLocalMusicCardsForAward() {
        // Time in whole seconds, for example 12_345 ms gives 12.
        val currentTime = Clock2.currentTimeMillis() / 1000
        val selfMatchList = state.items.deepCopy()
        val rivalMatchList = state.selfMusicCards.deepCopy()
        // Head effects are applied to the deepCopy results of items and selfMusicCards, and both
        // are published together in one setState.
        applyHeadEffectStart(selfMatchList, rivalMatchList, currentTime)
        val items = selfMatchList.itemList
        if (items != null) {
            ItemFactory.refreshItems(items)
        }
        setState { it.copy(items = selfMatchList, selfMusicCards = rivalMatchList) }
        Logger13.info("MatchItemViewModel", "activateLocalMusicCardsForAward reason=award_no_card_queue (RefreshCriticalFamilyShortTouch → Assem health-bar sync)")
    }

    fun activateRivalMusicCardsForAward() {
        // The rival counterpart of activateLocalMusicCardsForAward, using rivalItems and
        // rivalMusicCards instead.
        val currentTime = Clock2.currentTimeMillis() / 1000
        val rivalMatchList = state.rivalItems.deepCopy()
        val selfMatchList = state.rivalMusicCards.deepCopy()
        applyHeadEffectStart(rivalMatchList, selfMatchList, currentTime)
        val items = rivalMatchList.itemList
        if (items != null) {
            ItemFactory.refreshItems(items)
        }
        setState { it.copy(rivalItems = rivalMatchList, rivalMusicCards = selfMatchList) }
        Logger13.info("MatchItemViewModel", "activateRivalMusicCardsForAward reason=award_no_card_queue")
    }

    fun applyMusicCardReconcileResult(body: EffectingCardQueue) {
        // An empty queue returns before switchToQueueMode, so the mode stays as it was.
        if (!CardQueueUtils.hasCards(body)) {
            Logger13.info("MatchItemViewModel", "applyMusicCardReconcileResult skip: empty card_queue")
            return
        }
        val stateBefore = state as MatchItemState
        // Activated ids are taken before any change so they can be compared with the ids after the
        // reconcile.
        val previousIds = collectActivatedItemIds(stateBefore, true)
        // Runs before the version check, so even a stale snapshot switches to queue mode.
        switchToQueueMode("reconcile_api")
        // Snapshots not newer than the last applied version are dropped.
        if (!CardQueueUtils.isNewerThan(body, lastAppliedSelfVersion)) {
            Logger13.info(
                "MatchItemViewModel",
                "applyMusicCardReconcileResult skip stale version=${body.queueVersion} lastApplied=$lastAppliedSelfVersion"
            )
            return
        }
        val currentAnchorId = BattleFeatureHelper.isMultiAnchorEnabled()
        val selfTag = CardQueueUtils.toCardRecords(body).find { it.cardType == 11 }
        val selfUid = selfTag?.cardAgentInvestigatorUid ?: 0L
        // isSelfAnchor and isTeamMate are always opposites: with multi-anchor on, a type-11 uid of
        // 42 and selfAnchorId 7, isTeamMate is true; with uid 0 or multi-anchor off, isSelfAnchor
        // is true.
        val isSelfAnchor = !currentAnchorId || selfUid == 0L || selfUid == selfAnchorId
        val isTeamMate = currentAnchorId && selfUid != 0L && selfUid != selfAnchorId

        reconcileQueue(body, true, isSelfAnchor, isTeamMate, currentAnchorId, null)

        // The version is stored only after the queue is applied, so a run that returned early
        // leaves it unchanged.
        lastAppliedSelfVersion = body.queueVersion
        // Stores the current selfPanelT as the last server time of the self card panel.
        setState { it.copy(selfCardPanel = it.selfCardPanel.copy(selfLastServerT = it.selfPanelT)) }
        // Compares the ids read after the new state is set with the earlier snapshot and reports
        // the difference.
        withState { stateAfter ->
            val nextActivatedIds = collectActivatedItemIds(stateAfter, true)
            notifyActivatedItemsChanged("applyMusicCardReconcileResult", previousIds, nextActivatedIds)
        }
        if (battleActive) {
            withState {
                val items = it.items.itemList
                if (items != null) ItemFactory.refreshItems(items)
            }
        }
        Logger13.info("MatchItemViewModel", "applyMusicCardReconcileResult version=${body.queueVersion} size=${body.cardQueue.size} isSelfAnchor=$isSelfAnchor isTeamMate=$isTeamMate")
    }

    fun clearAllMatchItemsByType(type: Int, isSelf: Boolean, reason: BattleCloseReason) {
        val matchInfo: MatchInfo2? = ServiceLocator.getInstance().getMatchInfo(false)
        // Owner ids of the self team; with no match info, no team list or no team matching the
        // self team id, only selfAnchorId is used.
        val effectiveUserIds: List<Long> = if (matchInfo == null) {
            listOf(selfAnchorId)
        } else {
            val teamsInfo: List<TeamUsersInfo>? = matchInfo.getTeamUsersInfoList()
            if (teamsInfo != null) {
                val selfTeamInfo = teamsInfo.firstOrNull { it.teamId == matchInfo.getSelfTeamId() }
                selfTeamInfo?.userIds ?: listOf(selfAnchorId)
            } else {
                listOf(selfAnchorId)
            }
        }
        val monitorTag = "MatchItemViewModel"
        Logger13.debug(monitorTag, "clearAllMatchItemsByTypeMonitorReason")
        // Keeps entries of the given type whose owner being in the self team matches isSelf, so
        // isSelf false selects cards owned outside the self team.
        val itemList = pendingItems.filterValues {
            it.cardInfo.cardType == type && (it.cardInfo.ownerUserId in effectiveUserIds) == isSelf
        }.keys.toList()
        // Each branch returns early when the state list for that side and type is empty; the
        // tracked entries are then neither removed nor expired. Types with no branch reach the
        // update unchecked.
        if (isSelf && type == 1) {
            val freezeCards = state.items.itemList
            if (freezeCards.isNullOrEmpty()) return
        } else if (isSelf && type == 9) {
            val helmetCards = state.items.itemList
            if (helmetCards.isNullOrEmpty()) return
        } else if (isSelf && type == 11) {
            if (!hasItems(true)) return
        } else if (isSelf && type == 2) {
            val mushroomCards = state.selfSmokeCards.itemList
            if (mushroomCards.isNullOrEmpty()) return
        } else if (isSelf && type == 3) {
            val vampireCards = state.selfType3Cards.itemList
            if (vampireCards.isNullOrEmpty()) return
        } else if (isSelf && type == 4) {
            val captureCards = state.selfType4Cards.itemList
            if (captureCards.isNullOrEmpty()) return
        } else if (isSelf && type == 7) {
            val selfounsteCards = state.selfType7Cards.itemList
            if (selfounsteCards.isNullOrEmpty()) return
        } else if (isSelf) {
            if (type == 8) {
                val selfFoundCards = state.selfType8Cards.itemList
                if (selfFoundCards.isNullOrEmpty()) return
            }
        } else if (type == 2) {
            val mushroomCards = state.rivalSmokeCards.itemList
            if (mushroomCards.isNullOrEmpty()) return
        } else if (type == 1) {
            val freezeCards = state.rivalItems.itemList
            if (freezeCards.isNullOrEmpty()) return
        } else if (type == 9) {
            val helmetCards = state.rivalItems.itemList
            if (helmetCards.isNullOrEmpty()) return
        } else if (type == 11) {
            if (!hasItems(false)) return
        } else if (type == 3) {
            val vampireCards = state.rivalType3Cards.itemList
            if (vampireCards.isNullOrEmpty()) return
        } else if (type == 4) {
            val captureCards = state.rivalType4Cards.itemList
            if (captureCards.isNullOrEmpty()) return
        } else if (type == 7) {
            val selfounsteCards = state.rivalType7Cards.itemList
            if (selfounsteCards.isNullOrEmpty()) return
        } else if (type == 8) {
            val rivalSmokeCards = state.rivalType8Cards.itemList
            if (rivalSmokeCards.isNullOrEmpty()) return
        }
        // With no tracked entry for a critical-family type, clear only if a card of that type is visible.
        if (itemList.isEmpty() && (type == 1 || type == 9)) {
            val itemList = if (isSelf) state.items.itemList else state.rivalItems.itemList
            if (itemList.isNullOrEmpty() || !itemList.any { it.itemType == type }) {
                Logger13.info(monitorTag, "skip critical-family clear: no card of type $type identified, isSelf = $isSelf")
                return
            }
        }
        Logger13.debug(monitorTag, "clear all match items by type $type , isSelf = $isSelf")
        Logger13.info(monitorTag, "hhhhhhhhhhh clearAllMatchItemsByType: rivalSmokeCards ${state.rivalSmokeCards.itemList}")
        // State is updated before the entries are removed, and the updater gets the selected keys,
        // the type and the side.
        setState(MatchItemsUpdater(itemList, type, isSelf, this@MatchItemViewModel))
        itemList.forEach { card ->
            val key: UUID = card.cardId
            // Only keys still present are expired, with 0 and the given reason, so an entry is
            // never expired twice.
            pendingItems.remove(ItemKey(key))?.let { item ->
                CardEffectUtils.expireItem(item, 0, reason)
            }
        }
    }

    fun clearAllMatchItems(isPK: Boolean, reason: BattleCloseReason) {
        // Clears types 1, 2, 3, 7, 8, 9 and 11 on the self side and then on the rival side; type 4
        // is left alone unless isPK.
        clearAllMatchItemsByType(1, true, reason)
        clearAllMatchItemsByType(2, true, reason)
        clearAllMatchItemsByType(3, true, reason)
        clearAllMatchItemsByType(7, true, reason)
        clearAllMatchItemsByType(8, true, reason)
        clearAllMatchItemsByType(9, true, reason)
        clearAllMatchItemsByType(11, true, reason)
        clearAllMatchItemsByType(1, false, reason)
        clearAllMatchItemsByType(2, false, reason)
        clearAllMatchItemsByType(3, false, reason)
        clearAllMatchItemsByType(7, false, reason)
        clearAllMatchItemsByType(8, false, reason)
        clearAllMatchItemsByType(9, false, reason)
        clearAllMatchItemsByType(11, false, reason)
        if (isPK) {
            // Type 4 is always cleared with MATCH_ENDED, whatever reason was passed in.
            clearAllMatchItemsByType(4, true, BattleCloseReason.MATCH_ENDED)
            clearAllMatchItemsByType(4, false, BattleCloseReason.MATCH_ENDED)
            // Drops every remaining tracked entry, including those a guard skipped, without
            // expiring them.
            pendingItems.clear()
        }
    }

    fun clearMatchItemFamily(type: Int, reason: BattleCloseReason) {
        // Types 1, 9 and 11 belong to one family and are cleared together.
        val typeList = if (type == 1 || type == 9 || type == 11) {
            listOf(1, 9, 11)
        } else {
            listOf(type)
        }
        for (e in typeList) {
            clearAllMatchItemsByType(e, true, reason)
        }
    }

    fun obtainCardQueueState(): CardQueueState {
        var existing = cardQueueState
        // With no channel at creation, no observers are added and the state is still cached, so
        // later calls never wire it.
        if (existing == null) {
            existing = CardQueueState()
            val channel = dataChannel

            // Removes this state from any channel it was observing before, so events are not
            // delivered twice.
            val oldRef = existing.channelRef
            if (oldRef != null) {
                val oldChannel = oldRef.get() as BaseDataChannel?
                oldChannel?.removeObserver(existing)
            }
            // The channel is held weakly, so this state does not keep it alive.
            existing.channelRef = channel?.let { WeakReference(it) }

            if (channel != null) {
                // Each of the four channel events is forwarded to the matching CardQueueState
                // handler.
                channel.observe(BattleMvpAnimationStartEvent::class.java, existing) { _ ->
                    existing.onMvpAnimationStart()
                }
                channel.observe(BattleMvpAnimationEndEvent::class.java, existing) { _ ->
                    existing.onMvpAnimationEnd()
                }
                channel.observe(BattleResultAnimationEndEvent::class.java, existing) { _ ->
                    existing.onResultAnimationEnd()
                }
                channel.observe(BattleStateChannel::class.java, existing) { event ->
                    existing.onBattleStateChanged(event)
                }
                val battleInfo: BattleInfo? = ServiceLocator.getInstance().getMatchInfo(false)
                // When the battle is already running at creation, the start event has been missed,
                // so the state is marked started with startTime 0 and any pending queue is
                // dispatched now.
                if (battleInfo != null && battleInfo.isBattleOngoing() && !existing.battleStarted) {
                    existing.battleStarted = true
                    existing.startTime = 0L
                    if (existing.pendingQueue != null) {
                        existing.dispatchPending()
                    }
                }
            }
            cardQueueState = existing
        }
        return existing
    }
}
