/*
 * Turns the effecting cards carried by a match message into battle items for the self or opposite
 * side, and answers lookups over the per-side item models held in the view-model state.
 * applyEnterRoomCards first tries queue type 1 from the card's queue map and records that queue's
 * version per side; only when that queue fails validation does it walk the separate
 * critical-strike, vault-glove and music lists, storing each accepted card's record in
 * pendingItems under the item's key. applyTypedCardQueue does the queue work for one timing type,
 * keeps only cards of the resolved type with a wide enough effect window, and stores the version
 * under a key built from type, side and item set. The item callbacks resolve a card record from an
 * item id and pass it to ItemTracker. battleActive and selfAnchorId are read while records and
 * tokens are built, so they should hold current values before cards are applied.
 */
package com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel

import app.ui.CardId
import app.ui.CardMatcher
import app.ui.CardQueueUtil
import app.ui.CardRecord
import app.ui.EffectWindowCalculator
import app.ui.ErrorCode3
import app.ui.EventListener
import app.ui.ItemFactory
import app.ui.ItemKey
import app.ui.ItemModelState
import app.ui.ItemStateUpdater
import app.ui.ItemTracker
import app.ui.Logger7
import app.ui.MatchMessage
import app.ui.TrackParams2
import app.ui.UuidUtils
import app.ui.collectByType
import app.ui.toKeySet
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdkapi.depend.model.live.match.EffectingCard
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.UUID

