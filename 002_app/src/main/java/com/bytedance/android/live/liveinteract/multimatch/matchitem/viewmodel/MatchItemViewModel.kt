/*
 * Turns typed card queues from live battle data into per-team lists of item models and publishes
 * them as view state. The companion's applyCardQueue does the main work. It looks up a queue by
 * type and splits the team's current items by receiving anchor. It then pairs each live card with
 * an existing item or creates a new one, and pushes the new model followed by removal and index
 * actions. Version maps per team, keyed by buildQueueKey, let a queue version through only when it
 * is newer than the last one applied for that key. The other helpers fill timing, detection and
 * sender data onto items and decide whether an item is still running.
 */
package com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel

import app.ui.AffectedPairs
import app.ui.AssemState3
import app.ui.BattleContext
import app.ui.BattleSnapshot
import app.ui.BattleStateListener
import app.ui.BuffIconItem
import app.ui.BuffIconOwner
import app.ui.CardInfoHolder
import app.ui.CardItemPair
import app.ui.CardQueueUtils
import app.ui.Clock2
import app.ui.EventTracker31
import app.ui.IndexedAction
import app.ui.ItemDetectionUpdater
import app.ui.ItemDetectionUtils
import app.ui.ItemDiff
import app.ui.ItemFinder
import app.ui.ItemKey
import app.ui.ItemListAction
import app.ui.ItemMapUtils
import app.ui.JsonPayload
import app.ui.JsonUtils9
import app.ui.LazyValue3
import app.ui.Logger13
import app.ui.MatchStatus
import app.ui.QueueApplyResult
import app.ui.ScopedLookup
import app.ui.ShowItemTag
import app.ui.StaleQueueTag
import app.ui.TiersHolder
import app.ui.TriggerState2

import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.model.message.LinkMicBattleItemCard
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.android.livesdkapi.depend.model.live.match.EffectingCard
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.IMessageManager
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.Collections
import java.util.LinkedHashMap
import java.util.UUID

/**
 * State type is BattleItemState. applyCardQueue receives an instance and reads and writes its
 * version maps and pendingItems, so those fields are shared with the companion logic.
 */
