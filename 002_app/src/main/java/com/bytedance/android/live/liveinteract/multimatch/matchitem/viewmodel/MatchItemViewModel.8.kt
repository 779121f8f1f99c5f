/*
 * Tracks match items for both sides of a battle. Item change actions are written into per-side
 * state slots. Card refreshes are scheduled on a staggered main-thread timer, and versioned card
 * queues are applied per side. Events from the web layer are used to track, close or animate
 * items. setStateWithAction fills selfItemModel and oppositeItemModel, and handleJsEvent later
 * reads the self model's head and pendingItems to pick what to report. scheduleCardRefresh shares
 * battleActive and battleStartMillis across calls. The last-applied queue versions guard
 * applyCriticalCardQueue against replays. isQueueMode decides whether effect items close through
 * closeSharedShortTouch or through expireByType.
 */
package com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel

import app.ui.BattleCloseReason
import app.ui.BattleState
import app.ui.BattleStateListener
import app.ui.BuffIconItem
import app.ui.CardEffectUtils
import app.ui.CardQueueUtils
import shared.CurrentUserProvider
import shared.EventTracker
import shared.ItemChangeInfo
import app.ui.ItemDetectionUtils
import shared.ItemKey
import shared.JsEvent
import shared.JsonUtils
import app.ui.LiveEventReporter
import shared.Logger
import shared.MainHandler
import app.ui.MatchItemState
import app.ui.MatchItemType
import shared.ServiceLocator
import app.ui.TiersHolder
import app.ui.TimeCounters
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchLeagueCountdownDelaySetting
import com.bytedance.android.livesdk.model.message.LinkMicBattleItemCard
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.UUID

/**
 * Serves as the item view model, the message listener and the battle state listener at once, so
 * state written by one role is seen by the others.
 */
