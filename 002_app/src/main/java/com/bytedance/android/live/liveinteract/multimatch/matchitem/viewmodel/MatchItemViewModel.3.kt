/*
 * Turns a battle-info response into display models for each card type, split into the local
 * anchor's side and the rival side, and publishes them as one state update. syncBattleInfo first
 * drops empty or mismatched responses. It then walks either the per-anchor card map (two-party
 * match) or the per-team card map (multi-team match) and fills twelve fresh BattleItem4FEModel
 * objects, six per side. Each accepted timed card is also recorded in pendingItems under its event
 * id, as a BuffIconItem built from the match-result message. selfAnchorId, battleActive,
 * battleActive2 and battleId are read on every sync, but only battleId is written by it, so
 * selfAnchorId has to be set before a sync for the two sides to be told apart.
 */
package com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel

import app.ui.BattleItemsUpdater
import app.ui.BattleStateListener
import app.ui.BuffIconItem
import app.ui.CardEffectUtils
import app.CardMatcher
import app.ui.CardQueueUtils
import app.ui.Clock2
import app.ErrorCode
import app.ItemFactory
import app.ui.ItemFinder
import app.ItemKey
import app.Logger
import app.LongRef
import app.MatchType
import app.ui.ServiceLocator18
import app.ui.TextDictionary
import app.copyOrNull
import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.BattleItem4FEModel
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatch1vNBugFixSetting
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings
import com.bytedance.android.livesdkapi.depend.model.live.match.BattleInfoResponse
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

/**
 * View model that receives battle responses through syncBattleInfo and publishes the built models
 * as MatchItemState through setState. By its declared types it also acts as the match item
 * ability, a message listener and a battle state listener.
 */
class MatchItemViewModel : AssemViewModel<MatchItemState>(), IMatchItemAbility, OnMessageListener, BattleStateListener {

    // 作用：同一 battle 判定
    var battleActive: Boolean = false
    // 自身主播用户 id
    var selfAnchorId = 0L

    /**
     * Read only at the end of syncBattleInfo. When true, the type-1 (battle item) lists of both
     * sides are passed through ItemFactory.finishItems before the state is set, and the other card
     * types are left as built.
     */
    var battleActive2: Boolean = false
    // 作用：上次同步的 battleId，用于同一 battle 判定
    // 初始说明：默认 null(未同步过)
    // 重置/清理时机：每次 syncBattleInfo 覆写
    var battleId: Long? = null

    /**
     * Maps an ItemKey built from each accepted card's event id to that card's BuffIconItem.
     * syncBattleInfo only adds to it. A card whose event id was already stored replaces the
     * earlier entry, so the map keeps one item per event id across syncs.
     */
    val pendingItems = mutableMapOf<ItemKey, BuffIconItem>()


