package com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel

import app.ui.AffectedPairs
import app.ui.BattleCloseReason
import app.ui.BattleStateListener
import app.ui.CardInfoHolder
import app.ui.Clock2
import app.ui.ItemDetectionUtils
import app.ItemFactory
import app.ui.ItemFinder
import app.ItemKey
import app.ui.ListUtils3
import app.ui.Logger13
import app.ui.MatchItemState
import app.ui.ServiceLocator18
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.UUID

class MatchItemViewModel : AssemViewModel<MatchItemState>(), IMatchItemAbility, OnMessageListener, BattleStateListener {
    // Gates closeSharedShortTouch: nothing is closed while this is false.
    @JvmField
    var sharedShortTouchEnabled: Boolean = false

    /**
     * Dequeues the head of the current FE queue once its effect window has ended;
     * a head that is still running is left in place.
     */
    fun closeSharedShortTouch(reason: String) {
        if (!sharedShortTouchEnabled) return
        // A missing item list is treated like an empty queue.
        val currentHead = getState().currentModel.itemList?.let { ListUtils3.headOrNull(it) }
        if (currentHead != null) {
            // Times are whole seconds. With start 100 and duration 10 the head is kept up to
            // second 108 and dequeued from second 109 on.
            val nowSec = Clock2.currentTimeMillis() / 1000L
            // One second of grace before the head counts as ended.
            if (currentHead.effectStartTimeSec + currentHead.effectLastDuration > nowSec + 1L) {
                Logger13.log("MatchItemViewModel", "fe close shared short-touch ignored: head still in window id=${currentHead.itemId} type=${currentHead.itemType} end=${currentHead.effectStartTimeSec + currentHead.effectLastDuration} now=${nowSec} reason=$reason")
                return
            }
            Logger13.log("MatchItemViewModel", "fe close shared short-touch, dequeue head only id=${currentHead.itemId} type=${currentHead.itemType} reason=$reason")
            // Only the head is removed, always with ITEM_TIME_EXPIRED; the caller's reason only
            // reaches the logs.
            dequeueItem(
                currentHead.itemId,
                true,
                BattleCloseReason.ITEM_TIME_EXPIRED,
            )
        } else {
            Logger13.log("MatchItemViewModel", "fe close shared short-touch: empty queue reason=$reason")
        }
    }