class MatchItemViewModel : AssemViewModel<ItemModelState>(),
    IMatchItemAbility, OnMessageListener, EventListener {

    /**
     * Copied into the isCurrent field of every CardRecord built here, so the value at apply time
     * is what the record keeps.
     */
    var battleActive: Boolean = false
    /**
     * Compared with each card's anchor id to choose self or opposite tokens; while it is 0, an
     * anchor id of 0 also counts as self on the queue paths.
     */
    var selfAnchorId: Long = 0L

    /* Versions of the last applied enter-room card queue, per side. */
    var lastAppliedSelfVersion: Long = 0L
    /**
     * Written only by the queue path of applyEnterRoomCards when isSelf is false.
     */
    var lastAppliedOppositeVersion: Long = 0L

    /* Card records of critical/gloves/music items by item key */
    val pendingItems = mutableMapOf<ItemKey, CardRecord>()

    /* Applied typed card queue versions by queue key, per side */
    val selfTeamVersions = mutableMapOf<String, Long>()
    /**
     * Opposite-side counterpart of selfTeamVersions, chosen in applyTypedCardQueue when isSelf is
     * false.
     */
    val otherTypedQueueVersions = mutableMapOf<String, Long>()

    /**
     * The queue path and the list path never both run: a valid type-1 queue returns early, so the
     * top-level card lists are then ignored.
     */
    fun applyEnterRoomCards(
        card: EffectingCard,
        model: BattleItem4FEModel,
        isSelf: Boolean,
        isCurrent: Boolean,
        matchMessage: MatchMessage
    ) {
        val enterRoomQueue = CardQueueUtil.getQueue(1, card.cardQueueMap)
        if (CardQueueUtil.isValid(enterRoomQueue)) {
            val queue = requireNotNull(enterRoomQueue)
            // One record with an empty UUID and card type 1 is shared by every card of this queue;
            // the per-card link is made by registerItem with a fresh item id.
            val matchCard = CardRecord(
                cardId = CardId(UuidUtils.emptyUuid(), 1, null, 0L, 0L, 0L, 0L),
                messageId = matchMessage,
                isCurrent = battleActive
            )
            CardQueueUtil.getCards(queue).forEach { cardInfo ->
                val cardAnchorId = cardInfo.anchorId

                // Both flags stay false on the opposite side; only the self side sets one of them.
                // Example: isSelf and isCurrent, selfAnchorId 7, card anchor 5 gives the opposite
                // token; anchor 0 or 7 gives the self token.
                var isSelfToken = false
                var isOppToken = false

                if (isSelf) {
                    if (isCurrent) {
                        /* Current self side: anchor_id 0 or the self anchor -> self token,
                         * any other anchor -> opposite token. */
                        if (cardAnchorId != 0L && cardAnchorId != selfAnchorId) {
                            isOppToken = true
                        } else {
                            isSelfToken = true
                        }
                    } else {
                        /* Otherwise the self side always takes the self token. */
                        isSelfToken = true
                    }
                }

                // A new random id per card becomes the item id, so applying the same queue twice
                // creates distinct items.
                val uuid = UUID.randomUUID()
                val item = createItemFromCard(
                    cardInfo, uuid, isSelf, isSelfToken,
                    isOppToken, isCurrent, null
                )
                // Cards that yield no item or fail the activity check are dropped without
                // reporting an error, unlike the critical-strike list path.
                if (item == null || !isItemActive(item, isCurrent)) {
                    return@forEach
                }

                registerItem(cardInfo, uuid, matchCard)
                // itemList is nullable; when it is null the item is not stored in the model.
                model.itemList?.add(item)
            }

            // The version is recorded even when every card in the queue was skipped.
            if (isSelf) {
                lastAppliedSelfVersion = queue.queueVersion
            } else {
                lastAppliedOppositeVersion = queue.queueVersion
            }
            // Called once per applied queue, after all cards are processed and before the log
            // line.
            switchToQueueMode(TRACE_ENTER_ROOM_CARD)
            Logger7.log(TAG, "enter-room critical card_queue applied version=${queue.queueVersion} size=${model.itemList?.size} isSelf=$isSelf")
            return
        }

        /* Fallback path for the top-level card lists */
        card.criticalStrikeCards?.let { criticalInfos ->
            criticalInfos.toList().forEach { cardInfo ->
                val matchCard = CardRecord(
                    cardId = CardMatcher.fromCriticalStrike(cardInfo),
                    messageId = matchMessage,
                    isCurrent = battleActive
                )
                // Here each card gets its own record and takes its item id from the matched card
                // id instead of a random UUID.
                val uuid = matchCard.cardId.uuid
                val teamId = cardInfo.toAnchorId
                var isSelfToken = false
                var isOppToken = false
                if (isSelf) {
                    if (isCurrent) {
                        // Unlike the queue path, a target anchor of 0 is not treated as self.
                        // Example: toAnchorId 0 with selfAnchorId 7 gives isSelfToken false and
                        // isOppToken true.
                        isSelfToken = teamId == selfAnchorId
                        isOppToken = teamId != selfAnchorId
                    } else {
                        isSelfToken = true
                        isOppToken = false
                    }
                }

                val item = ItemFactory.createCriticalStrikeItem(
                    uuid, cardInfo, isCurrent, isSelfToken, isOppToken
                )
                // A timing error is reported only for non-current messages; inactive items on the
                // current side are dropped silently.
                if (!isItemActive(item, isCurrent)) {
                    if (!isCurrent) {
                        ItemTracker.reportError(matchCard, ErrorCode3.WRONG_MESSAGE_TIMING)
                    }
                    return@forEach
                }

                // Keyed by item id; a repeated id replaces the earlier record.
                pendingItems[ItemKey(uuid)] = matchCard
                model.itemList?.add(item)
            }
        }

        // Gloves without common info are skipped before any record is built, since the target
        // anchor comes from that info.
        card.vaultGlovesCards?.let { glovesCards ->
            glovesCards.toList().forEach { cardInfo ->
                val commonInfo = cardInfo.common ?: return@forEach
                val matchCard = CardRecord(
                    cardId = CardMatcher.fromVaultGlove(cardInfo),
                    messageId = matchMessage,
                    isCurrent = battleActive
                )
                val uuid = matchCard.cardId.uuid
                val teamId = commonInfo.toAnchorId
                var isSelfToken = false
                var isOppToken = false
                if (isSelf) {
                    if (isCurrent) {
                        isSelfToken = teamId == selfAnchorId
                        isOppToken = teamId != selfAnchorId
                    } else {
                        isSelfToken = true
                        isOppToken = false
                    }
                }

                val item = ItemFactory.createVaultGloveItem(
                    uuid, cardInfo, isCurrent, isSelfToken, isOppToken
                )
                if (!isItemActive(item, isCurrent)) {
                    if (!isCurrent) {
                        ItemTracker.reportError(matchCard, ErrorCode3.WRONG_MESSAGE_TIMING)
                    }
                    return@forEach
                }

                pendingItems[ItemKey(uuid)] = matchCard
                // Added through ItemFactory.addItem rather than a direct list add as in the other
                // two lists.
                ItemFactory.addItem(model.itemList, item)
            }
        }

        card.musicCards?.let { musicCards ->
            musicCards.toList().forEach { cardInfo ->
                val matchCard = CardRecord(
                    cardId = CardMatcher.fromMusic(cardInfo),
                    messageId = matchMessage,
                    isCurrent = battleActive
                )
                val uuid = matchCard.cardId.uuid
                val commonInfo = cardInfo.common
                var isSelfToken = false
                var isOppToken = false
                if (isSelf) {
                    if (isCurrent) {
                        // Music follows the queue-path rule: missing common info gives neither
                        // token, anchor 0 or the self anchor gives self, any other anchor gives
                        // opposite.
                        isSelfToken = when {
                            commonInfo == null -> false
                            commonInfo.toAnchorId == 0L -> true
                            else -> commonInfo.toAnchorId == selfAnchorId
                        }
                        isOppToken = commonInfo != null &&
                            commonInfo.toAnchorId != 0L &&
                            commonInfo.toAnchorId != selfAnchorId
                    } else {
                        isSelfToken = true
                        isOppToken = false
                    }
                }

                // A null item ends this card with no record and no error report.
                val item = ItemFactory.createMusicItem(
                    uuid, cardInfo, isCurrent, isSelfToken, isOppToken
                ) ?: return@forEach
                if (!isItemActive(item, isCurrent)) {
                    return@forEach
                }

                pendingItems[ItemKey(uuid)] = matchCard
                model.itemList?.add(item)
                // Runs once for every accepted music card, inside the loop, not once per list.
                switchToQueueMode(TRACE_ENTER_ROOM_MUSIC_WITHOUT_CARD)
            }
        }
    }

    /**
     * Returns false with no state change when the queue is missing or invalid or the timing type
     * resolves to card type 0; otherwise returns true, even if no card was accepted.
     */
    fun applyTypedCardQueue(
        card: EffectingCard,
        timingType: Int,
        model: BattleItem4FEModel,
        isSelf: Boolean,
        isCurrent: Boolean,
        matchMessage: MatchMessage
    ): Boolean {
        val queue = CardQueueUtil.getQueue(timingType, card.cardQueueMap)
        if (queue == null || !CardQueueUtil.isValid(queue)) {
            return false
        }

        val matchTypeId = CardQueueUtil.resolveTypedCardId(timingType)
        if (matchTypeId == 0) {
            return false
        }

        // Shared record for every card of this queue, built with the resolved card type and an
        // empty UUID.
        val matchCard = CardRecord(
            cardId = CardId(UuidUtils.emptyUuid(), matchTypeId, null, 0L, 0L, 0L, 0L),
            messageId = matchMessage,
            isCurrent = battleActive
        )

        val queueCards = CardQueueUtil.getCards(queue)
        queueCards.forEach { cardInfo ->
            if (cardInfo.cardType != matchTypeId) {
                return@forEach
            }

            val effectWindow = EffectWindowCalculator.calculateWindow(
                CardQueueUtil.getEffectStart(cardInfo),
                CardQueueUtil.getEffectEnd(cardInfo)
            )
            // Cards whose calculated window is 1 or less are skipped before any token or item
            // work.
            if (effectWindow <= 1) {
                return@forEach
            }

            val cardAnchorId = cardInfo.anchorId
            var isSelfToken = false
            var isOppToken = false

            if (isSelf) {
                if (isCurrent) {
                    /* Current self side: anchor_id 0 or the self anchor -> self token,
                     * any other anchor -> opposite token. */
                    if (cardAnchorId != 0L && cardAnchorId != selfAnchorId) {
                        isOppToken = true
                    } else {
                        isSelfToken = true
                    }
                } else {
                    /* Otherwise the self side always takes the self token. */
                    isSelfToken = true
                }
            }

            val uuid = UUID.randomUUID()
            val item = createItemFromCard(
                cardInfo, uuid, isSelf, isSelfToken, isOppToken,
                isCurrent, null
            ) ?: return@forEach

            // Registration happens only after an item was created; a null item skips both
            // registration and the list add.
            registerItem(cardInfo, uuid, matchCard)
            model.itemList?.add(item)
        }

        /* Record the applied queue version, keyed by the queue's item set */
        val targetVersions = if (isSelf) selfTeamVersions else otherTypedQueueVersions
        // The key combines timing type, side and the key set of this type's items in the queue, so
        // a different item set adds a new map entry instead of overwriting the old one.
        val queueKey = buildQueueKey(timingType, isSelf, queue.collectByType(matchTypeId).toKeySet())
        targetVersions[queueKey] = queue.queueVersion
        Logger7.log(
            TAG,
            "enter-room typed card_queue applied queueType=$timingType " +
                "version=${queue.queueVersion} size=${model.itemList?.size} isSelf=$isSelf"
        )
        return true
    }

    /**
     * Searches the seven models of one side in a fixed order and returns the type of the first
     * item with a matching id, or null when none matches or all lists are null.
     */
    fun findItemType(uuid: UUID, isSelf: Boolean): Int? {
        // Read once so every model in the list comes from the same state object.
        val state = state

        val models = if (isSelf) {
            listOf(
                state.selfMain, state.selfFallback, state.selfSecond, state.selfThird,
                state.selfFourth, state.selfSeventh, state.selfEighth
            )
        } else {
            listOf(
                state.oppMain, state.oppFallback, state.oppSecond, state.oppThird,
                state.oppFourth, state.oppSeventh, state.oppEighth
            )
        }

        for (model in models) {
            val items = model.itemList ?: continue
            items.find { it.itemId == uuid }?.let {
                return it.itemType
            }
        }
        return null
    }

    fun findItemByType(type: Int, isSelf: Boolean): ItemInfo4FE? {
        val model = selectItemModel(type, isSelf) ?: return null
        return model.itemList?.find { it.itemType == type }
    }

    /**
     * Types 1 and 9 share the main model. Type 11 goes to main only when main already holds a
     * type-11 item, otherwise to fallback; example: main holds only type-1 items, so type 11 maps
     * to fallback. Any other type returns null.
     */
    fun selectItemModel(type: Int, isSelf: Boolean): BattleItem4FEModel? {
        val state = state
        return if (isSelf) {
            when (type) {
                1 -> state.selfMain
                2 -> state.selfSecond
                3 -> state.selfThird
                4 -> state.selfFourth
                7 -> state.selfSeventh
                8 -> state.selfEighth
                9 -> state.selfMain
                // An empty or null main list also sends type 11 to fallback, the same result as
                // the opposite branch's combined condition.
                11 -> {
                    val items = state.selfMain.itemList
                    if (items.isNullOrEmpty()) {
                        state.selfFallback
                    } else {
                        if (items.any { it.itemType == 11 }) {
                            state.selfMain
                        } else {
                            state.selfFallback
                        }
                    }
                }
                else -> null
            }
        } else {
            when (type) {
                1 -> state.oppMain
                2 -> state.oppSecond
                3 -> state.oppThird
                4 -> state.oppFourth
                7 -> state.oppSeventh
                8 -> state.oppEighth
                9 -> state.oppMain
                11 -> {
                    val items = state.oppMain.itemList
                    if (!items.isNullOrEmpty() && items.any{ it.itemType == 11 }) {
                        state.oppMain
                    } else {
                        state.oppFallback
                    }
                }
                else -> null
            }
        }
    }

    /**
     * Wraps the id and state in an ItemStateUpdater and hands it to setState; no lookup is done
     * here.
     */
    override fun setItemState(itemId: UUID, itemState: Int) {
        val updater = ItemStateUpdater(itemId, itemState)
        setState(updater)
    }

    /**
     * Counts every item in the selected model, not only items of the given type; since types 1 and
     * 9 share the main model, a count for either includes both.
     */
    fun countItemsByTypeGlobal(itemType: Int, isSelf: Boolean): Int {
        val model = selectItemModel(itemType, isSelf) ?: return 0
        return model.itemList?.size ?: 0
    }

    /**
     * Ids with no matching record are ignored; the same cancel call is made as in cancelItem.
     */
    override fun removeItem(itemId: UUID) {
        val matchCard = findMatchItem(itemId) ?: return
        ItemTracker.cancelRecord(matchCard)
    }

    /**
     * The event's queue length is stored on the tracker record and added to the track parameters
     * for trackId before the show event is sent.
     */
    override fun showEnterAnimation(itemId: UUID, trackId: Int) {
        val matchCard = findMatchItem(itemId) ?: return
        val pair = ItemTracker.getEventPair(matchCard)
        val source = pair.first
        val event = pair.second
        ItemTracker.updateQueueLength(event.queueLength, matchCard)
        TrackParams2.addParam(trackId, "queue_length", event.queueLength)
        ItemTracker.trackEvent(source, "match_item_enter_animation_show", event)
    }

    override fun cancelItem(itemId: UUID) {
        val matchCard = findMatchItem(itemId) ?: return
        ItemTracker.cancelRecord(matchCard)
    }

    /**
     * True when the main model holds a type-11 item; otherwise true only when the fallback model
     * has any items. Main items of other types do not count.
     */
    fun hasItems(isSelf: Boolean): Boolean {
        val mainModel = if (isSelf) {
            state.selfMain
        } else {
            state.oppMain
        }
        val fallbackModel = if (isSelf) {
            state.selfFallback
        } else {
            state.oppFallback
        }

        val mainItems = mainModel.itemList
        if (!mainItems.isNullOrEmpty() &&
            mainItems.any { it.itemType == 11 }
        ) {
            return true
        }

        val fallbackItems = fallbackModel.itemList
        return !fallbackItems.isNullOrEmpty()
    }

    companion object {
        private const val TAG = "MatchItemViewModel"
        /**
         * Trace labels passed to switchToQueueMode by the queue path and by the music list path.
         */
        private const val TRACE_ENTER_ROOM_CARD = "enter_room_card_queue"
        private const val TRACE_ENTER_ROOM_MUSIC_WITHOUT_CARD =
            "enter_room_music_without_card_queue"
    }
}