    /**
     * Entry point for a battle-info response. Ticket envelopes are synced first. The method then
     * returns early for a null response, for one with no cards in either card map, and for one
     * without a battleId. Next the match result is registered, and the response is dropped if it
     * belongs to another battle. Only a response that passes every check reaches setState, so a
     * rejected response leaves the previous state in place.
     */
    fun syncBattleInfo(info: BattleInfoResponse?) {
        // Runs before any of the early returns, so it sees every response, including a null one or
        // one with no cards at all.
        syncTeamVirtualTicketEnvelopes(info)

        // Cards in either map are enough to continue. However, the two-party branch reads only
        // battleItemCards and the multi-team branch reads only teamBattleItemCards. A response
        // whose cards sit only in the map the chosen branch ignores therefore ends in a state
        // update with all twelve models empty.
        if (info == null || (info.battleItemCards.isNullOrEmpty() && info.teamBattleItemCards.isNullOrEmpty())) {
            return
        }
        Logger.info("MatchItemViewModel", "battleInfo sync ${info?.battleId}")
        // Returns before the battleId field is overwritten, so a response without an id keeps the
        // id stored by the last accepted sync.
        if (info.battleId == null) {
            return
        }
        // Evaluated before battleId is reassigned on the next line, so it compares the incoming id
        // with the previous one. Example: stored 42, incoming 42, battleActive false and
        // LiveMatch1vNBugFixSetting enabled gives true. Incoming 43 with battleActive false gives
        // false. With the setting disabled the result is always false.
        val isSameBattle = ((battleActive || battleId == info?.battleId) && LiveMatch1vNBugFixSetting.isEnable())
        // Stored even when the response is rejected by the battle id check below, so the next sync
        // compares against this id.
        battleId = info?.battleId
        // Any battle type other than the 1v1 and unknown types takes the multi-team branch. The
        // same flag is handed to CardMatcher.createResult.
        var isMultiMatch = !(info?.setting?.battleType == MatchType.MATCH_TYPE_1V1.type || info?.setting?.battleType == MatchType.UNKNOWN.type)

        val matchResult = CardMatcher.createResult(battleActive, isMultiMatch, info)

        // Handed to every BuffIconItem and to the enter-room and typed-queue helpers, so all
        // reports from one sync share this message.
        val mb = matchResult.message
        // Registered before the battle id check, so a response that is then rejected is still
        // registered, and its result is what the WRONG_BATTLE_ID report refers to.
        CardEffectUtils.registerMatchResult(matchResult)

        // The current battle's id is used to reject responses for other battles; the multi-team
        // branch looks up the same battle info again for its team id.
        val battleInfo = ServiceLocator18.instance().currentBattleInfo(false)
        // Drops the response when the current battle id is non-zero and differs from the incoming
        // id. Example: current 7 and incoming 8 reports WRONG_BATTLE_ID and returns. When the
        // current id is 0, any incoming id passes.
        if (battleInfo?.id() != 0L && info.battleId != ServiceLocator18.instance().currentBattleInfo(false)?.id()) {
            CardEffectUtils.reportError(matchResult, ErrorCode.WRONG_BATTLE_ID)
            Logger.warn("MatchItemViewModel", "battle id invalid battle id  = ${ServiceLocator18.instance().currentBattleInfo(false)?.id()?.toString() ?: ""}")
            return
        }

        // The models are created anew on every call, so nothing from an earlier sync is carried
        // into them. Each keeps its defaults unless a card block below fills it, yet all twelve
        // are passed to setState.
        val battleItemCardModel: BattleItem4FEModel = BattleItem4FEModel()
        val smokeCardModel: BattleItem4FEModel = BattleItem4FEModel()
        val extraTimeCardModel: BattleItem4FEModel = BattleItem4FEModel()
        val specialEffectCardModel: BattleItem4FEModel = BattleItem4FEModel()
        val top2CardModel: BattleItem4FEModel = BattleItem4FEModel()
        val top3CardModel: BattleItem4FEModel = BattleItem4FEModel()

        // The rival models collect every entry that is not the local side. With several other
        // anchors or teams in the map, their cards are merged into one rival model per type.
        val rivalTeamBattleItemCardModel: BattleItem4FEModel = BattleItem4FEModel()
        val rivalSmokeCardModel: BattleItem4FEModel = BattleItem4FEModel()
        val rivalExtraTimeCardModel: BattleItem4FEModel = BattleItem4FEModel()
        val rivalSpecialEffectCardModel: BattleItem4FEModel = BattleItem4FEModel()
        val rivalTop2CardModel: BattleItem4FEModel = BattleItem4FEModel()
        val rivalTop3CardModel: BattleItem4FEModel = BattleItem4FEModel()

        // Copied into every model filled below, together with giftId and giftName, so each side
        // knows whether the match is gift-only and which gift it uses.
        var isGiftMatch = info?.setting?.giftModeMeta?.giftId != 0L

        var giftId = 0L
        var giftName = ""
        // When the setting or its gift metadata is absent, giftId and giftName keep 0 and the
        // empty text.
        info?.setting?.apply {
            if (giftModeMeta != null) {
                giftId = giftModeMeta!!.giftId
            }
            giftModeMeta?.apply {
                // The name is looked up through TextDictionary only when a name key is present;
                // otherwise the empty default stays.
                if (giftNameKey.isNullOrEmpty().not()) {
                    giftName = TextDictionary.instance().translate(info?.setting?.giftModeMeta?.giftNameKey)
                }
            }
        }


        // Two-party path. Entries of battleItemCards are keyed by anchor user id and compared with
        // selfAnchorId to pick the side. Each entry may fill up to six card types, each behind its
        // own condition, so one entry can touch several models or none.
        if (isMultiMatch.not()) {
            Logger.info("MatchItemViewModel", "deal with two match")
            // 两队PK时只处理 battleItemCards
            info?.battleItemCards?.apply {
                // A null value for an entry skips it entirely, because the blocks below run only
                // inside its apply.
                forEach { action ->
                    action.value?.apply {
                        // Type-1 (battle item) cards are handled when queue 1 from cardQueueMap is
                        // not empty, or when any of the critical strike, vault gloves or music
                        // lists has items.
                        if (!CardQueueUtils.isEmptyQueue(CardQueueUtils.getQueue(1, cardQueueMap)) || criticalStrikeCards.isNullOrEmpty().not() ||
                            vaultGlovesCards.isNullOrEmpty().not() || musicCards.isNullOrEmpty().not()) {

                            val isMe = action.key == selfAnchorId
                            // The model and the isSelfTeam flag below come from the same
                            // comparison, so the local model always carries true and the rival
                            // model false.
                            val battleItemModel = if (isMe) battleItemCardModel else { rivalTeamBattleItemCardModel }
                            Logger.debug("MatchItemViewModel", "action.key = ${action.key} and anchorId = ${selfAnchorId}")
                            battleItemModel
                                .apply {
                                    this.isSelfTeam = action.key == selfAnchorId
                                    this.itemType = 1
                                    // An existing list is kept, so a second entry for the same
                                    // side appends to it instead of replacing the first entry's
                                    // items.
                                    this.itemList = this.itemList ?: mutableListOf()
                                    this.isGiftOnlyMatch = isGiftMatch
                                    this.giftOnlyId = giftId
                                    this.giftOnlyName = giftName
                                }
                            // The fourth argument, false, marks the two-party path; the multi-team
                            // branch passes true. Building the type-1 item list is left to this
                            // helper.
                            applyEnterRoomCards(this, battleItemModel, action.key == selfAnchorId, false, mb)
                        }

                        // Here queue index 2 and itemType 2 both stand for smoke cards. The same
                        // condition shape repeats for extra time and special effect cards below.
                        if (hasActiveQueue(this, 2) || smokeCards.isNullOrEmpty().not()) {
                            val isMe
                                    = action.key == selfAnchorId
                            val smokeModel
                                    = if (isMe) smokeCardModel else {
                                rivalSmokeCardModel
                            }
                            smokeModel.apply {
                                this.isSelfTeam = action.key == selfAnchorId
                                this.itemType = 2
                                this.itemList = this.itemList ?: mutableListOf()
                                this.isGiftOnlyMatch = isGiftMatch
                                this.giftOnlyId = giftId
                                this.giftOnlyName = giftName
                            }
                            // The helper's result decides whether the plain smokeCards list is
                            // read. When it returns true, the loop below adds nothing for this
                            // entry.
                            val used = applyTypedCardQueue(this, 2, smokeModel, action.key == selfAnchorId, false, mb)

                            smokeCards?.apply {
                                copyOrNull()?.let {
                                    if (!used) {
                                        for (smokeCard in it) {
                                            // CardMatcher gives each card an id whose id field is
                                            // the event id. That event id serves both as the
                                            // pendingItems key and as the id of the item created
                                            // below.
                                            val smokeId = CardMatcher.toSmokeId(smokeCard)
                                            val smokeReports = BuffIconItem(smokeId, mb, battleActive)
                                            val eventId = smokeId.id
                                            // A card is kept only if its start time is positive
                                            // and start plus duration is at least two past the
                                            // current time divided by 1000. Example: start 1000,
                                            // duration 30, current 1025 gives 1030 >= 1027, so the
                                            // card is kept. At current 1029 it gives 1030 >= 1031,
                                            // so the card is reported instead.
                                            if (smokeCard.effectTimeSec > 0
                                                && (smokeCard.effectTimeSec + smokeCard.effectLastDuration >= Clock2.now() / 1000 + 2)) {
                                                // The report is stored before the item is added, so
                                                // every item added in this loop has a matching
                                                // pendingItems entry.
                                                pendingItems[ItemKey.of(eventId)] = smokeReports
                                                // On this path the third and fifth arguments are
                                                // false. The multi-team path sets the third to true
                                                // and derives the fifth from the card's target
                                                // anchor.
                                                smokeModel
                                                    .itemList
                                                    ?.add(
                                                        ItemFactory.createSmokeItem(eventId, smokeCard, false, action.key == selfAnchorId, false)
                                                    )
                                            } else {
                                                // Expired or unstarted cards are not shown at all;
                                                // they only produce a WRONG_MESSAGE_TIMING report.
                                                CardEffectUtils.reportTimingError(smokeReports, ErrorCode.WRONG_MESSAGE_TIMING)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Extra time cards use queue index 3 and itemType 3, with the same
                        // structure as the smoke block above.
                        if (hasActiveQueue(this, 3) || extraTimeCards.isNullOrEmpty().not()) {
                            val isMe
                                    = action.key == selfAnchorId
                            val model
                                    = if (isMe) extraTimeCardModel else {
                                rivalExtraTimeCardModel
                            }
                            model.apply {
                                this.isSelfTeam = action.key == selfAnchorId
                                this.itemType = 3
                                this.itemList = this.itemList ?: mutableListOf()
                                this.isGiftOnlyMatch = isGiftMatch
                                this.giftOnlyId = giftId
                                this.giftOnlyName = giftName
                            }

                            val used = applyTypedCardQueue(this, 3, model, action.key == selfAnchorId, false, mb)

                            // One holder per entry, shared by all of that entry's extra time
                            // cards. Each item is created with the current value and a callback
                            // that stores a new one, so a later card in the loop starts from the
                            // delay left by an earlier card.
                            val delayTime = LongRef()
                            extraTimeCards?.apply {
                                copyOrNull()?.let {
                                    if (!used) {
                                        for (extraTimeCard in it) {
                                            val extraTimeId = CardMatcher.toExtraTimeId(extraTimeCard)
                                            val extraTimeReports = BuffIconItem(extraTimeId, mb, battleActive)
                                            val eventId = extraTimeId.id
                                            // Uses the same time window as smoke cards, with
                                            // failures reported rather than shown.
                                            if (extraTimeCard.effectTimeSec > 0
                                                && (extraTimeCard.effectTimeSec + extraTimeCard.effectLastDuration >= Clock2.now() / 1000 + 2)) {
                                                pendingItems[ItemKey.of(eventId)] = extraTimeReports
                                                model
                                                    .itemList
                                                    ?.add(
                                                        ItemFactory.createExtraTimeItem(
                                                            eventId,
                                                            extraTimeCard,
                                                            false,
                                                            action.key == selfAnchorId,
                                                            false,
                                                            delayTime.element,
                                                            { delay -> delayTime.element = delay }
                                                        )
                                                    )
                                            } else {
                                                CardEffectUtils.reportTimingError(extraTimeReports, ErrorCode.WRONG_MESSAGE_TIMING)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Special effect cards use queue index 4 and itemType 4.
                        if (hasActiveQueue(this, 4) || specialEffectCards.isNullOrEmpty().not()) {
                            val isMe
                                    = action.key == selfAnchorId
                            val model
                                    = if (isMe) specialEffectCardModel else {
                                rivalSpecialEffectCardModel
                            }
                            model.apply {
                                this.isSelfTeam = action.key == selfAnchorId
                                this.itemType = 4
                                this.itemList = this.itemList ?: mutableListOf()
                                this.isGiftOnlyMatch = isGiftMatch
                                this.giftOnlyId = giftId
                                this.giftOnlyName = giftName
                            }

                            val used = applyTypedCardQueue(this, 4, model, action.key == selfAnchorId, false, mb)
                            specialEffectCards?.apply {
                                copyOrNull()?.let {
                                    if (!used) {
                                        for (specialEffectCard in it) {
                                            val specialId = CardMatcher.toSpecialId(specialEffectCard)
                                            val specialReports = BuffIconItem(specialId, mb, battleActive)
                                            val eventId = specialId.id
                                            if (specialEffectCard.effectTimeSec > 0
                                                && (specialEffectCard.effectTimeSec + specialEffectCard.effectLastDuration >= Clock2.now() / 1000 + 2)) {
                                                pendingItems[ItemKey.of(eventId)] = specialReports
                                                // On both paths the trailing null, 0, null and
                                                // empty-text arguments are passed unchanged.
                                                model
                                                    .itemList
                                                    ?.add(
                                                        ItemFactory.createSpecialItem(
                                                            eventId, specialEffectCard, false, action.key == selfAnchorId, false, null, 0, null, "")
                                                    )
                                            } else {
                                                CardEffectUtils.reportTimingError(specialReports, ErrorCode.WRONG_MESSAGE_TIMING)
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        // Top-2 and top-3 cards are processed only while this setting returns
                        // true. When it is off, their four models stay at their defaults but are
                        // still passed to setState.
                        if (LiveMatchTop2Top3CardSettings.getValue()) {
                            // For these two kinds the queue index and the item type differ: queue
                            // index 5 pairs with itemType 7 here, and queue index 6 with itemType
                            // 8 below.
                            if (hasActiveQueue(this, 5) || top2Cards.isNullOrEmpty().not()) {
                                val isMe
                                        = action.key == selfAnchorId
                                val model = if (isMe) top2CardModel else {
                                    rivalTop2CardModel
                                }
                                model.apply {
                                    this.isSelfTeam = action.key == selfAnchorId
                                    this.itemType = 7
                                    this.itemList = this.itemList ?: mutableListOf()
                                    this.isGiftOnlyMatch = isGiftMatch
                                    this.giftOnlyId = giftId
                                    this.giftOnlyName = giftName
                                }

                                val used = applyTypedCardQueue(this, 5, model, action.key == selfAnchorId, false, mb)

                                top2Cards?.apply {
                                    copyOrNull()?.let {
                                        if (!used) {
                                            for (top2Card in it) {
                                                val top2Id = CardMatcher.toTop2Id(top2Card)
                                                val top2Reports = BuffIconItem(top2Id, mb, battleActive)
                                                val eventId = top2Id.id
                                                // Timing for top cards is read from the nested
                                                // common block. A card with no common block falls to
                                                // the else branch and is reported as a timing error.
                                                if (top2Card.common != null && top2Card.common!!.effectTimeSec > 0
                                                    && (top2Card.common!!.effectTimeSec + top2Card.common!!.effectLastDuration >= Clock2.now() / 1000 + 2)) {
                                                    pendingItems[ItemKey.of(eventId)] = top2Reports
                                                    model
                                                        .itemList
                                                        ?.add(
                                                            ItemFactory.createTop2Item(
                                                                eventId, top2Card, false, action.key == selfAnchorId, false
                                                            )
                                                        )
                                                } else {
                                                    CardEffectUtils.reportTimingError(top2Reports, ErrorCode.WRONG_MESSAGE_TIMING)
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Top-3 cards repeat the top-2 block with queue index 6 and itemType
                            // 8.
                            if (hasActiveQueue(this, 6) || top3Cards.isNullOrEmpty().not()) {
                                val isMe
                                        = action.key == selfAnchorId
                                val model = if (isMe) top3CardModel else {
                                    rivalTop3CardModel
                                }
                                model.apply {
                                    this.isSelfTeam = action.key == selfAnchorId
                                    this.itemType = 8
                                    this.itemList = this.itemList ?: mutableListOf()
                                    this.isGiftOnlyMatch = isGiftMatch
                                    this.giftOnlyId = giftId
                                    this.giftOnlyName = giftName
                                }

                                val used = applyTypedCardQueue(this, 6, model, action.key == selfAnchorId, false, mb)

                                top3Cards?.apply {
                                    copyOrNull()?.let {
                                        if (!used) {
                                            for (top3Card in it) {
                                                val top3Id = CardMatcher.toTop3Id(top3Card)
                                                val top3Reports = BuffIconItem(top3Id, mb, battleActive)
                                                val eventId = top3Id.id
                                                if (top3Card.common != null && top3Card.common!!.effectTimeSec > 0
                                                    && (top3Card.common!!.effectTimeSec + top3Card.common!!.effectLastDuration >= Clock2.now() / 1000 + 2)) {
                                                    pendingItems[ItemKey.of(eventId)] = top3Reports
                                                    model
                                                        .itemList
                                                        ?.add(
                                                            ItemFactory.createTop3Item(
                                                                eventId, top3Card, false, action.key == selfAnchorId, false
                                                            )
                                                        )
                                                } else {
                                                    CardEffectUtils.reportTimingError(top3Reports, ErrorCode.WRONG_MESSAGE_TIMING)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Multi-team path. Entries of teamBattleItemCards are keyed by team id, and the side
            // is chosen by comparing that key with the local team id instead of selfAnchorId.
            Logger.info("MatchItemViewModel", "deal with multi match")

            // The team id of this battle info decides which entry counts as the local team.
            val battleInfo = ServiceLocator18.instance().currentBattleInfo(false)

            // teamId 为 0 时从 teamArmies 中找自身主播所在的队伍
            var selfTeamId = battleInfo?.teamId()
            // A team id of zero is not used directly. teamArmies is searched instead for a team
            // whose users include selfAnchorId.
            if (selfTeamId != null && selfTeamId == 0L) {
                info?.teamArmies?.forEach { army ->
                    army.value.teamUsers?.firstOrNull { anchor -> selfAnchorId == anchor.userId }?.let {
                        selfTeamId = army.key
                    }
                }
            }

            Logger.info("MatchItemViewModel", "deal with multi match self team Id = $selfTeamId" +
                " battleInfo.teamBattleItemCards.count = ${info?.teamBattleItemCards?.size}")

            // Each entry may again fill up to six card types. Unlike the two-party path, timed
            // cards that are nearly over are skipped without any timing report.
            info?.teamBattleItemCards?.apply {
                forEach { action ->
                    action.value?.apply {
                        // Same type-1 condition as the two-party path: queue 1 non-empty, or any
                        // critical strike, vault gloves or music cards.
                        if (!CardQueueUtils.isEmptyQueue(CardQueueUtils.getQueue(1, cardQueueMap)) ||
                            criticalStrikeCards.isNullOrEmpty().not() ||
                            vaultGlovesCards.isNullOrEmpty().not() ||
                            musicCards.isNullOrEmpty().not()) {

                            Logger.warn("MatchItemViewModel", "action.key = ${action.key} selfTeamId = $selfTeamId")
                            val battleItemModel =
                                if (action.key == selfTeamId) battleItemCardModel else { rivalTeamBattleItemCardModel }
                            battleItemModel
                                .apply {
                                    this.isSelfTeam = (action.key == selfTeamId)
                                    this.itemType = 1
                                    this.itemList = this.itemList ?: mutableListOf()
                                    this.isGiftOnlyMatch = isGiftMatch
                                    this.giftOnlyId = giftId
                                    this.giftOnlyName = giftName
                                }
                            // Passes true as the multi-match flag, with the side decided by team
                            // id rather than anchor id.
                            applyEnterRoomCards(this, battleItemModel,  action.key == selfTeamId, true, mb)

                            // Logs every item in the chosen model, including items added by
                            // earlier entries for the same side.
                            battleItemModel
                                .itemList
                                ?.forEach {
                                    Logger.warn("MatchItemViewModel", "buildModel = ${it}")
                                }
                        }

                        // Differs from the two-party smoke block only in how expired cards are
                        // skipped and in the last two arguments given to the item factory.
                        if (hasActiveQueue(this, 2) || smokeCards.isNullOrEmpty().not()) {
                            Logger.info("MatchItemViewModel", "smoke card is not empty")
                            val smokeModel
                                    = if (action.key == selfTeamId) smokeCardModel else {
                                rivalSmokeCardModel
                            }
                            smokeModel.apply {
                                this.isSelfTeam = action.key == selfTeamId
                                this.itemType = 2
                                this.itemList = this.itemList ?: mutableListOf()
                                this.isGiftOnlyMatch = isGiftMatch
                                this.giftOnlyId = giftId
                                this.giftOnlyName = giftName
                            }
                            val used = applyTypedCardQueue(this, 2, smokeModel, action.key == selfTeamId, true, mb)

                            smokeCards?.apply {
                                copyOrNull()?.let {
                                    if (!used) {
                                        for (smokeCard in it) {
                                            // A card whose value from ItemFinder.remainingSeconds
                                            // is 1 or less is skipped before any id, report or
                                            // item is built. It leaves no pendingItems entry and
                                            // no error report.
                                            if (ItemFinder.remainingSeconds(smokeCard.effectTimeSec, smokeCard.effectLastDuration) <= 1) {
                                                Logger.info("MatchItemViewModel", "smoke card count down return")
                                                continue
                                            }
                                            val smokeId = CardMatcher.toSmokeId(smokeCard)
                                            val smokeReports = BuffIconItem(smokeId, mb, battleActive)
                                            val eventId = smokeId.id
                                            pendingItems[ItemKey.of(eventId)] = smokeReports
                                            // The last argument is true only for a card on the
                                            // local team whose target anchor is not the local
                                            // anchor. Cards on a rival team always pass false.
                                            smokeModel
                                                .itemList
                                                ?.add(
                                                    ItemFactory.createSmokeItem(
                                                        eventId,
                                                        smokeCard,
                                                        true,
                                                        action.key == selfTeamId,
                                                        action.key == selfTeamId && smokeCard.toAnchorId != selfAnchorId
                                                    )
                                                )
                                        }
                                    }
                                }
                            }
                        }

                        // Extra time cards use queue index 3 and itemType 3.
                        if (hasActiveQueue(this, 3) || extraTimeCards.isNullOrEmpty().not()) {
                            val model
                                    = if (action.key == selfTeamId) extraTimeCardModel else {
                                rivalExtraTimeCardModel
                            }
                            model.apply {
                                this.isSelfTeam = action.key == selfTeamId
                                this.itemType = 3
                                this.itemList = this.itemList ?: mutableListOf()
                                this.isGiftOnlyMatch = isGiftMatch
                                this.giftOnlyId = giftId
                                this.giftOnlyName = giftName
                            }

                            val used = applyTypedCardQueue(this, 3, model, action.key == selfTeamId, true, mb)

                            // As on the two-party path, one delay holder is shared by all extra
                            // time cards of this entry, carrying each card's delay into the next.
                            val delayTime = LongRef()
                            extraTimeCards?.apply {
                                copyOrNull()?.let {
                                    if (!used) {
                                        for (extraTimeCard in it) {
                                            // Uses the same skip rule as smoke cards: a remaining
                                            // value of 1 or less drops the card silently.
                                            if (ItemFinder.remainingSeconds(extraTimeCard.effectTimeSec, extraTimeCard.effectLastDuration) <= 1) {
                                                continue
                                            }
                                            val extraTimeId = CardMatcher.toExtraTimeId(extraTimeCard)
                                            val extraTimeReports = BuffIconItem(extraTimeId, mb, battleActive)
                                            val eventId = extraTimeId.id
                                            pendingItems[ItemKey.of(eventId)] = extraTimeReports
                                            model
                                                .itemList
                                                ?.add(
                                                    ItemFactory.createExtraTimeItem(
                                                        eventId,
                                                        extraTimeCard,
                                                        true,
                                                        action.key == selfTeamId,
                                                        action.key == selfTeamId && extraTimeCard.toAnchorId != selfAnchorId,
                                                        delayTime.element,
                                                        { delay -> delayTime.element = delay }
                                                    )
                                                )
                                        }
                                    }
                                }
                            }
                        }

                        // Special effect cards use queue index 4 and itemType 4, with the
                        // target-anchor flag worked out as for smoke cards.
                        if (hasActiveQueue(this, 4) || specialEffectCards.isNullOrEmpty().not()) {
                            val model
                                    = if (action.key == selfTeamId) specialEffectCardModel else {
                                rivalSpecialEffectCardModel
                            }
                            model.apply {
                                this.isSelfTeam = action.key == selfTeamId
                                this.itemType = 4
                                this.itemList = this.itemList ?: mutableListOf()
                                this.isGiftOnlyMatch = isGiftMatch
                                this.giftOnlyId = giftId
                                this.giftOnlyName = giftName
                            }

                            val used = applyTypedCardQueue(this, 4, model, action.key == selfTeamId, true, mb)
                            specialEffectCards?.apply {
                                copyOrNull()?.let {
                                    if (!used) {
                                        for (specialEffectCard in it) {
                                            if (ItemFinder.remainingSeconds(specialEffectCard.effectTimeSec, specialEffectCard.effectLastDuration) <= 1) {
                                                continue
                                            }
                                            val specialId = CardMatcher.toSpecialId(specialEffectCard)
                                            val specialReports = BuffIconItem(specialId, mb, battleActive)
                                            val eventId = specialId.id
                                            pendingItems[ItemKey.of(eventId)] = specialReports
                                            model
                                                .itemList
                                                ?.add(
                                                    ItemFactory.createSpecialItem(
                                                        eventId,
                                                        specialEffectCard,
                                                        true,
                                                        action.key == selfTeamId,
                                                        action.key == selfTeamId && specialEffectCard.toAnchorId != selfAnchorId,
                                                        null,
                                                        0,
                                                        null,
                                                        ""
                                                    )
                                                )
                                        }
                                    }

                                }
                            }
                        }

                        // Gated by the same setting as the two-party path, so turning it off
                        // empties the top-card models in both match kinds.
                        if (LiveMatchTop2Top3CardSettings.getValue()) {
                            if (hasActiveQueue(this, 5) || top2Cards.isNullOrEmpty().not()) {
                                val model = if (action.key == selfTeamId) top2CardModel else {
                                    rivalTop2CardModel
                                }
                                model.apply {
                                    this.isSelfTeam = action.key == selfTeamId
                                    this.itemType = 7
                                    this.itemList = this.itemList ?: mutableListOf()
                                    this.isGiftOnlyMatch = isGiftMatch
                                    this.giftOnlyId = giftId
                                    this.giftOnlyName = giftName
                                }

                                val used = applyTypedCardQueue(this, 5, model, action.key == selfTeamId, true, mb)

                                top2Cards?.apply {
                                    copyOrNull()?.let {
                                        if (!used) {
                                            for (top2Card in it) {
                                                // Unlike the two-party path, a top-2 card without a
                                                // common block is skipped silently instead of
                                                // reported. A kept card needs a remaining value
                                                // above 1.
                                                if (top2Card.common != null && ItemFinder.remainingSeconds(top2Card.common!!.effectTimeSec, top2Card.common!!.effectLastDuration) > 1) {
                                                    val top2Id = CardMatcher.toTop2Id(top2Card)
                                                    val top2Reports = BuffIconItem(top2Id, mb, battleActive)
                                                    val eventId = top2Id.id
                                                    pendingItems[ItemKey.of(eventId)] = top2Reports
                                                    model
                                                        .itemList
                                                        ?.add(
                                                            ItemFactory.createTop2Item(
                                                                eventId, top2Card, true, action.key == selfTeamId, action.key == selfTeamId && top2Card.common!!.toAnchorId != selfAnchorId
                                                            )
                                                        )
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // Top-3 cards use queue index 6 and itemType 8.
                            if (hasActiveQueue(this, 6) || top3Cards.isNullOrEmpty().not()) {
                                val model = if (action.key == selfTeamId) top3CardModel else rivalTop3CardModel

                                model.apply {
                                    this.isSelfTeam = action.key == selfTeamId
                                    this.itemType = 8
                                    this.itemList = this.itemList ?: mutableListOf()
                                    this.isGiftOnlyMatch = isGiftMatch
                                    this.giftOnlyId = giftId
                                    this.giftOnlyName = giftName
                                }

                                val used = applyTypedCardQueue(this, 6, model, action.key == selfTeamId, true, mb)
                                top3Cards?.apply {
                                    copyOrNull()?.let {
                                        if (!used) {
                                            for (top3Card in it) {
                                                // Uses the same rule as top-2 cards: a common block
                                                // is required, the remaining value must exceed 1,
                                                // and the target anchor comes from common.
                                                if (top3Card.common != null && ItemFinder.remainingSeconds(top3Card.common!!.effectTimeSec, top3Card.common!!.effectLastDuration) > 1) {
                                                    val top3Id = CardMatcher.toTop3Id(top3Card)
                                                    val top3Reports = BuffIconItem(top3Id, mb, battleActive)
                                                    val eventId = top3Id.id
                                                    pendingItems[ItemKey.of(eventId)] = top3Reports
                                                    model
                                                        .itemList
                                                        ?.add(
                                                            ItemFactory.createTop3Item(
                                                                eventId, top3Card, true, action.key == selfTeamId, action.key == selfTeamId && top3Card.common!!.toAnchorId != selfAnchorId
                                                            )
                                                        )
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Debug log of the rival smoke list once either branch has finished filling the models.
        Logger.debug(
            "MatchItemViewModel",
            "hhhhhhhhhhh doSyncWhenEnterRoom: rivalSmokeCardModel ${rivalSmokeCardModel.itemList}"
        )

        // Only the type-1 lists of both sides are finished. The smoke, extra time, special effect
        // and top-card lists go into the state as built.
        if (battleActive2) {
            battleItemCardModel.itemList?.let { ItemFactory.finishItems(it) }
            rivalTeamBattleItemCardModel.itemList?.let { ItemFactory.finishItems(it) }
        }

        // Argument order is fixed: the same-battle flag, then the six local models in type order
        // (battle item, smoke, extra time, special effect, top-2, top-3), then the six rival
        // models in the same order. The updater receives them by position only.
        setState(
            BattleItemsUpdater(
                isSameBattle,
                battleItemCardModel,
                smokeCardModel,
                extraTimeCardModel,
                specialEffectCardModel,
                top2CardModel,
                top3CardModel,

                rivalTeamBattleItemCardModel,
                rivalSmokeCardModel,
                rivalExtraTimeCardModel,
                rivalSpecialEffectCardModel,
                rivalTop2CardModel,
                rivalTop3CardModel,
            )
        )
    }
}
