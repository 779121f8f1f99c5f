/*
 * Tracks battle match items (buff cards) for the self and opponent teams, each held as a primary
 * and an alternate model in the view-model state. Items with live card effects sit in
 * pendingItems, keyed by ItemKey(uuid); findMatchItem reads that map, and the removal paths use it
 * to clear or expire effects through CardEffectUtils. Entering a room records the battle id, may
 * repost effecting music, and then syncs battle info either at once or after a computed delay on
 * viewModelScope. Other entry points decide which side owns a departed anchor's critical card, and
 * mark a team's showing music card as not rewarded.
 */
package com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import app.ui.BattleFeatureHelper
import app.ui.BattleIdStore
import app.ui.BattleCloseReason
import app.ui.BattleInfoUtils
import app.ui.BattleState
import app.ui.BattleStateListener
import app.ui.BuffIconItem
import app.ui.CardEffectUtils
import app.ui.CardQueueUtils
import app.ui.Clock2
import app.ui.CoroutineLauncher
import app.ui.DelayCalculator
import app.ui.DelayedSyncWork
import app.ui.EventTracker31
import app.ui.ItemDetectionUtils
import app.ui.ItemKey
import app.ui.Logger13
import app.ui.MatchItemState
import app.ui.ViewUtils
import com.bytedance.android.live.liveinteract.match.business.event.BattleShowMusicGiftGuideEvent
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.EffectingCardQueue
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.UUID

