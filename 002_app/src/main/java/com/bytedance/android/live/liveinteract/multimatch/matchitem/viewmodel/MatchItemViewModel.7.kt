/*
 * Keeps the primary and secondary battle item lists in the view-model state in step with a server
 * card queue. Local items that match a queued card are kept and refreshed, unknown cards get new
 * items, and locals that no card matches are dropped. Each new item is registered in pendingItems
 * as a BuffIconItem built from its card. removeItem and reconcileQueue clear those entries and
 * push the change into state. Two helpers also load virtual ticket envelopes from a battle info
 * response in one batch and re-put an EFFECTING music state into the data channel.
 */
package com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel

import app.ui.BattleCloseReason
import app.ui.BattleInfoHolder
import app.ui.BattleItemAction
import app.ui.BattleStateListener
import app.ui.BattleStateUpdater
import app.ui.BuffIconItem
import app.ui.CardInfoHolder
import app.ui.CardQueueUtils
import app.ui.EffectState2
import app.ui.ItemFinder
import app.ui.ItemKey
import app.ui.ItemListUtils
import app.ui.LinkServices
import app.ui.LiveLog
import app.ui.MatchItemState
import app.ui.MatchItemTracker
import app.ui.MatchMessage
import app.ui.MessageType4
import app.ui.TimeUtils
import app.ui.TrackParamUtils
import app.ui.UsedCardAction
import com.bytedance.android.live.liveinteract.match.business.event.BattleMusicCardEffectChannel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchCoreScenariosMetricsSetting
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleUserInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.EffectingCardQueue
import com.bytedance.android.livesdkapi.depend.model.live.match.VirtualTicketEnvelopeInfo
import com.bytedance.android.livesdkapi.depend.model.live.match.VirtualTicketEnvelopeInfoList
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.Collections
import java.util.UUID

