package com.bytedance.android.live.liveinteract.multimatch.matchitem.viewmodel

import com.bytedance.android.live.liveinteract.multimatch.matchitem.ability.IMatchItemAbility
import com.bytedance.android.live.liveinteract.multimatch.matchitem.model.ItemInfo4FE
import com.bytedance.android.livesdk.model.message.LinkMicBattleItemCard
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener
import java.util.UUID
import kotlin.jvm.internal.AFwS172S0000000_12_I1
import kotlin.jvm.internal.AwS377S0200000_12_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlin.jvm.internal.AwS55S0210000_12_I1
import kotlin.jvm.internal.AwS92S0400000_12_I1
import app.ui.AffectedPairs
import app.ui.BattleFeatureHelper
import app.ui.BattleState
import app.ui.BattleStateListener
import ui.BoolChecks
import ui.BooleanRef
import app.ui.BuffIconItem
import app.ui.CardEffectUtils
import ui.CardMatcher
import app.ui.CardQueueUtils
import app.ui.Clock2
import ui.ErrorCode3
import ui.ItemFactory
import ui.ItemKey
import app.ui.ListUtils3
import app.ui.Logger13
import app.ui.MatchItemState
import ui.ObjectRef
import app.ui.ServiceLocator18
import app.ui.Tiers
import app.ui.TiersHolder

class MatchItemViewModel : AssemViewModel<MatchItemState>(), IMatchItemAbility, OnMessageListener, BattleStateListener {
    var battleActive: Boolean = false

    var selfAnchorId: Long = 0

    var matchPhase: BattleState = BattleState.NONE

    val pendingItems: MutableMap<ItemKey, BuffIconItem> = mutableMapOf()

    val cardCollection = TiersHolder()