    companion object {
        /**
         * Builds the queue key: the type alone when [typeOnly], otherwise "type|id" where id is
         * the team of the anchor taken from [anchorIds], or the anchor itself when no team is found.
         */
        @JvmStatic
        fun buildQueueKey(type: Int, typeOnly: Boolean, anchorIds: Set<Long>): String {
            if (typeOnly) return type.toString()
            // Only one anchor of the set is used for the key.
            val anchor = ListUtils3.elementOrNull(anchorIds)
            // Stays 0 when anchorIds is empty, giving "type|0". Examples for type 4: team 77 gives
            // "4|77", no team for anchor 123 gives "4|123".
            var keyId = 0L
            if (anchor != null) {
                keyId = anchor
                val teamId = ServiceLocator18.getService().getMatchInfo(false)?.getTeamUsersInfos()
                    ?.firstOrNull { it.userIds?.contains(anchor) == true }?.teamId
                // A team id of 0 counts as unresolved, so the key falls back to the anchor id.
                if (teamId != null && teamId != 0L) return "$type|$teamId"
                Logger13.log("MatchItemViewModel", "typed queue team unresolved anchor=$keyId, keying by host")
            }
            return "$type|$keyId"
        }

        /**
         * Returns a copy of [model] without type-11 items, or an empty model when
         * there is no item list or no other item is left.
         */
        @JvmStatic
        fun stripType11Items(model: BattleItem4FEModel): BattleItem4FEModel {
            val itemList = model.itemList ?: return BattleItem4FEModel()
            val filtered = itemList.filterTo(arrayListOf()) { it.itemType != 11 }
            // The filtered items go into a new list on the copy, so the item list of the given
            // model is left unchanged.
            return if (filtered.isEmpty()) BattleItem4FEModel() else model.duplicate().also { it.itemList = ArrayList(filtered) }
        }

        /**
         * Starts the effect of the head item of [model] and of the item with the same id in
         * [otherModel]. When the head does not qualify, starts the first qualifying item of
         * [otherModel] instead.
         */
        @JvmStatic
        fun applyHeadEffectStart(
            model: BattleItem4FEModel,
            otherModel: BattleItem4FEModel,
            now: Long,
        ) {
            val headItem = model.itemList?.let { ListUtils3.headOrNull(it) }
            if (headItem != null && ItemDetectionUtils.isDetectable(headItem)) {
                startEffect(headItem, now)
                // The matching item in otherModel gets the same start time, so both models show
                // the same window.
                otherModel.itemList?.find { it.itemId == headItem.itemId }
                    ?.let { startEffect(it, now) }
                // When the head qualifies, the fallback to otherModel is not used.
                return
            }
            // Reached when model has no head or its head does not qualify.
            otherModel.itemList?.firstOrNull { ItemDetectionUtils.isDetectable(it) }
                ?.let { startEffect(it, now) }
        }

        @JvmStatic
        fun startEffect(item: ItemInfo4FE, effectStartTimeSec: Long) {
            if (!ItemDetectionUtils.isDetectable(item)) return
            item.effectStartTimeSec = effectStartTimeSec
            // endAt depends on effectStartTimeSec, so it is set after it: start 100 with duration
            // 15 gives the endAt of 115.
            item.endAt = ItemFinder.endAtOf(effectStartTimeSec + item.effectLastDuration)
            ItemDetectionUtils.applyDetectionResult(item, effectStartTimeSec, 1)
        }

        /**
         * Collects the keys of the activated type-11 items of either the current pair of
         * models or the other pair of [state].
         */
        @JvmStatic
        fun collectActivatedItemIds(state: MatchItemState, current: Boolean): Set<ItemKey> {
            val models = if (current) {
                listOf(
                    state.currentModel,
                    state.currentExtraModel,
                )
            } else {
                listOf(
                    state.otherModel,
                    state.otherExtraModel,
                )
            }
            // Items found in both models are kept once, in first-seen order.
            val keys = LinkedHashSet<ItemKey>()
            models.forEach { model ->
                keys.addAll(
                    model.itemList.orEmpty()
                        .filter { it.itemType == 11 && it.isActivated }
                        .map { ItemKey(it.itemId) },
                )
            }
            return keys
        }

        // Builds the item for the card of the given type; null when the card is missing
        // or its type is not handled.
        @JvmStatic
        fun createItemFromCard(
            card: CardInfoHolder,
            itemId: UUID,
            anchor: Boolean,
            isSelfTeam: Boolean,
            isOpponentTeam: Boolean,
            isLocal: Boolean,
            pairs: AffectedPairs?,
        ): ItemInfo4FE? {
            // The team flags only apply to anchors; for anyone else both are false.
            val isSelfTeamForItem = anchor && isSelfTeam
            val isOpponentTeamForItem = anchor && isOpponentTeam
            return when (card.type) {
                1 -> card.criticalStrikeCard?.let { info ->
                    ItemFactory.createCriticalStrikeItem(itemId, info, isLocal, isSelfTeamForItem, isOpponentTeamForItem)
                        .also { ItemFactory.prepareItem(it) }
                }
                2 -> card.smokeCard?.let { info ->
                    ItemFactory.createSmokeItem(itemId, info, isLocal, isSelfTeamForItem, isOpponentTeamForItem)
                }
                3 -> card.extraTimeCard?.let { info ->
                    ItemFactory.createExtraTimeItem(
                        itemId, info, isLocal, isSelfTeamForItem, isOpponentTeamForItem, info.effectTimeSec, null
                    )
                }
                4 -> card.specialEffectCard?.let { info ->
                    ItemFactory.createSpecialEffectItem(
                        itemId, info, isLocal, isSelfTeamForItem, isOpponentTeamForItem,
                        pairs?.anchorPairs,
                        pairs?.pairCount ?: 0,
                        pairs?.heartMeInfo,
                        pairs?.label.orEmpty(),
                    )
                }
                7 -> card.top2Card?.let { info ->
                    ItemFactory.createTop2Item(itemId, info, isLocal, isSelfTeamForItem, isOpponentTeamForItem)
                }
                8 -> card.top3Card?.let { info -> ItemFactory.createTop3Item(itemId, info, isLocal, isSelfTeamForItem, isOpponentTeamForItem) }
                9 -> card.vaultGloveCard?.let { info -> ItemFactory.createVaultGloveItem(itemId, info, isLocal, isSelfTeamForItem, isOpponentTeamForItem).also { ItemFactory.prepareItem(it) } }
                // The music item may be null, and then prepareItem is skipped.
                11 -> card.musicCard?.let { info -> ItemFactory.createMusicItem(itemId, info, isLocal, isSelfTeamForItem, isOpponentTeamForItem).also { it?.let { item -> ItemFactory.prepareItem(item) } } }
                else -> null
            }
        }
    }
}