// Members used here and declared elsewhere in this class:
//   applyUserInfoToItem(item: ItemInfo4FE, cardInfo: CardInfoHolder, info: BattleInfoHolder?)
//   applyCardTiming(item: ItemInfo4FE, cardInfo: CardInfoHolder)
//   createItemFromCard(cardInfo: CardInfoHolder, uuid: UUID, isPrimary: Boolean, allowMusic: Boolean, allowSpecial: Boolean, allowExtra: Boolean, extra): ItemInfo4FE?
//   findItemType(uuid: UUID, isPrimary: Boolean): Int?
//   selectItemModel(type: Int, isPrimary: Boolean): BattleItem4FEModel?
//   countItemsByType(type: Int, isPrimary: Boolean): Int
//   findMatchItem(uuid: UUID): BuffIconItem?
//   setStateWithAction(type: Int, isPrimary: Boolean, action: BattleItemAction, model: BattleItem4FEModel)
//   virtualTicketSync(): TicketSyncHelper
class MatchItemViewModel : AssemViewModel<MatchItemState>(), IMatchItemAbility, OnMessageListener,
    BattleStateListener {

    /**
     * Registered items keyed by item id. registerItem fills it; removeItem and the leftover loop
     * of reconcileQueue clear entries. LinkedHashMap keeps insertion order.
     */
    val pendingItems: MutableMap<ItemKey, BuffIconItem> = LinkedHashMap()
    /**
     * Copied into every BuffIconItem that registerItem creates; nothing in this code sets it.
     */
    var battleActive = false
    /**
     * While this is null, repostMusicEffectingState does nothing.
     */
    var dataChannel: DataChannel? = null

    // Takes a local item out of the map that is the same card, or for music cards
    // the only reusable local music item; returns null if none fits.
    private fun removeLocalByIdentity(
        localByKey: MutableMap<String, ItemInfo4FE>,
        cardInfo: CardInfoHolder
    ): ItemInfo4FE? {
        // An exact card match is tried first, taking the first hit in the map's iteration order.
        var localEntry = localByKey.entries.firstOrNull {
            CardQueueUtils.isSameCard(it.value, cardInfo)
        }
        if (localEntry == null) {
            // Only type 11 cards, which registerItem reads through musicCard, get the fallback
            // search; every other type returns null here.
            if (cardInfo.cardType != 11) {
                return null
            }
            // Candidates are local type 11 items whose target anchor agrees, with an anchor id of
            // 0 on either side counting as a wildcard. A local id that does not parse as a number
            // also becomes 0. Example: a card sent to anchor 5 matches locals holding "5", "" or
            // "abc", but not "7".
            val musicFallbackEntries = localByKey.entries.filter { entry ->
                val local = entry.value
                if (local.itemType != 11) {
                    return@filter false
                }
                val localAnchorId = local.sendToAnchorId?.toLongOrNull() ?: 0L
                cardInfo.toAnchorId == 0L || localAnchorId == 0L || cardInfo.toAnchorId == localAnchorId
            }
            // singleOrNull treats two or more candidates as ambiguous, so none is picked.
            localEntry = musicFallbackEntries.singleOrNull()
            if (localEntry == null) {
                // The last try ignores anchors and reuses a local only when the map holds exactly
                // one type 11 item.
                localEntry = localByKey.entries.singleOrNull { it.value.itemType == 11 } ?: return null
            }
            LiveLog.i(
                "MatchItemViewModel",
                "removeLocalByIdentity reusable fallback type=${cardInfo.cardType} toAnchor=${cardInfo.toAnchorId} sendTime=${cardInfo.sendTime}"
            )
        }
        // Removing the entry from the caller's map stops one local item from being matched to two
        // cards. Whatever is still left in the map is later treated as removed.
        localByKey.remove(localEntry.key)
        return localEntry.value
    }

    // ── Queue-driven reconcile ──

    fun reconcileQueue(
        queue: EffectingCardQueue,
        isPrimary: Boolean,
        allowMusic: Boolean,
        allowSpecial: Boolean,
        allowExtra: Boolean,
        holder: BuffIconItem?
    ) {
        val currentModel = if (isPrimary) getState().primaryItemModel else getState().secondaryItemModel
        // Copying the list keeps the edits below off the list held in state.
        val localList = (currentModel.itemList ?: emptyList()).toMutableList()

        // associateBy keeps the last item for each identity key, so duplicate keys collapse to one
        // entry.
        val localByKey = localList.associateBy(CardQueueUtils::identityKey).toMutableMap()
        val orderedQueue = CardQueueUtils.orderedCards(queue)
        val reconciled = ArrayList<ItemInfo4FE>(orderedQueue.size)
        val registeredInfo = holder?.battleInfoHolder
        var usedCard: ItemInfo4FE? = null

        // The first local item always stays in front.
        val headItem = localList.firstOrNull()
        if (headItem != null) {
            localByKey.remove(CardQueueUtils.identityKey(headItem))
            reconciled += headItem
        }

        for ((index, cardInfo) in orderedQueue.withIndex()) {
            // A card matching the head item only refreshes it in place, because the head is
            // already in the result.
            if (headItem != null && CardQueueUtils.isSameCard(headItem, cardInfo)) {
                applyCardTiming(headItem, cardInfo)
                applyUserInfoToItem(headItem, cardInfo, registeredInfo)
                continue
            }
            // Music cards with detection result 2 get no item. A local item for such a card stays
            // in localByKey and is removed with the leftovers.
            if (cardInfo.cardType == 11 && cardInfo.musicCard?.detectionResult == 2) {
                continue
            }
            // Only the first queued card is checked for expiry. Example: start 1000 s, duration 30
            // s, now 1030 s gives 1030 >= 1030, so the card is skipped; at 1029 s it is kept. A
            // duration of 0 or less is never skipped here.
            if (index == 0 && cardInfo.cardType == 11 && cardInfo.musicCard?.detectionResult == 0) {
                val pendingDurationSeconds = CardQueueUtils.getDuration(cardInfo)
                if (pendingDurationSeconds > 0) {
                    val startSeconds = CardQueueUtils.getStartTime(cardInfo)
                    if (TimeUtils.currentTimeMillis() / 1000 >= startSeconds + pendingDurationSeconds) {
                        LiveLog.i(
                            "MatchItemViewModel",
                            "reconcile skip expired pending music head sendTime=${cardInfo.sendTime}"
                        )
                        continue
                    }
                }
            }

            // The exact lookup uses a type|id|sendTime string; when it misses,
            // removeLocalByIdentity searches by identity.
            var item: ItemInfo4FE? = localByKey.remove(
                "${cardInfo.cardType}|${cardInfo.cardId}|${cardInfo.sendTime}"
            )
            if (item == null) {
                item = removeLocalByIdentity(localByKey, cardInfo)
            }
            if (item != null) {
                applyCardTiming(item, cardInfo)
                applyUserInfoToItem(item, cardInfo, registeredInfo)
                reconciled += item
                continue
            }

            // A new item reuses the holder's registered item id only when CardQueueUtils allows it
            // and a holder exists; otherwise it gets a random UUID.
            val reuseRegisteredId =
                CardQueueUtils.shouldReuseRegisteredId(cardInfo, registeredInfo)
            val id = if (reuseRegisteredId && holder != null) {
                holder.battleInfoHolder.itemId
            } else {
                UUID.randomUUID()
            }
            val created =
                createItemFromCard(cardInfo, id, isPrimary, allowMusic, allowSpecial, allowExtra, null)
            // When createItemFromCard returns null, the card is dropped and nothing is registered
            // for it.
            if (created != null) {
                applyUserInfoToItem(created, cardInfo, registeredInfo)
                reconciled += created
                registerItem(cardInfo, created.itemId, holder)
                // If several cards reuse the registered id, the last one created becomes usedCard.
                if (reuseRegisteredId) {
                    usedCard = created
                }
            }
        }

        // These locals matched no queued card; the list is copied before state changes.
        val leftIds = localByKey.values.toList()
        ItemListUtils.sortItems(reconciled)
        // itemType is set to 1 whichever side is being rebuilt.
        val model = BattleItem4FEModel().apply {
            this.itemList = reconciled
            this.itemType = 1
        }
        if (isPrimary) {
            setState { copy(primaryItemModel = model) }
        } else {
            setState { copy(secondaryItemModel = model) }
        }

        // Each leftover runs after the new model is in state, so every BattleStateUpdater carries
        // the reconciled model.
        for (item in leftIds) {
            val itemId = item.itemId
            pendingItems.remove(ItemKey(itemId))
            setState(BattleStateUpdater(itemId, item, isPrimary, model))
        }

        val used = usedCard
        // The used-card action is pushed last, after the list and all removals.
        if (used != null) {
            setState { copy(usedCardAction = UsedCardAction(used, isPrimary, model)) }
        }

        // The head-music flag in this log comes from a second orderedCards call on the same queue.
        LiveLog.i(
            "MatchItemViewModel",
            "reconcileCriticalFamilyQueue version=${queue.queueVersion} size=${reconciled.size} removed=${leftIds.size} useCard=${usedCard?.itemType} headMusicPending=${CardQueueUtils.orderedCards(queue).firstOrNull()?.let { it.cardType == 11 && it.musicCard?.detectionResult == 0 } ?: false}"
        )
    }

    fun registerItem(
        cardInfo: CardInfoHolder,
        uuid: UUID,
        holder: BuffIconItem?
    ) {
        // The sender comes from the payload for that card type. Types with no branch get a null
        // sender.
        val sendUser: BattleUserInfo? = when (cardInfo.cardType) {
            1 -> cardInfo.criticalStrikeCard?.sendUser
            2 -> cardInfo.smokeCard?.sendUser
            3 -> cardInfo.extraTimeCard?.sendUser
            4 -> cardInfo.specialEffectCard?.sendUser
            7 -> cardInfo.top2Card?.common?.sendUser
            8 -> cardInfo.top3Card?.common?.sendUser
            9 -> cardInfo.vaultGloveCard?.common?.sendUser
            11 -> cardInfo.musicCard?.common?.sendUser
            else -> null
        }
        // The start time and duration stored in the holder come from the same CardQueueUtils
        // helpers that reconcileQueue uses for the expiry check.
        val startShowTime = CardQueueUtils.getStartTime(cardInfo)
        val duration = CardQueueUtils.getDuration(cardInfo)
        // The holder's origin message is reused when there is one. Otherwise a battle item card
        // message is built from the current session's room and channel ids, with 0 for each when
        // there is no session.
        val originMsg = holder?.originMessage ?: LinkServices.get()
            .currentSession(false).let { session ->
                LinkServices.get().currentSession(false).let { baseSession ->
                    MatchMessage(
                        MessageType4.BATTLE_ITEM_CARD_MESSAGE,
                        session?.getRoomId() ?: 0L,
                        baseSession?.getChannelId() ?: 0L,
                        null,
                        null,
                        null,
                        null
                    )
                }
            }
        val key = ItemKey(uuid)
        // An existing entry for the same uuid is overwritten. Each entry records the current
        // battleActive value.
        pendingItems[key] = BuffIconItem(
            BattleInfoHolder(
                uuid,
                cardInfo.cardType,
                sendUser,
                cardInfo.sendTime,
                cardInfo.toAnchorId,
                startShowTime,
                duration
            ),
            originMsg,
            battleActive
        )
    }

    /**
     * An unknown uuid returns silently. The enter-animation duration is reported only when the
     * power-up tracking setting is on.
     */
    override fun onItemEnterAnimationComplete(uuid: UUID, durationMs: Long) {
        val item = findMatchItem(uuid) ?: return
        if (LiveMatchCoreScenariosMetricsSetting.enablePowerupTrack()) {
            val pair = MatchItemTracker.buildEventContext(item)
            val event = pair.first
            val context = pair.second
            MatchItemTracker.fillItemParams(context.params, item)
            TrackParamUtils.putLong(durationMs, "anim_duration_ms", context.params)
            MatchItemTracker.reportEvent(event, "match_item_enter_animation_complete", context)
        }
    }

    fun removeItem(uuid: UUID, isPrimary: Boolean): Boolean {
        // The pending entry is removed first, so it is gone even when this method then returns
        // false.
        val item = pendingItems.remove(ItemKey(uuid))
        // The type comes from the pending entry, or else from a search of the lists. The method
        // returns false when neither finds the uuid or no model exists for the type.
        val itemType = item?.battleInfoHolder?.itemType ?: findItemType(uuid, isPrimary) ?: return false
        val model = selectItemModel(itemType, isPrimary) ?: return false
        // The removed item is found in the model before any state change and travels inside the
        // action.
        val removed = ItemFinder.findById(model.itemList, uuid)
        val action = BattleItemAction(Collections.singletonList(ItemKey(uuid)), removed, itemType, isPrimary)
        LiveLog.d(
            "MatchItemViewModel",
            "remove ItemId = $uuid, removedType = ${model.itemType} and itemList = ${model.itemList}"
        )
        val itemList = model.itemList
        // A null or empty list is replaced by a fresh empty model.
        setStateWithAction(
            itemType,
            isPrimary,
            action,
            if (itemList == null || itemList.isEmpty()) BattleItem4FEModel() else model
        )
        return true
    }

    override fun removeMatchItem(uuid: UUID, isPrimary: Boolean, reason: BattleCloseReason) {
        // The item is looked up before removeItem runs. Removal is reported only when removeItem
        // returns true and both the item and its type were found. The count passed is taken after
        // removeItem returns.
        val item = findMatchItem(uuid)
        val itemType = item?.battleInfoHolder?.itemType ?: findItemType(uuid, isPrimary)
        LiveLog.d(
            "MatchItemViewModel",
            "remove match item: matchItemId = $uuid cardType = $itemType hasUnified = ${item != null}"
        )
        if (removeItem(uuid, isPrimary) && item != null && itemType != null) {
            MatchItemTracker.reportRemoved(item, countItemsByType(itemType, isPrimary), reason)
        }
    }

    fun syncVirtualTicketEnvelopes(response: BattleInfoResponse?) {
        // A null response or an empty envelope map leaves the ticket helper untouched.
        if (response == null) {
            return
        }
        val teamVirtualTicketEnvelopes = response.teamVirtualTicketEnvelopes
        if (teamVirtualTicketEnvelopes.isEmpty()) {
            return
        }
        // batchUpdating stays true across all adds. The finally block resets it even if
        // addEnvelope throws.
        virtualTicketSync().batchUpdating = true
        try {
            for (entry in teamVirtualTicketEnvelopes.entries) {
                val value: VirtualTicketEnvelopeInfoList? = entry.value
                // Null lists and null or empty envelope lists are skipped without error.
                if (value != null) {
                    val envelopes = value.envelopes
                    if (envelopes != null && !envelopes.isEmpty()) {
                        for (info: VirtualTicketEnvelopeInfo in envelopes) {
                            virtualTicketSync().addEnvelope(info)
                        }
                    }
                }
            }
        } finally {
            virtualTicketSync().batchUpdating = false
        }
    }

    fun repostMusicEffectingState() {
        // The current value is put back only when it is already EFFECTING, so channel listeners
        // see that state again; any other value leaves the channel unchanged.
        val current = dataChannel?.get(BattleMusicCardEffectChannel::class.java)
        val effecting = EffectState2.EFFECTING
        if (current != effecting) {
            return
        }
        LiveLog.i("MatchItemViewModel", "re-post music EFFECTING after room-owner AB adopt")
        dataChannel?.put(BattleMusicCardEffectChannel::class.java, effecting)
    }
}