    /**
     * 处理连麦对战道具卡消息：先判断卡片所属阵营与角标，再更新对应的道具模型。
     */
    fun onMessage2(message: IMessage?) {
        if (message == null) return
        if (message !is LinkMicBattleItemCard) return
        val battleItem = message
        val msgReceiveItem = CardMatcher.matchItem(battleItem, battleActive)
        if (msgReceiveItem != null) {
            val timing = CardEffectUtils.buildStage(msgReceiveItem)
            CardEffectUtils.report(timing.first, "receive_item", timing.second)
        }

        //region 过滤非当前战斗的消息
        val battle = ServiceLocator18.instance().getBattle(false)
        if (if (battle?.currentBattleId() != 0L) {
                val currentBattle = ServiceLocator18.instance().getBattle(false)
                currentBattle == null || battleItem.battleId != currentBattle.currentBattleId()
            } else {
                false
            }
        ) {
            CardEffectUtils.reportFailure(
                msgReceiveItem,
                ErrorCode3.WRONG_BATTLE_ID,
            )
            return
        }
        //endregion
        //region 过滤 PK 非法卡
        val msgType = battleItem.msgType
        if (msgType == 0) {
            CardEffectUtils.reportFailure(msgReceiveItem, ErrorCode3.UNKNOWN_ITEM_CARD_TYPE)
            return
        }
        if (matchPhase != BattleState.MATCH_START &&
            (msgType == 5 ||
                msgType == 3 ||
                msgType == 2 ||
                msgType == 10 ||
                msgType == 11 ||
                msgType == 12 ||
                msgType == 13)
        ) {
            // 使用类道具卡只在比赛开始后处理
            CardEffectUtils.reportFailure(msgReceiveItem, ErrorCode3.WRONG_MATCH_STATE)
            return
        }

        val magSelf = BooleanRef().apply { element = true }
        //endregion
        //region 角标
        val isFirst: Boolean
        val isLast: Boolean
        val isTeamMatch = BattleFeatureHelper.isTeamMatch()
        if (selfAnchorId == 0L) {
            val roomInfo = ServiceLocator18.instance().getBattle(false)
            selfAnchorId = (roomInfo?.selfUserInfo()?.user?.userId ?: 0L)
        }
        if (battleItem.msgType != 1) {
            Logger13.debug("MatchItemViewModel", "isTeamMatch = $isTeamMatch")
            when (battleItem.msgType) {
                2 /* USE_CRITICAL_STRIKE_CARD */ -> {
                    val flags = ItemFactory.resolveSide(selfAnchorId, battleItem.useCriticalStrikeCard?.anchorId)
                    isFirst = flags.isFirst
                    isLast = flags.isLast
                    magSelf.element = flags.isSelfTeam
                }
                13 /* USE_MUSIC_CARD */ -> {
                    val flags = ItemFactory.resolveSide(selfAnchorId, battleItem.useMusicCard?.anchorId)
                    isFirst = flags.isFirst
                    isLast = flags.isLast
                    magSelf.element = flags.isSelfTeam
                }
                3 /* USE_SMOKE_CARD */ -> {
                    val flags = ItemFactory.resolveSide(selfAnchorId, battleItem.useSmokeCard?.anchorId)
                    isFirst = flags.isFirst
                    isLast = flags.isLast
                    magSelf.element = flags.isSelfTeam
                }
                5 /* USE_EXTRA_TIME_CARD */ -> {
                    val flags = ItemFactory.resolveSide(selfAnchorId, battleItem.useExtraTimeCard?.anchorId)
                    isFirst = flags.isFirst
                    isLast = flags.isLast
                    magSelf.element = flags.isSelfTeam
                }
                10 /* USE_TOP2_CARD */ -> {
                    val flags = ItemFactory.resolveSide(selfAnchorId, battleItem.useTop2Card?.anchorId)
                    isFirst = flags.isFirst
                    isLast = flags.isLast
                    magSelf.element = flags.isSelfTeam
                }
                11 /* USE_TOP3_CARD */ -> {
                    val flags = ItemFactory.resolveSide(selfAnchorId, battleItem.useTop3Card?.anchorId)
                    isFirst = flags.isFirst
                    isLast = flags.isLast
                    magSelf.element = flags.isSelfTeam
                }
                12 /* USE_VAULT_GLOVE_CARD */ -> {
                    val flags = ItemFactory.resolveSide(selfAnchorId, battleItem.useVaultGloveCard?.anchorId)
                    isFirst = flags.isFirst
                    isLast = flags.isLast
                    magSelf.element = flags.isSelfTeam
                }
                6 /* USE_SPECIAL_EFFECT_CARD */ -> {
                    val flags = ItemFactory.resolveSide(selfAnchorId, battleItem.useSpecialEffectCard?.anchorId)
                    isFirst = flags.isFirst
                    isLast = flags.isLast
                    magSelf.element = flags.isSelfTeam
                }
                16 /* ANCHOR_LEFT_CARD_REFUND_NOTICE */ -> {
                    val flags = ItemFactory.resolveSide(selfAnchorId, battleItem.anchorLeftCardRefundNotice?.anchorId)
                    isFirst = flags.isFirst
                    isLast = flags.isLast
                    magSelf.element = flags.isSelfTeam
                }
                14 /* MUSIC_AWARD_NOTICE */ -> {
                    val notice = battleItem.musicAwardNotice
                    if (notice != null && notice.toAnchorId != 0L) {
                        val flags = ItemFactory.resolveSide(selfAnchorId, notice.toAnchorId)
                        isFirst = flags.isFirst
                        isLast = flags.isLast
                        magSelf.element = flags.isSelfTeam
                    } else {
                        // 没有 toAnchorId 时按默认角标处理
                        isFirst = true
                        isLast = false
                        magSelf.element = true
                    }
                }
                else -> {
                    isFirst = true
                    isLast = false
                    magSelf.element = true
                }
            }
        } else {
            isFirst = true
            isLast = false
        }
        //endregion
        //region 构建 UI 队列 Item
        Logger13.info("MatchItemViewModel", "receive BattleItemCard message ${battleItem.msgType}")
        val receiveMeta = msgReceiveItem?.meta
        val uuid = if (receiveMeta != null) receiveMeta.uuid else UUID.randomUUID()
        when (battleItem.msgType) {
            1 -> {
                setState(AFwS172S0000000_12_I1.`get$arr$`(22))
            }
            2 /* USE_CRITICAL_STRIKE_CARD */ -> {
                if (!applyCriticalCardQueue(battleItem, magSelf.element, isFirst, isLast, isTeamMatch, msgReceiveItem)) {
                    val selfModel = (getState_2() as MatchItemState).criticalSelfModel
                    val oppositeModel = (getState_2() as MatchItemState).criticalOppositeModel
                    val itemRef = ObjectRef<ItemInfo4FE?>()
                    val cardInfoSpec = battleItem.useCriticalStrikeCard
                    if (cardInfoSpec != null) {
                        val cardInfo = cardInfoSpec.cardInfo
                        if (cardInfo != null) {
                            if (magSelf.element) {
                                if (selfModel.itemList == null) {
                                    selfModel.itemList = mutableListOf<ItemInfo4FE>()
                                }
                                val itemInfoSpec = ItemFactory.buildCriticalStrikeItem(uuid, cardInfo, isTeamMatch, isFirst, isLast)
                                itemRef.element = itemInfoSpec
                                selfModel.itemList?.add(itemInfoSpec)
                            } else {
                                if (oppositeModel.itemList == null) {
                                    oppositeModel.itemList = mutableListOf<ItemInfo4FE>()
                                }
                                val itemInfoSpec = ItemFactory.buildCriticalStrikeItem(uuid, cardInfo, isTeamMatch, false, false)
                                itemRef.element = itemInfoSpec
                                oppositeModel.itemList?.add(itemInfoSpec)
                            }
                            setState(AwS92S0400000_12_I1(selfModel, oppositeModel, magSelf, itemRef, 4))
                        }
                    }
                }
            }
            13 /* USE_MUSIC_CARD */ -> {
                if (!applyCriticalCardQueue(battleItem, magSelf.element, isFirst, isLast, isTeamMatch, msgReceiveItem)) {
                    switchToQueueMode("use_music_without_card_queue")
                    val selfModel = (getState_2() as MatchItemState).musicSelfModel
                    val oppositeModel = (getState_2() as MatchItemState).musicOppositeModel
                    val itemRef = ObjectRef<ItemInfo4FE?>()
                    val cardInfoSpec = battleItem.useMusicCard
                    if (cardInfoSpec != null) {
                        val cardInfo = cardInfoSpec.cardInfo
                        if (cardInfo != null) {
                            run addMusicItem@{
                                if (magSelf.element) {
                                    if (selfModel.itemList == null) {
                                        selfModel.itemList = mutableListOf<ItemInfo4FE>()
                                    }
                                    val itemInfoSpec = ItemFactory.buildMusicItem(uuid, cardInfo, isTeamMatch, isFirst, isLast)
                                    itemRef.element = itemInfoSpec
                                    // 构建失败时不更新状态
                                    if (itemInfoSpec == null) return@addMusicItem
                                    selfModel.itemList?.add(itemInfoSpec)
                                } else {
                                    if (oppositeModel.itemList == null) {
                                        oppositeModel.itemList = mutableListOf<ItemInfo4FE>()
                                    }
                                    val itemInfoSpec = ItemFactory.buildMusicItem(uuid, cardInfo, isTeamMatch, false, false)
                                    itemRef.element = itemInfoSpec
                                    if (itemInfoSpec == null) return@addMusicItem
                                    oppositeModel.itemList?.add(itemInfoSpec)
                                }
                                setState(AwS92S0400000_12_I1(selfModel, oppositeModel, magSelf, itemRef, 3))
                            }
                        }
                    }
                }
            }
            5 /* USE_EXTRA_TIME_CARD */ -> {
                val hasExist = applyCardQueue(
                    battleItem,
                    3,
                    magSelf.element,
                    isFirst,
                    isLast,
                    isTeamMatch,
                    msgReceiveItem,
                    onApplied = AwS546S0100000_12_I1(this, 74),
                )
                val selfModel = (getState_2() as MatchItemState).extraTimeSelfModel
                val oppositeModel = (getState_2() as MatchItemState).extraTimeOppositeModel
                val itemRef = ObjectRef<ItemInfo4FE?>()
                val cardInfoSpec = battleItem.useExtraTimeCard
                if (cardInfoSpec != null) {
                    val cardInfo = cardInfoSpec.cardInfo
                    if (cardInfo != null && !hasExist) {
                        selfModel.itemList.isNullOrEmpty() && oppositeModel.itemList.isNullOrEmpty()
                        var extraStartSec = 0L
                        if (magSelf.element) {
                            if (selfModel.itemList == null) {
                                selfModel.itemList = mutableListOf<ItemInfo4FE>()
                            }
                            val currentList = selfModel.itemList
                            if (currentList == null || currentList.size != 0) {
                                // 已有相同生效时间的加时卡则忽略本条消息
                                val hasSameStart = selfModel.itemList?.any {
                                    it.realEffectStartTimeSec == cardInfo.effectTimeSec
                                }
                                if (BoolChecks.isTrue(hasSameStart)) return
                                val lastList = selfModel.itemList
                                if (lastList != null) {
                                    val lastItem = ListUtils3.lastOrNull(lastList)
                                    if (lastItem != null &&
                                        (lastItem.effectStartTimeSec + lastItem.effectLastDuration) * 1000L >= Clock2.now()
                                    ) {
                                        // 上一张仍在生效，新卡接在其结束之后
                                        extraStartSec = lastItem.effectStartTimeSec + lastItem.effectLastDuration
                                    }
                                }
                            }
                            itemRef.element = ItemFactory.buildExtraTimeItem(uuid, cardInfo, isTeamMatch, isFirst, isLast, extraStartSec, null)
                            Logger13.verbose(
                                "MatchItemViewModelbuildModel",
                                "listsize = ${selfModel.itemList?.size}card Info = ${itemRef.element}",
                            )
                            selfModel.itemList?.add(requireNotNull(itemRef.element))
                        } else {
                            if (oppositeModel.itemList == null) {
                                oppositeModel.itemList = mutableListOf<ItemInfo4FE>()
                            }
                            val currentList = oppositeModel.itemList
                            if (currentList == null || currentList.size != 0) {
                                val hasSameStart = oppositeModel.itemList?.any {
                                    it.realEffectStartTimeSec == cardInfo.effectTimeSec
                                }
                                if (BoolChecks.isTrue(hasSameStart)) return
                                val lastList = oppositeModel.itemList
                                if (lastList != null) {
                                    val lastItem = ListUtils3.lastOrNull(lastList)
                                    if (lastItem != null &&
                                        (lastItem.effectStartTimeSec + lastItem.effectLastDuration) * 1000L >= Clock2.now()
                                    ) {
                                        extraStartSec = lastItem.effectStartTimeSec + lastItem.effectLastDuration
                                    }
                                }
                            }
                            val itemInfoSpec = ItemFactory.buildExtraTimeItem(uuid, cardInfo, isTeamMatch, false, false, extraStartSec, null)
                            itemRef.element = itemInfoSpec
                            oppositeModel.itemList?.add(itemInfoSpec)
                        }
                        val addedItem = requireNotNull(itemRef.element)
                        scheduleCardRefresh(addedItem.itemId, cardInfo.extraDurationSec)
                        setState(AwS92S0400000_12_I1(selfModel, oppositeModel, magSelf, itemRef, 6))
                    }
                }
            }
            6 /* USE_SPECIAL_EFFECT_CARD */ -> {
                val affectedAj = battleItem.useSpecialEffectCard?.let {
                    AffectedPairs(
                        it.affectedAnchorPairs,
                        it.effectType,
                        it.communityHeartMeInfo,
                        it.communityHeartMeInfoStr,
                    )
                }
                val hasExist = applyCardQueue(
                    battleItem,
                    4,
                    magSelf.element,
                    isFirst,
                    isLast,
                    isTeamMatch,
                    msgReceiveItem,
                    affectedPairs = affectedAj,
                )
                val selfModel = (getState_2() as MatchItemState).specialEffectSelfModel
                val oppositeModel = (getState_2() as MatchItemState).specialEffectOppositeModel
                val itemRef = ObjectRef<ItemInfo4FE?>()
                val cardInfoSpec = battleItem.useSpecialEffectCard
                cardInfoSpec?.cardInfo?.let { cardInfo ->
                    if (!hasExist) {
                        if (magSelf.element) {
                            if (selfModel.itemList == null) {
                                selfModel.itemList = mutableListOf<ItemInfo4FE>()
                            }
                            val specialCardInfo = battleItem.useSpecialEffectCard
                            val itemInfoSpec = ItemFactory.buildSpecialEffectItem(
                                uuid, cardInfo, isTeamMatch,
                                isFirst, isLast,
                                specialCardInfo?.affectedAnchorPairs,
                                specialCardInfo?.effectType ?: 0,
                                specialCardInfo?.communityHeartMeInfo,
                                specialCardInfo?.communityHeartMeInfoStr ?: "",
                            )
                            itemRef.element = itemInfoSpec
                            selfModel.itemList?.add(itemInfoSpec)
                        } else {
                            if (oppositeModel.itemList == null) {
                                oppositeModel.itemList = mutableListOf<ItemInfo4FE>()
                            }
                            val specialCardInfo = battleItem.useSpecialEffectCard
                            val itemInfoSpec = ItemFactory.buildSpecialEffectItem(
                                uuid, cardInfo, isTeamMatch,
                                false, false,
                                specialCardInfo?.affectedAnchorPairs,
                                specialCardInfo?.effectType ?: 0,
                                specialCardInfo?.communityHeartMeInfo,
                                specialCardInfo?.communityHeartMeInfoStr ?: "",
                            )
                            itemRef.element = itemInfoSpec
                            oppositeModel.itemList?.add(itemInfoSpec)
                        }
                        setState(AwS92S0400000_12_I1(selfModel, oppositeModel, magSelf, itemRef, 7))
                    }
                }
            }
            3 /* USE_SMOKE_CARD */ -> {
                val hasExist = applyCardQueue(
                    battleItem,
                    2,
                    magSelf.element,
                    isFirst,
                    isLast,
                    isTeamMatch,
                    msgReceiveItem,
                )

                val selfModel = (getState_2() as MatchItemState).smokeSelfModel
                val oppositeModel = (getState_2() as MatchItemState).smokeOppositeModel
                val itemRef = ObjectRef<ItemInfo4FE?>()
                val cardInfoSpec = battleItem.useSmokeCard
                if (cardInfoSpec != null) {
                    val cardInfo = cardInfoSpec.cardInfo
                    if (cardInfo != null && !hasExist) {
                        if (magSelf.element) {
                            Logger13.info("MatchItemViewModel", "USE_SMOKE_CARD message ${selfModel.itemList}")
                            if (selfModel.itemList == null) {
                                selfModel.itemList = mutableListOf<ItemInfo4FE>()
                            }
                            val itemInfoSpec = ItemFactory.buildSmokeItem(uuid, cardInfo, isTeamMatch, isFirst, isLast)
                            itemRef.element = itemInfoSpec
                            selfModel.itemList?.add(itemInfoSpec)
                        } else {
                            Logger13.info("MatchItemViewModel", "USE_SMOKE_CARD message !isSelfTeam ${selfModel.itemList}")
                            if (oppositeModel.itemList == null) {
                                oppositeModel.itemList = mutableListOf<ItemInfo4FE>()
                            }
                            val itemInfoSpec = ItemFactory.buildSmokeItem(uuid, cardInfo, isTeamMatch, false, false)
                            itemRef.element = itemInfoSpec
                            oppositeModel.itemList?.add(itemInfoSpec)
                        }
                        setState(AwS92S0400000_12_I1(selfModel, oppositeModel, magSelf, itemRef, 5))
                    }
                }
            }
            10 /* USE_TOP2_CARD */ -> {
                val hasExist = applyCardQueue(
                    battleItem,
                    5,
                    magSelf.element,
                    isFirst,
                    isLast,
                    isTeamMatch,
                    msgReceiveItem,
                )

                val selfModel = (getState_2() as MatchItemState).top2SelfModel
                val oppositeModel = (getState_2() as MatchItemState).top2OppositeModel
                val itemRef = ObjectRef<ItemInfo4FE?>()
                val cardInfoSpec1 = battleItem.useTop2Card
                if (cardInfoSpec1 != null) {
                    val cardInfo1 = cardInfoSpec1.cardInfo
                    if (cardInfo1 != null && !hasExist) {
                        if (magSelf.element) {
                            if (selfModel.itemList == null) {
                                selfModel.itemList = mutableListOf<ItemInfo4FE>()
                            }
                            val itemInfoSpec = ItemFactory.buildTop2Item(uuid, cardInfo1, isTeamMatch, isFirst, isLast)
                            itemRef.element = itemInfoSpec
                            selfModel.itemList?.add(itemInfoSpec)
                        } else {
                            if (oppositeModel.itemList == null) {
                                oppositeModel.itemList = mutableListOf<ItemInfo4FE>()
                            }
                            val itemInfoSpec = ItemFactory.buildTop2Item(uuid, cardInfo1, isTeamMatch, false, false)
                            itemRef.element = itemInfoSpec
                            oppositeModel.itemList?.add(itemInfoSpec)
                        }

                        setState(AwS92S0400000_12_I1(selfModel, oppositeModel, magSelf, itemRef, 0))
                    }
                }
            }
            11 /* USE_TOP3_CARD */ -> {
                val hasExist = applyCardQueue(
                    battleItem,
                    6,
                    magSelf.element,
                    isFirst,
                    isLast,
                    isTeamMatch,
                    msgReceiveItem,
                )

                val selfModel = (getState_2() as MatchItemState).top3SelfModel
                val oppositeModel = (getState_2() as MatchItemState).top3OppositeModel
                val itemRef = ObjectRef<ItemInfo4FE?>()
                val cardInfoSpec1 = battleItem.useTop3Card
                if (cardInfoSpec1 != null) {
                    val cardInfo2 = cardInfoSpec1.cardInfo
                    if (cardInfo2 != null && !hasExist) {
                        if (magSelf.element) {
                            if (selfModel.itemList == null) {
                                selfModel.itemList = mutableListOf<ItemInfo4FE>()
                            }
                            val itemInfoSpec = ItemFactory.buildTop3Item(uuid, cardInfo2, isTeamMatch, isFirst, isLast)
                            itemRef.element = itemInfoSpec
                            selfModel.itemList?.add(itemInfoSpec)
                        } else {
                            if (oppositeModel.itemList == null) {
                                oppositeModel.itemList = mutableListOf<ItemInfo4FE>()
                            }
                            val itemInfoSpec = ItemFactory.buildTop3Item(uuid, cardInfo2, isTeamMatch, false, false)
                            itemRef.element = itemInfoSpec
                            oppositeModel.itemList?.add(itemInfoSpec)
                        }
                        setState(AwS92S0400000_12_I1(selfModel, oppositeModel, magSelf, itemRef, 1))
                    }
                }
            }
            12 /* USE_VAULT_GLOVE_CARD */ -> {
                if (!applyCriticalCardQueue(battleItem, magSelf.element, isFirst, isLast, isTeamMatch, msgReceiveItem)) {
                    val selfModel = (getState_2() as MatchItemState).criticalSelfModel
                    val oppositeModel = (getState_2() as MatchItemState).criticalOppositeModel
                    val itemRef = ObjectRef<ItemInfo4FE?>()
                    val cardInfoSpec = battleItem.useVaultGloveCard
                    if (cardInfoSpec != null) {
                        val cardInfo = cardInfoSpec.cardInfo
                        if (cardInfo != null) {
                            if (magSelf.element) {
                                itemRef.element = ItemFactory.buildVaultGloveItem(uuid, cardInfo, isTeamMatch, isFirst, isLast)
                                if (selfModel.itemList == null) {
                                    selfModel.itemList = mutableListOf<ItemInfo4FE>()
                                }
                                ItemFactory.insertItem(selfModel.itemList, requireNotNull(itemRef.element))
                            } else {
                                itemRef.element = ItemFactory.buildVaultGloveItem(uuid, cardInfo, isTeamMatch, false, false)
                                if (oppositeModel.itemList == null) {
                                    oppositeModel.itemList = mutableListOf<ItemInfo4FE>()
                                }
                                ItemFactory.insertItem(oppositeModel.itemList, requireNotNull(itemRef.element))
                            }
                            setState(AwS92S0400000_12_I1(selfModel, oppositeModel, magSelf, itemRef, 2))
                        }
                    }
                }
            }
            14 /* MUSIC_AWARD_NOTICE */ -> {
                val notice = battleItem.musicAwardNotice
                val isRewarded: Boolean
                val toAnchorId: Long
                if (notice != null) {
                    isRewarded = notice.isRewarded
                    toAnchorId = notice.toAnchorId
                } else {
                    isRewarded = true
                    toAnchorId = 0L
                }
                if (isRewarded) {
                    val isSelfTeam = magSelf.element
                    val ids = collectActivatedItemIds(getState_2() as MatchItemState, isSelfTeam)
                    val reconciled = applyCriticalCardQueue(battleItem, magSelf.element, isFirst, isLast, isTeamMatch, null)
                    if (magSelf.element) {
                        cardCollection.tiers = Tiers(false, false)
                        if (!reconciled) {
                            resetSelfCardCollection()
                        } else {
                            setState(AFwS172S0000000_12_I1.`get$arr$`(20))
                        }
                    } else if (!reconciled) {
                        resetOppositeCardCollection()
                    }
                    withState(AwS55S0210000_12_I1(this, magSelf.element, ids, 0))
                    if (magSelf.element) {
                        showMusicGiftGuide()
                    }
                    if (magSelf.element && battleActive) {
                        withState(AwS377S0200000_12_I1(this, ids, 2))
                    }
                    Logger13.info(
                        "MatchItemViewModel",
                        "MUSIC_AWARD_NOTICE isRewarded=true reconciled=$reconciled isSelfTeam=${magSelf.element} " +
                            "toAnchorId=$toAnchorId",
                    )
                } else {
                    markShowingMusicCardAwardFailed(toAnchorId, magSelf.element)
                    Logger13.info(
                        "MatchItemViewModel",
                        "MUSIC_AWARD_NOTICE isRewarded=false marked_showing_only isSelfTeam=${magSelf.element} " +
                            "toAnchorId=$toAnchorId",
                    )
                }
            }
            15 /* MUSIC_EFFECT_NOTICE */ -> {
                val notice = battleItem.musicEffectNotice
                if (notice != null) {
                    val holder = cardCollection
                    // 记录已达到的音乐卡档位
                    holder.tiers = when (notice.effectTier) {
                        2 -> Tiers(true, holder.tiers.tier3Reached)
                        3 -> Tiers(holder.tiers.tier2Reached, true)
                        else -> holder.tiers
                    }
                }
            }
            16 /* ANCHOR_LEFT_CARD_REFUND_NOTICE */ -> {
                val card = battleItem.anchorLeftCardRefundNotice
                val departed = card?.anchorId ?: 0L
                // 1: CRITICAL 卡队列
                val queue = CardQueueUtils.findQueue(1, battleItem.cardQueueMap)
                if (queue != null && CardQueueUtils.isAuthoritative(queue)) {
                    val sideSelf = inferCriticalReconcileSide(queue, departed, magSelf.element)
                    val reconciled = applyCriticalCardQueue(battleItem, sideSelf, isFirst, isLast, isTeamMatch, null)
                    if (sideSelf && reconciled) {
                        setState(AFwS172S0000000_12_I1.`get$arr$`(21))
                    }
                    Logger13.info(
                        "MatchItemViewModel",
                        "ANCHOR_LEFT reconciled=$reconciled sideSelf=$sideSelf " +
                            "departed=$departed queueVersion=${queue.queueVersion}",
                    )
                } else {
                    Logger13.info(
                        "MatchItemViewModel",
                        "ANCHOR_LEFT no authoritative CRITICAL card_queue_map departed=$departed",
                    )
                    return
                }
            }
            else -> {
            }
        }
        //endregion
        if (msgReceiveItem != null) {
            pendingItems[ItemKey(uuid)] = msgReceiveItem
        }
    }

}