class MatchItemViewModel :
    AssemViewModel<MatchItemState>(),
    IMatchItemAbility,
    OnMessageListener,
    BattleStateListener {

    /**
     * Each name below is compared against JsEvent.name in handleJsEvent's when branches.
     */
    private val TAG = "MatchItemViewModel"
    private val JS_EVENT_MATCH_ITEM_EVENT_TRACKING = "EVENT_MATCH_ITEM_EVENT_TRACKING"
    private val JS_EVENT_MATCH_ITEM_CLOSE_ALL = "EVENT_MATCH_ITEM_CLOSE_ALL"
    private val JS_EVENT_MATCH_ITEM_DISPLAYED = "EVENT_MATCH_ITEM_DISPLAYED"
    /**
     * Unlike the other names, this event carries a short-touch "name" field instead of an item
     * type.
     */
    private val JS_REMOVE_ITEM =
        "unify_base_module_remove_self"

    override fun defaultState() = MatchItemState()

    /**
     * Passed unchanged to every EventTracker call; it may be null there.
     */
    var dataChannel: DataChannel? = null

    /**
     * Read by the close and remove branches of handleJsEvent. When true, effect item types close
     * the shared short touch instead of expiring one type.
     */
    var isQueueMode = false

    /**
     * Any phase other than MATCH_START makes an effect_end report count as time-expired.
     */
    var matchPhase = BattleState.NONE

    /**
     * True only until the first scheduleCardRefresh call, so the eight-second battle-start
     * alignment can apply to that first call alone.
     */
    var battleActive = true
    /**
     * Starts at construction time and is then overwritten with each scheduled refresh slot. Each
     * later refresh is placed three seconds after the previous one.
     */
    var battleStartMillis = System.currentTimeMillis()

    /**
     * Searched on the displayed event by item type, target anchor and sender uid to find the item
     * to animate.
     */
    val pendingItems = mutableMapOf<ItemKey, BuffIconItem>()

    /**
     * Its tiers are sent with effect_end tracking only for item type 11.
     */
    val cardCollection = TiersHolder()

    /**
     * Picks a refresh time and posts the refresh, spacing calls at least 3000 ms apart. Example
     * with the setting off: battleStartMillis 10000 and now 11000 give target 13000 and delay
     * 2000. A second call at 11500 then targets 16000 with delay 4500.
     */
    fun scheduleCardRefresh(mqUuid: UUID, expiryMs: Long) {
        // Only a positive expiry is added to the shared total; zero or negative values are
        // ignored.
        if (expiryMs > 0) {
            TimeCounters.totalDelayMillis += expiryMs
        }
        val now = System.currentTimeMillis()
        var targetStart = battleStartMillis + 3000
        // With the setting on, the first call made within 8000 ms of a running battle's start
        // waits for start plus 8000. Example: start 100000 and now 103000 give delay 5000.
        // Otherwise the normal 3000 ms spacing applies.
        if (LiveMatchLeagueCountdownDelaySetting.value) {
            targetStart = if (battleActive && ServiceLocator.services().isBattleRunning() &&
                now - ServiceLocator.battle().startTimeMillis() <= 8000
            ) {
                ServiceLocator.battle().startTimeMillis() + 8000
            } else {
                battleStartMillis + 3000
            }
        }
        // Cleared before the slot is computed, so every later call skips the battle-start
        // alignment.
        battleActive = false
        val delay: Long
        // A slot that is already past runs at once, and the next spacing counts from the current
        // time instead of the stale slot.
        if (now >= targetStart) {
            delay = 0
            targetStart = System.currentTimeMillis()
        } else {
            delay = targetStart - now
            if (delay == 0L) {
                targetStart = System.currentTimeMillis()
            }
        }
        // Stored so the next call spaces itself from this slot.
        battleStartMillis = targetStart
        val capturedMaxExpiry = expiryMs
        // The item is looked up when the runnable fires, so one removed during the delay is
        // silently skipped.
        MainHandler.postDelayed(Runnable {
            val item = findMatchItem(mqUuid) ?: return@Runnable

            val newItem = CardEffectUtils.createRefreshedItem(item)
            CardEffectUtils.applyRefresh(newItem, item, capturedMaxExpiry)
        }, delay)
    }

    /**
     * Maps the action type to the matching self or opposite action slot and always replaces that
     * side's model. Types 1 and 9 share the strike slot. Types without a branch leave the state
     * unchanged.
     */
    fun setStateWithAction(actionType: Int, isSelfRoom: Boolean, action: ItemChangeInfo, model: BattleItem4FEModel) {
        Logger.log(TAG, "setStateWithAction: isSelfRoom $isSelfRoom newItems4FE ${model.itemList}")
        if (isSelfRoom) {
            when (actionType) {
                1, 9 -> setState { copy(selfItemModel = model, selfStrikeAction = action) }
                2 -> setState { copy(selfItemModel = model, selfSmokeAction = action) }
                3 -> setState { copy(selfItemModel = model, selfExtraTimeAction = action) }
                4 -> setState { copy(selfItemModel = model, selfHammerAction = action) }
                7 -> setState { copy(selfItemModel = model, selfTop2Action = action) }
                8 -> setState { copy(selfItemModel = model, selfTop3Action = action) }
                // A music action is recorded only for a new model instance (reference inequality)
                // whose items hold no type 1 or 9. Otherwise only the model is replaced.
                11 -> if (model !== getState().selfItemModel &&
                    model.itemList.orEmpty().none { it.itemType == 1 || it.itemType == 9 }
                ) {
                    setState { copy(selfItemModel = model, selfMusicAction = action) }
                } else {
                    setState { copy(selfItemModel = model) }
                }
            }
            // Returning here keeps a self-room update from reaching the opposite slots below.
            return
        }
        when (actionType) {
            1, 9 -> setState { copy(oppositeItemModel = model, oppositeStrikeAction = action) }
            2 -> {
                Logger.log(TAG, "hhhhhhhhhhh setStateWithAction: newItems4FE ${model.itemList}")
                setState { copy(oppositeItemModel = model, oppositeSmokeAction = action) }
            }
            3 -> setState { copy(oppositeItemModel = model, oppositeExtraTimeAction = action) }
            4 -> setState { copy(oppositeItemModel = model, oppositeHammerAction = action) }
            7 -> setState { copy(oppositeItemModel = model, oppositeTop2Action = action) }
            8 -> setState { copy(oppositeItemModel = model, oppositeTop3Action = action) }
            11 -> if (model !== getState().oppositeItemModel &&
                model.itemList.orEmpty().none { it.itemType == 1 || it.itemType == 9 }
            ) {
                setState { copy(oppositeItemModel = model, oppositeMusicAction = action) }
            } else {
                setState { copy(oppositeItemModel = model) }
            }
        }
    }

    /**
     * An unknown uuid is ignored; otherwise the card is refreshed.
     */
    override fun onCardDisplayed(uuid: UUID) {
        val item = findMatchItem(uuid) ?: return
        CardEffectUtils.refreshCard(item)
    }

    /**
     * Highest queue version applied per side. Queues at or below it are skipped as stale.
     */
    var lastAppliedSelfVersion = 0L
    var lastAppliedOppositeVersion = 0L

    /**
     * Returns false only when the card yields no valid queue. A stale queue and an applied one
     * both return true, so the caller treats the card as handled.
     */
    fun applyCriticalCardQueue(
        card: LinkMicBattleItemCard?,
        isSelf: Boolean,
        isSender: Boolean,
        isOpposite: Boolean,
        isCritical: Boolean,
        item: BuffIconItem?,
    ): Boolean {
        val queue = CardQueueUtils.createQueue(1, card?.cardQueueMap)
        if (!CardQueueUtils.isValid(queue)) return false

        // Done before the staleness check, so even a stale valid queue switches to queue mode.
        switchToQueueMode("im_card_queue")

        val lastApplied = if (isSelf) lastAppliedSelfVersion else lastAppliedOppositeVersion
        if (!CardQueueUtils.isNewerThan(queue, lastApplied)) {
            Logger.log(TAG, "skip stale critical card_queue_map version=${queue?.queueVersion} lastApplied=$lastApplied")
            return true
        }

        // A valid queue is expected to be non-null. If it is null, requireNotNull throws
        // IllegalArgumentException.
        requireNotNull(queue)
        reconcileQueue(queue, isSelf, isSender, isOpposite, isCritical, item)

        // The version is recorded only after reconcileQueue returns, so a throwing reconcile
        // leaves the old version in place.
        if (isSelf) {
            lastAppliedSelfVersion = queue.queueVersion
        } else {
            lastAppliedOppositeVersion = queue.queueVersion
        }
        return true
    }

    /**
     * Handled the same way as a displayed card: lookup by uuid, then refresh.
     */
    override fun onCardRefreshed(uuid: UUID) {
        val item = findMatchItem(uuid) ?: return
        CardEffectUtils.refreshCard(item)
    }

    override fun handleJsEvent(event: JsEvent) {
        // Uses a nonzero "item_type" first. If there is none, it maps params.match_item_type to
        // the id of the MatchItemType with that typeKey. Otherwise it falls back to 0.
        val itemType = event.data?.let { JsonUtils.getInt(it, "item_type", 0) }?.takeIf { it != 0 }
            ?: event.data?.let { JsonUtils.getObject(it, "params") }
                ?.let { JsonUtils.getString(it, "match_item_type", "") }
                ?.let { typeKey -> MatchItemType.entries.firstOrNull { it.typeKey == typeKey }?.id }
            ?: 0

        Logger.log(TAG, "JS_EVENT received ${event.name} cardType = $itemType")

        // An unresolved type drops every event except tracking, whose effect_end or effect_start
        // still runs with type 0.
        if (itemType == 0 && event.name != JS_EVENT_MATCH_ITEM_EVENT_TRACKING) return

        when (event.name) {
            JS_EVENT_MATCH_ITEM_EVENT_TRACKING -> {
                val params = event.data?.let { JsonUtils.getObject(it, "params") }
                val isOpposite = params?.let { JsonUtils.getBoolean(it, "is_opposite", false) } ?: false
                val isSender = params?.let { JsonUtils.getBoolean(it, "is_sender", false) } ?: false
                val eventName = event.data?.let { JsonUtils.getString(it, "event_name", "") }
                // Prefers a live item of this type on the reporting side. A pending item is not
                // reported. Type 11 with no live item is dropped. Any other missing item is built
                // from params.
                if (eventName == "livesdk_match_item_effect_end") {
                    val existing = findItemByType(itemType, !isOpposite)
                    val itemTypeForTrack: Int
                    val itemInfo: ItemInfo4FE?
                    if (existing != null) {
                        if (ItemDetectionUtils.isPending(existing)) {
                            Logger.log(TAG, "skip JS effect_end for pending music id=${existing.itemId}")
                            return
                        }
                        itemInfo = existing
                        itemTypeForTrack = existing.itemType
                    } else if (itemType == 11) {
                        Logger.log(TAG, "skip JS effect_end for music without live queue item")
                        return
                    } else {
                        itemTypeForTrack = itemType
                        itemInfo = createItemInfo(itemType, params)
                    }
                    EventTracker.instance.trackEffectEnd(
                        dataChannel = dataChannel,
                        itemType = itemTypeForTrack,
                        itemInfo = itemInfo,
                        isTimeExpired = matchPhase != BattleState.MATCH_START,
                        isOpposite = isOpposite,
                        isSender = isSender,
                        avatarTiers = if (itemTypeForTrack == 11) cardCollection.tiers else null
                    )
                } else if (eventName == "livesdk_match_item_effect_start") {
                    val created = createItemInfo(itemType, params)
                    val itemTypeForTrack: Int
                    val itemInfo: ItemInfo4FE?
                    if (!isOpposite && isEffectItemType(itemType) && isQueueMode) {
                        if (!isEffectItemType(itemType)) {
                            itemTypeForTrack = itemType
                            itemInfo = created
                        } else {
                            // Track against the head of the self queue when it belongs to the same family
                            val head = getState().selfItemModel.itemList?.firstOrNull()
                            // Only a head from the effect family replaces the reported type and
                            // info. The remap is logged so mismatched types stay traceable.
                            if (head != null) {
                                if (!isEffectItemType(head.itemType)) {
                                    itemTypeForTrack = itemType
                                    itemInfo = created
                                } else {
                                    if (head.itemType != itemType) {
                                        Logger.log(
                                            TAG,
                                            "JS critical-family tracking type remapped fe=$itemType head=${head.itemType} id=${head.itemId}"
                                        )
                                    }
                                    itemTypeForTrack = head.itemType
                                    itemInfo = head
                                }
                            } else {
                                itemTypeForTrack = itemType
                                itemInfo = created
                            }
                        }
                    } else {
                        // Outside queue mode, or for the opposite side, an existing live item's
                        // type and info win over the ones built from params.
                        val existing = findItemByType(itemType, !isOpposite)
                        if (existing != null) {
                            itemTypeForTrack = existing.itemType
                            itemInfo = existing
                        } else {
                            itemTypeForTrack = itemType
                            itemInfo = created
                        }
                    }
                    EventTracker.instance.trackEffectStart(
                        dataChannel = dataChannel,
                        itemType = itemTypeForTrack,
                        senderUid = itemInfo!!.senderUid,
                        itemInfo = itemInfo,
                        isOpposite = isOpposite
                    )
                }
            }

            JS_EVENT_MATCH_ITEM_CLOSE_ALL -> {
                if (itemType == 0) return
                // In queue mode the effect family shares one short touch, so it is closed as a
                // whole. Other types expire alone as time-expired.
                if (isEffectItemType(itemType) && isQueueMode) {
                    closeSharedShortTouch("close_all")
                } else {
                    expireByType(itemType, BattleCloseReason.ITEM_TIME_EXPIRED)
                }
            }

            JS_REMOVE_ITEM -> {
                val shortTouchName = event.data?.let { JsonUtils.getString(it, "name", "") }
                Logger.log(
                    TAG,
                    "JS EVENT receive JS_EVENT_MATCH_ITEM_CLOSE_ALL shortTouchName = $shortTouchName"
                )
                if (shortTouchName != null) {
                    // An unrecognised short-touch name ends handling. Type 11 has no name here, so
                    // it is never removed through this event.
                    val behaviorType = when (shortTouchName) {
                        "shortTouchMatchItemsTop3" -> 8
                        "shortTouchMatchItemsTop2" -> 7
                        "shortTouchMatchItemsHammer" -> 4
                        "shortTouchMatchItemsSmoke" -> 2
                        "shortTouchMatchItemsStrike" -> 1
                        "shortTouchMatchItemsExtraTime" -> 3
                        else -> return
                    }
                    if (isEffectItemType(behaviorType) && isQueueMode) {
                        closeSharedShortTouch("short_touch_removed")
                    } else {
                        // Removal outside queue mode expires the type with MATCH_ENDED, unlike
                        // close-all, which uses ITEM_TIME_EXPIRED.
                        expireByType(behaviorType, BattleCloseReason.MATCH_ENDED)
                    }
                }
            }

            JS_EVENT_MATCH_ITEM_DISPLAYED -> {
                // A missing id string parses through parseUserId, and a null result falls back to
                // 0, which only matches entries holding the same values.
                val anchorId =
                    event.data?.let { JsonUtils.getString(it, "to_anchor_id", "") }
                        ?.let { CurrentUserProvider.parseUserId(it) } ?: 0L
                val sendUserId =
                    event.data?.let { JsonUtils.getString(it, "send_user_id", "") }
                        ?.let { CurrentUserProvider.parseUserId(it) } ?: 0L

                // Only the first matching pending entry is animated, even if duplicates exist.
                val matchedItem = pendingItems.entries.firstOrNull { entry ->
                    val holder = entry.value.battleInfo
                    holder.type == itemType && holder.anchorId == anchorId &&
                        holder.userInfo?.user?.userId == sendUserId
                }
                if (matchedItem != null) {
                    // The count of this type is taken before the animation is prepared and is
                    // reported with the behaviour count.
                    val count = countItemsByType(itemType, true)
                    val item = matchedItem.value
                    val (event, behavior) = CardEffectUtils.prepareAnimation(item)
                    CardEffectUtils.applyCount(behavior.count, item)
                    LiveEventReporter.report(count, "count", behavior.count)
                    CardEffectUtils.reportEvent(event, "show_short_touch", behavior)
                }
            }
        }
    }

}