// Members used here and declared elsewhere in this class:
// fun hasItemFromAnchor(departedAnchorId: Long, list: List<ItemInfo4FE>?): Boolean
// fun syncBattleInfo(response: BattleInfoResponse?)
// fun countItemsByType(i: Int, z: Boolean): Int
// fun removeItem(uuid: UUID, z: Boolean): Boolean
// fun repostEffectingMusic()
class MatchItemViewModel :
    AssemViewModel<MatchItemState>(),
    IMatchItemAbility,
    OnMessageListener,
    BattleStateListener {

    companion object {
        const val TAG = "MatchItemViewModel"
    }

    var room: Room? = null
    var battleActive: Boolean = false
    var selfAnchorId: Long = 0L
    var dataChannel: DataChannel? = null
    /**
     * Only switchCriticalToQueueMode sets this, so the switch happens at most once and only the
     * first call logs its reason.
     */
    var criticalQueueMode: Boolean = false
    var matchPhase: BattleState = BattleState.NONE
    /**
     * A LinkedHashMap keeps insertion order, so retainAllMatchItems visits pending items in the
     * order they were added.
     */
    val pendingItems: MutableMap<ItemKey, BuffIconItem> = LinkedHashMap()

    /**
     * Decides whether the departed anchor's critical card is reconciled on the self side;
     * falls back to the self side when no list matches.
     */
    fun inferCriticalReconcileSide(queue: EffectingCardQueue, departedAnchorId: Long, departedSelfTeam: Boolean): Boolean {
        // Reading state once means all four item lists checked below come from the same snapshot.
        val currentState = state
        if (hasItemFromAnchor(departedAnchorId, currentState.selfModel.itemList) ||
            hasItemFromAnchor(departedAnchorId, currentState.selfAltModel.itemList)
        ) {
            return true
        }
        if (hasItemFromAnchor(departedAnchorId, currentState.opponentModel.itemList) ||
            hasItemFromAnchor(departedAnchorId, currentState.opponentAltModel.itemList)
        ) {
            return false
        }
        // The fallback compares queued cards with items on each side; self is checked first, so a
        // card matching both sides resolves to self.
        val queueCards = CardQueueUtils.getCards(queue)
        val selfItems = (currentState.selfModel.itemList ?: emptyList()) +
            (currentState.selfAltModel.itemList ?: emptyList())
        val opponentItems = (currentState.opponentModel.itemList ?: emptyList()) +
            (currentState.opponentAltModel.itemList ?: emptyList())
        if (queueCards.any { card -> selfItems.any { CardQueueUtils.isSameCard(it, card) } }) {
            return true
        }
        if (queueCards.any { card -> opponentItems.any { CardQueueUtils.isSameCard(it, card) } }) {
            return false
        }
        Logger13.info(TAG, "inferCriticalReconcileSide default self departed=$departedAnchorId departedSelfTeam=$departedSelfTeam")
        return true
    }

    /**
     * Clears the item's card effect unless [allowShrinkDuration] is set.
     */
    override fun removeMatchItem(uuid: java.util.UUID, allowShrinkDuration: Boolean) {
        // A true allowShrinkDuration, or a uuid with no pending item, leaves everything unchanged.
        if (allowShrinkDuration) return
        val pendingItem = findMatchItem(uuid) ?: return
        CardEffectUtils.clear(pendingItem)
    }

    /**
     * Clears the cards of anchors that are not in [anchorIdList].
     */
    override fun retainAllMatchItems(anchorIdList: List<Long>) {
        Logger13.debug(TAG, "retainAllMatchItems = $anchorIdList")

        // An empty anchorIdList matches every pending item, so every card is cleared.
        pendingItems.filterValues {
            it.info.anchorId !in anchorIdList
        }.values.toList().forEach { buffIconItem ->

            val info = buffIconItem.info
            val removedAnchorId = info.anchorId
            val isSelf = removedAnchorId == selfAnchorId
            if (BattleFeatureHelper.isTeamMatchEnabled() && !isSelf) {
                Logger13.warn(TAG, "teamMatch clear departed-target card removeAnchorId=$removedAnchorId")
            }
            // isSelf selects the side to remove from; the effect is expired only when removal
            // succeeds, and the count is taken after removal.
            val removeSuccess = removeItem(info.uuid, isSelf)

            if (removeSuccess) {
                CardEffectUtils.expire(
                    buffIconItem,
                    countItemsByType(info.itemType, isSelf),
                    BattleCloseReason.ITEM_TIME_EXPIRED,
                )
            }
        }
    }

    fun switchCriticalToQueueMode(reason: String) {
        if (criticalQueueMode) return
        criticalQueueMode = true
        Logger13.info(TAG, "critical family switched to queue mode, reason=$reason")
    }

    override fun syncWhenEnterRoom(battleInfo: BattleInfoResponse?) {
        Logger13.debug(TAG, "syncWhenEnterRoom, battleInfo = $battleInfo")
        // A null response or a null battleId stores 0.
        BattleIdStore.setBattleId(battleInfo?.battleId ?: 0L)
        // Music is reposted only for a valid battle that is not already marked active.
        if (BattleInfoUtils.isBattleValid(battleInfo) && !battleActive) {
            repostEffectingMusic()
        }
        // A delay of zero or less syncs immediately; a positive delay defers the sync through
        // DelayedSyncWork, which carries the start timestamp.
        val delayMs = DelayCalculator.compute(20, room, dataChannel)
        if (delayMs > 0) {
            val start = SystemClock.elapsedRealtime()
            Logger13.debug(
                TAG,
                "low device -> MatchItemViewModel.syncWhenEnterRoom is invoked on ${ViewUtils.currentPage().name} at $start"
            )
            CoroutineLauncher.launch(
                viewModelScope,
                null,
                null,
                DelayedSyncWork(delayMs, start, this, battleInfo, null),
                3,
            )
        } else {
            syncBattleInfo(battleInfo)
        }
    }

    fun markShowingMusicCardAwardFailed(toAnchorId: Long, isSelfTeam: Boolean) {
        val modelSelf: BattleItem4FEModel
        val modelOpponent: BattleItem4FEModel
        // Both models come from the chosen team, so modelSelf and modelOpponent are that team's
        // primary and alternate models, not two different teams.
        if (isSelfTeam) {
            modelSelf = state.selfModel.toModel()
            modelOpponent = state.selfAltModel.toModel()
        } else {
            modelSelf = state.opponentModel.toModel()
            modelOpponent = state.opponentAltModel.toModel()
        }
        // Only the first item of the primary list is considered; if it is not a pending music
        // card, nothing changes.
        val head = modelSelf.itemList?.firstOrNull()?.takeIf {
            ItemDetectionUtils.isMusicPending(it)
        } ?: run {
            Logger13.info(
                TAG,
                "markShowingMusicCardAwardFailed skip: head not pending music reason=award_not_rewarded headType=${modelSelf.itemList?.firstOrNull()?.itemType} toAnchor=$toAnchorId isSelfTeam=$isSelfTeam"
            )
            return
        }

        // only update when toAnchorId invalid or notice/head matches
        val headToAnchor = head.sendToAnchorId?.toLongOrNull() ?: 0L
        // Mismatch skips only when both ids are known: notice 5 with head 7 returns, while notice
        // 0 or an unparsable head id proceeds.
        if (toAnchorId > 0L && headToAnchor != 0L && headToAnchor != toAnchorId) {
            Logger13.info(
                TAG,
                "markShowingMusicCardAwardFailed skip: toAnchor mismatch reason=award_not_rewarded headTo=$headToAnchor noticeTo=$toAnchorId"
            )
            return
        }

        // The head is marked with result 2, using its own award start time.
        ItemDetectionUtils.applyDetectionResult(head, head.awardStartTimeSec, 2)

        // The item with the same itemId in the alternate model gets the same result, so both
        // models stay consistent.
        modelOpponent.itemList?.find { it.itemId == head.itemId }?.let { mirror ->
            ItemDetectionUtils.applyDetectionResult(mirror, head.awardStartTimeSec, 2)
        }

        // The award event is tracked only for the self team while a battle is active.
        if (isSelfTeam && battleActive) {
            EventTracker31.trackAward(dataChannel, head, false)
        }

        setState {
            toMatchItemActionState(
                isSelfTeam = isSelfTeam,
                selfModel = modelSelf,
                opponentModel = modelOpponent,
            )
        }
        // Clock2.now() is divided by 1000 to compare with the second-based fields; a card starting
        // at 100 and lasting 30 counts as expired from 130. The value is only logged.
        val headExpired = head.effectStartTimeSec + head.effectLastDuration <= Clock2.now() / 1000
        Logger13.info(
            TAG,
            "markShowingMusicCardAwardFailed reason=award_not_rewarded headExpired=$headExpired id=${head.itemId} toAnchor=$toAnchorId isSelfTeam=$isSelfTeam"
        )
    }

    /**
     * Show music gift guide.
     */
    fun showMusicGiftGuide() {
        // The guide event is posted only before a battle is active, while the phase is
        // MATCH_START.
        if (!battleActive && matchPhase == BattleState.MATCH_START) {
            dataChannel?.y53(BattleShowMusicGiftGuideEvent::class.java)
        }
    }

    override fun findMatchItem(uuid: java.util.UUID): BuffIconItem? {
        // Returns null when no pending item exists for the uuid.
        return pendingItems[ItemKey(uuid)]
    }

    override fun removeExpiredMatchItem(uuid: java.util.UUID) {
        // Unlike removeMatchItem, there is no flag to skip the clear; an unknown uuid is ignored.
        val pendingItem = findMatchItem(uuid) ?: return
        CardEffectUtils.clear(pendingItem)
    }
}