class MatchItemViewModel : AssemViewModel<BattleItemState>(),
    IMatchItemAbility,
    OnMessageListener,
    BattleStateListener {

    companion object {
        private const val TAG = "MatchItemViewModel"

        @JvmStatic
        fun isEffectItemType(type: Int): Boolean {
            // Only types 1, 9 and 11 return true; every other value, 0 included, returns false.
            return type == 1 || type == 9 || type == 11
        }

        @JvmStatic
        fun hasActiveQueue(
            cardInfo: EffectingCard,
            queueType: Int
        ): Boolean {
            // True only when the map of the given card holds a queue of this type that
            // CardQueueUtils reports as active.
            val queue = CardQueueUtils.getQueue(queueType, cardInfo.cardQueueMap)
            return CardQueueUtils.isQueueActive(queue)
        }

        /**
         * 将卡片的倒计时信息写到道具模型上。
         */
        @JvmStatic
        fun applyCardTiming(
            item: ItemInfo4FE,
            card: CardInfoHolder
        ) {
            // Start and duration are overwritten on every call, whatever the card type.
            item.effectStartTimeSec = CardQueueUtils.getStartTimeSec(card)
            item.effectLastDuration = CardQueueUtils.getDurationSec(card)
            // Only type 11 cards with a musicCard also set detection, multiple and the low and
            // high rates; for other types those item fields keep their values.
            if (card.type == 11) {
                card.musicCard?.let { music ->
                    ItemDetectionUtils.applyDetectionResult(
                        item,
                        music.awardStartTimeSec,
                        music.detectionResult
                    )
                    item.itemMultiple = music.multiple
                    item.itemProbabilityLow = music.criticalStrikeRateLow
                    item.itemProbabilityHigh = music.criticalStrikeRateHigh
                }
            }
        }


        /**
         * 仅对己方卡片补充用户资料。
         */
        @JvmStatic
        fun applyUserInfoToItem(
            item: ItemInfo4FE,
            card: CardInfoHolder,
            owner: BuffIconOwner?
        ) {
            // Cards not owned by this owner leave the item untouched, and so does an owner without
            // user data.
            if (!CardQueueUtils.isOwnedBy(card, owner)) {
                return
            }
            val userInfo = owner?.userInfo?.user ?: return
            // Existing sender data wins; only blank fields are filled, and a uid of "0" counts as
            // blank.
            if (item.senderUid.isNullOrEmpty() || item.senderUid == "0") {
                item.senderUid = userInfo.userId.toString()
            }
            if (item.senderUserName.isNullOrEmpty()) {
                // Falls back to displayId when nickName is null.
                item.senderUserName = userInfo.nickName ?: userInfo.displayId
            }
            if (item.avatarThumb == null) {
                item.avatarThumb = userInfo.avatarThumb
            }
            if (item.senderUserAvatar.isNullOrEmpty()) {
                // Takes the first thumbnail URL, or an empty string when there is none.
                item.senderUserAvatar = userInfo.avatarThumb?.urls?.getOrNull(0) ?: ""
            }
        }

        @JvmStatic
        fun isItemActive(
            item: ItemInfo4FE,
            usePriorityDetection: Boolean
        ): Boolean {
            // Time is compared in whole seconds.
            val now = Clock2.nowMillis() / 1000L
            // A type 11 item with detection result 2 is inactive no matter how much time is left.
            if (item.itemType == 11 && item.detectionResult == 2) {
                return false
            }
            return if (ItemDetectionUtils.isDetectable(item)) {
                // The end is exclusive here: with start 100 and duration 30 the item is active at
                // now 129 but not at 130.
                item.effectStartTimeSec + item.effectLastDuration > now
            } else if (usePriorityDetection) {
                // The priority path needs more than one second left according to ItemFinder.
                ItemFinder.getRemainingSec(
                    item.effectStartTimeSec,
                    item.effectLastDuration) > 1L
            } else {
                val start = item.effectStartTimeSec
                // The fallback needs a positive start and at least two seconds of slack: with
                // start 100 and duration 30 the item is active up to now 128 and inactive from
                // 129.
                start > 0 && start + item.effectLastDuration >= now + 2
            }
        }

        /**
         * Returns false only when nothing was applied because the queue, its type or the team
         * model is missing. A stale version still returns true. onItemReady runs only when an
         * owned card produced a new item.
         */
        @JvmStatic
        fun applyCardQueue(
            model: MatchItemViewModel,
            battleInfo: LinkMicBattleItemCard?,
            queueType: Int,
            isSelfTeam: Boolean,
            allowNewTrigger: Boolean,
            isEffectChannel: Boolean,
            isOpeningStage: Boolean,
            buffIcon: BuffIconItem?,
            affectedAnchorCards: AffectedPairs? = null,
            onItemReady: (ItemInfo4FE) -> Unit = {}
        ): Boolean {
            val queue = CardQueueUtils.getQueue(queueType, battleInfo?.cardQueueMap)
            // A missing or inactive queue ends the call with ShowItemTag and no state change.
            val state: QueueApplyResult = if (queue == null || !CardQueueUtils.isQueueActive(queue)) {
                ShowItemTag
            } else {
                val itemType = CardQueueUtils.getEffectiveType(queueType)
                // Type 0 from getEffectiveType means the queue has no item type to show.
                if (itemType == 0) {
                    ShowItemTag
                } else {
                    // Picks the model of the self or the other team for this type; without one
                    // nothing is applied.
                    val model2 = model.selectItemModel(itemType, isSelfTeam)
                    if (model2 == null) {
                        ShowItemTag
                    } else {

                        val old: List<ItemInfo4FE> = model2.itemList ?: emptyList()
                        val ownBuffIcon = buffIcon
                        val owner = buffIcon?.owner
                        val cards: List<CardInfoHolder> = ItemMapUtils.getCardList(queue, itemType)
                        val sendToAnchorIds = ItemMapUtils.toAnchorIdSet(cards)

                        // 按接收主播拆分：命中队列主播的道具参与匹配，其余保持不变
                        val (listB, listA) = if (sendToAnchorIds.isEmpty()) Pair(old, emptyList<ItemInfo4FE>()) else
                            run {
                                // Items whose sendToAnchorId parses to an anchor in the queue go
                                // to l and take part in matching; the rest go to r and are kept as
                                // they are. An unparsable id becomes 0L. With an empty anchor set,
                                // every old item takes part and none is kept aside.
                                val l = ArrayList<ItemInfo4FE>()
                                val r = ArrayList<ItemInfo4FE>()
                                old.forEach {
                                    val sendTo = it.sendToAnchorId?.toLongOrNull() ?: 0L
                                    if (sendToAnchorIds.contains(sendTo)) l.add(
                                        it
                                    ) else r.add(
                                        it
                                    )
                                }
                                Pair(l, r)
                            }
                        val old2 = listB
                        val old3 = listA
                        // The LinkedHashMap keeps first-seen key order, and items sharing a key
                        // are stored together in one list.
                        val map = LinkedHashMap<String, MutableList<ItemInfo4FE>>()
                                        old2.forEach {
                                            val key = CardQueueUtils.getItemKey(it)
                                            map.getOrPut(key) { ArrayList() }.add(it)
                                        }

                        //查找对应的item
                        val list = ArrayList<CardItemPair>()
                        cards.forEach che@{ card ->

                            if (ItemFinder.getRemainingSec(
                                    CardQueueUtils.getStartTimeSec(
                                        card
                                    ),
                                    CardQueueUtils.getDurationSec(
                                        card
                                    )
                                ) <= 1L
                            ) {
                                // Cards with one second or less left get no pair, so no item is
                                // refreshed or created for them.
                                return@che
                            }

                            // The exact key is tried first. If it fails, the first item of each
                            // bucket is tested against the card with matchesCard, and the first
                            // hit's key is used.
                            val key = "${card.type}|${card.userId}|${card.anchorId}"
                            var matchedItem = ItemMapUtils.findItem(key, map)
                                ?: map.entries.firstOrNull { entry -> entry.value.firstOrNull()?.let { first -> CardQueueUtils.matchesCard(first, card) } == true }?.key?.let { ItemMapUtils.findItem(it, map) }
                            val isOwn = CardQueueUtils.isOwnedBy(card, owner)
                            list.add(CardItemPair(card, matchedItem, isOwn))
                        }

                        // The matching pool, in map order, goes to ItemDiff together with the
                        // items kept aside and the anchor set.
                        val oldList = map.values.flatten()

                        val diff = ItemDiff(list, oldList, old3, sendToAnchorIds)

                        // 去重保护：记录已应用的 queue_version
                        val versions = if (isSelfTeam) model.selfTeamVersions else model.otherTypedQueueVersions
                        val qKey = buildQueueKey(queueType, isSelfTeam, sendToAnchorIds)
                        val lastVer = versions[qKey] ?: 0L
                        // Equal versions are skipped too. Because a missing entry reads as 0, a
                        // queue with version 0 is treated as stale.
                        if (queue.queueVersion <= lastVer) {
                            Logger13.d(
                                TAG,
                                "skip stale typed card_queue_map key=$qKey version=${queue.queueVersion} lastApplied=$lastVer"
                            )
                            StaleQueueTag
                        } else {

                            // trigger ends up as the last new item made from an owned card, or
                            // null.
                            var trigger: ItemInfo4FE? = null
                            val new_i = ArrayList<ItemInfo4FE>(old3.size + list.size)
                            // The kept-aside items come first, ahead of refreshed and new ones.
                            new_i.addAll(old3)

                            list.forEach {
                                val item = it.item
                                if (item != null) {
                                    val card = it.card
                                    // A matched item takes its timing from the card it was paired
                                    // with.
                                    item.effectStartTimeSec = CardQueueUtils.getStartTimeSec(card)
                                    val duration = CardQueueUtils.getDurationSec(card)
                                    item.effectLastDuration = duration
                                    // Type 3 reads extra duration and real start from
                                    // extraTimeCard when present; every other type sets
                                    // extraDurationSec to the plain duration.
                                    if (card.type == 3) {
                                        card.extraTimeCard?.let { extraTime ->
                                            item.extraDurationSec = extraTime.extraDurationSec
                                            item.realEffectStartTimeSec = extraTime.effectTimeSec
                                        }
                                    } else {
                                        item.extraDurationSec = duration
                                    }
                                    item.endAt = ItemFinder.toEndTimeSec(
                                        item.effectStartTimeSec + duration
                                    )
                                    // Community and affected-pair data are copied only onto owned
                                    // items, and only when affectedAnchorCards is given.
                                    if (it.isOwn && affectedAnchorCards != null) {
                                        item.affectedAnchorPairs = affectedAnchorCards.pairs
                                        item.oppositePairs = affectedAnchorCards.oppositePairs
                                        item.communityInfo = affectedAnchorCards.communityInfo
                                        item.communityAnchorId = affectedAnchorCards.communityAnchorId
                                        item.anchorCommunityLevel = EventTracker31.getCommunityLevel(affectedAnchorCards.communityInfo, affectedAnchorCards.communityAnchorId) ?: 0L
                                    }
                                    applyUserInfoToItem(item, it.card, owner)
                                    new_i.add(item)
                                } else {
                                    // An owned card with a buff icon reuses the owner's id, so the
                                    // new item and the icon share one id; all other new items get
                                    // a random UUID.
                                    val id: UUID = if (it.isOwn && buffIcon != null) buffIcon.owner.id else UUID.randomUUID()

                                    // A null result from createItemFromCard means the card adds
                                    // nothing. Otherwise the item is registered, with the buff
                                    // icon only for owned cards.
                                    createItemFromCard(it.card, id, isSelfTeam, allowNewTrigger, isEffectChannel, isOpeningStage, if (it.isOwn) affectedAnchorCards else null)?.let { handNew ->
                                        applyUserInfoToItem(handNew, it.card, owner)
                                        new_i.add(handNew)
                                        model.registerItem(it.card, handNew.itemId, if (it.isOwn) ownBuffIcon else null)
                                        if (it.isOwn) {
                                            trigger = handNew
                                        }
                                    }
                                }
                            }

                            // The new list is placed on the model returned by cloneModel, not on
                            // model2.
                            val m = model2.cloneModel()
                                    m.itemList = new_i


                            m.itemType = itemType
                                    m.isSelfTeam = isSelfTeam
                            // The full list is published first with a null action, before any
                            // removal or index action.
                            model.setStateWithAction(itemType, isSelfTeam, null, m)

                            // Each removed item is dropped from pendingItems and then announced on
                            // its own with a one-key ItemListAction.
                            diff.removed.forEach {
                                 model.pendingItems.remove(ItemKey(it.itemId))
                                model.setStateWithAction( itemType, isSelfTeam, ItemListAction(Collections.singletonList(ItemKey(it.itemId)), it, it.itemType, isSelfTeam), m )
                            }
                            // The index action is sent only when no owned new item was created.
                            if (trigger == null) {
                                model.setStateWithAction( itemType, isSelfTeam, IndexedAction(itemType, isSelfTeam), m)
                            }



                            // The version is recorded only after all state updates, and the stale
                            // path never records it.
                            versions[qKey] = queue.queueVersion
                            Logger13.d(
                                TAG,
                                "typed card_queue_map applied key=$qKey version=${queue.queueVersion} kept=${diff.kept.size} added=${diff.kept.count { it.item == null } } untouched=${diff.untouched.size} removed=${diff.removed.size} trigger=${trigger != null}"
                            )

                            TriggerState2(
                                trigger
                            )
                        }
                    }
                }
            }
            // The detection update and onItemReady both need a new item from an owned card.
            if (state is TriggerState2) {
                state.item?.let {
                    model.setState(
                        ItemDetectionUpdater(
                            queueType,
                            it,
                            isSelfTeam
                        )
                    )
                }
                state.item?.let { onItemReady(it) }
            }
            // Both StaleQueueTag and TriggerState2 count as handled.
            return state != ShowItemTag
        }

        @JvmStatic
        fun createItemInfo(
            type: Int,
            json: JsonPayload?
        ): ItemInfo4FE {
            // Each call makes a new random item id.
            return ItemInfo4FE().apply {
                itemType = type
                setItemId(UUID.randomUUID())
                // Without json, senderUid stays null and all three timestamps are 0.
                senderUid = json?.let { JsonUtils9.getString(it, "user_id", "") }
                sendTimeSec = json?.let { JsonUtils9.getLong(it, "item_use_timestamp", 0) } ?: 0L
                effectStartTimeSec = json?.let { JsonUtils9.getLong(it, "item_effect_start_timestamp", 0) } ?: 0L
                endAt = json?.let { JsonUtils9.getLong(it, "item_effect_end_timestamp", 0) } ?: 0L
            }
        }

        @JvmStatic
        fun hasItemFromAnchor(
            anchorUid: Long,
            list: List<ItemInfo4FE>?
        ): Boolean {
            // A non-positive anchor uid or a null list gives false. An item whose id cannot be
            // parsed never matches.
            if (anchorUid <= 0) return false
            return (list ?: emptyList()).any {
                it.sendToAnchorId?.toLongOrNull() == anchorUid
            }
        }
    }

    var messageManager: IMessageManager? = null

    var room: Room? = null

    var battleActive: Boolean = false

    var selfAnchorId: Long = 0

    var dataChannel: DataChannel? = null

    var battleActive2: Boolean = false

    var lastMessageTimeMs: Long = 0

    var lastSyncTimeMs: Long = 0

    var currentBattleId: Long? = null

    var battleContext: BattleContext? = null

    var battleSnapshot: BattleSnapshot? = null

    val eventDispatcher = LazyValue3(true, ScopedLookup(this, AssemState3::class.java, null))

    var matchStatus: MatchStatus = MatchStatus.NONE

    /**
     * Set once when the view model is constructed.
     */
    var createTimeMs: Long = System.currentTimeMillis()

    /**
     * Keyed by item id. applyCardQueue removes the entry for every item the diff reports as
     * removed.
     */
    val pendingItems: MutableMap<ItemKey, BuffIconItem> = LinkedHashMap()

    val cardCollection: TiersHolder = TiersHolder()


    //记录己方已应用的 typed card_queue_map 的 queue_version
    val selfTeamVersions: MutableMap<String, Long> = LinkedHashMap()

    //记录对方已应用的 typed card_queue_map 的 queue_version
    val otherTypedQueueVersions: MutableMap<String, Long> = LinkedHashMap()

    var active: Boolean = true
}
