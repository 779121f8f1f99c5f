/*
 * Holds small callbacks for gift panel state, gift guide countdowns, the privilege center
 * entrance, the extended public screen, wallet bottom slots and a few view-binding helpers. The
 * class implements Function1 and carries two untyped fields, l0 and l1, which each static invoke$
 * helper casts to the types it needs before acting on its single argument. Some helpers perform
 * side effects and return Unit; others act as reducers that take a state object and return a new
 * or unchanged one. The two gift guide helpers share timing fields on the controller: invoke$23
 * sets durationExtended, and invoke$24 reads it when choosing a display duration.
 */
package kotlin.jvm.internal

import X.CardOwner
import X.CardSettings
import X.CollectionUtils
import X.EmptyList
import X.EventFactory
import X.ExpandState
import X.ExtendedMessageViewHolder
import X.FocusMode
import X.GiftGoalBannerView
import X.GiftGuideAction
import X.GiftGuideController
import X.GiftGuideMonitor
import X.GiftGuideType
import X.GiftPagesRequest
import X.GiftPanelCardState
import X.GiftPanelLoadStatus
import X.GiftPanelPrivilegeWidget
import X.GiftPanelState
import X.GiftRemoteDataSource
import X.GoalBannerEventHelper
import X.GroupItem
import X.GroupedItemsState
import X.GuideBlockReason
import X.GuideCheckResult
import X.IapListData
import X.IapLoadStatus
import X.IapPanelState
import X.ItemGroup
import X.IterableUtils
import X.JsonUtils
import X.LambdaBase
import X.LiveCacheKeys
import X.LiveLogger
import X.MatchCardGuideHelper
import X.MatchCardTrigger
import X.MatchCardType
import X.ModelFactory
import X.MutableCollectionUtils
import X.PanelDataEvent
import X.PanelEvent
import X.PrivilegeCenterHelper
import X.RedDotType
import X.SchemaUrlBuilder
import X.ServiceManager
import X.Show
import X.SlotComponentType
import X.StringBuilderUtils
import X.SubSpaceNewPostState
import X.SubviewViewHolder
import X.TagClickSource
import X.ViewUtils
import X.ViewVisibilityUtils
import X.WalletBottomContainer
import X.WalletBottomFixedBodyState
import X.BridgeResults
import X.CurrencyResultModel
import X.ObjectRef
import android.content.Context
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.publicscreen.impl.widget.ExtendedPublicScreenWidget
import com.bytedance.android.live.uikit.reddot.clearRedDot
import com.bytedance.android.livesdk.api.revenue.crm.FullScreenCsCompanionSetting
import com.bytedance.android.livesdk.api.revenue.enigma.IEnigmaService
import com.bytedance.android.livesdk.api.revenue.privilege.model.PrivilegeCenterConfig
import com.bytedance.android.livesdk.broadcast.interaction.widget.livecenter.LiveCenterStatusInfoSheet
import com.bytedance.android.livesdk.chatroom.api.SpaceTopicCategory
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.top.GiftAnchorPanelTopAssem
import com.bytedance.android.livesdk.gift.base.platform.business.panel.viewmodel.GiftPrivilegeCenterViewModel
import com.bytedance.android.livesdk.livesetting.gift.LiveRechargeGiftGuideDisplayDuration
import com.bytedance.android.livesdk.livesetting.linkmic.match.LiveMatchTop2Top3CardSettings
import com.bytedance.android.livesdk.livesetting.publicscreen.LiveExtendedScreenComboOptimizeSetting
import com.bytedance.android.livesdk.livesetting.revenuestrategy.GiftGuideDisplayDurationSource
import com.bytedance.android.livesdk.livesetting.revenuestrategy.LiveGiftGuidePopupDurationStrategy
import com.bytedance.android.livesdk.model.GiftPanelBanner
import com.bytedance.android.livesdk.model.message.GiftGuideMessage
import com.bytedance.android.livesdk.model.message.PublicAreaMessageCommon
import com.bytedance.android.livesdk.widgets.giftwidget.viewmodel.GiftLeafRootViewModel
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.core.UIAssem
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.sdk.xbridge.registry.core.model.idl.CompletionBlock
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.view.fragment.SubOnlySpacePostTopicFragment
import com.ss.android.ugc.aweme.subscription.pgc.business.perks.subspace.newpost.vm.SubSpaceNewPostVM
import alrelin.api.privilege.CentreEntranceResponse
import alrelin.api.privilege.QueryUserPrivilegesResponse
import webcast.api.profit.IapListResult
import java.util.Collections

open class AwS387S0200000_22_I1 : LambdaBase, Function1<Any?, Any?> {
    /**
     * Untyped captured value that every helper casts to a different type, so a value of the wrong
     * type surfaces only as a ClassCastException when that helper runs.
     */
    @JvmField
    var l0: Any? = null

    /**
     * Second untyped captured value, cast per helper just like l0; several helpers accept null
     * here through nullable casts.
     */
    @JvmField
    var l1: Any? = null

    companion object {
        /**
         * Binds the tag item from the argument onto the holder's subview only when that subview is
         * a SubviewViewHolder and the holder has a context. Otherwise nothing happens and Unit is
         * still returned.
         */
        @JvmStatic
        fun `invoke$111`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val item = o as PublicAreaMessageCommon.CreatorSuccessInfo.TagItem?
            val l0 = i.l0 as ExtendedMessageViewHolder
            val subview = l0.subview
            if (subview is SubviewViewHolder) {
                if (l0.context != null) {
                    subview.bindTagItem(i.l1 as TagClickSource?, item)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$112`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val model = ModelFactory.create(CurrencyResultModel::class.java, null) as CurrencyResultModel
            model.currencyCode = model.currencyCode
            // Reports success through the completion block held in l1, using the model created
            // above as the payload.
            BridgeResults.onSuccess(i.l1 as CompletionBlock<*>?, model)
            return Unit
        }

        @JvmStatic
        fun `invoke$113`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            // Logs the room id first, then cancels the pending request in the data source keyed by
            // that same room id. Both steps read the request from l0, so the logged id and the
            // cancelled key always match.
            LiveLogger.printLog(
                "GiftMVI.Data",
                StringBuilderUtils.release(
                    StringBuilderUtils.acquire().append("[RemoteDataSource] fetchGiftPages cancelled - roomId=")
                        .append((i.l0 as GiftPagesRequest).roomId)
                )
            )
            (i.l1 as GiftRemoteDataSource).pendingRequests.cancel((i.l0 as GiftPagesRequest).roomId)
            return Unit
        }

        @JvmStatic
        fun `invoke$114`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            // Collects the ids of all grouped items.
            val iterable: Iterable<*> = (o as GroupedItemsState).groups.values
            val list = ArrayList<Any?>()
            for (group in iterable as Iterable<ItemGroup>) {
                val items: List<GroupItem>? = group.items
                val ids: Iterable<Any?>
                if (items != null) {
                    // The id list is presized from the group's item count so that adding every id
                    // does not grow it.
                    val idList = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(items, 10))
                    ids = idList
                    for (item in items) {
                        idList.add(item.id)
                    }
                } else {
                    // A group whose item list is null adds no ids rather than failing. Example:
                    // groups with ids [5, 7] and null flatten to [5, 7].
                    ids = EmptyList.INSTANCE
                }
                MutableCollectionUtils.addAll(list, ids)
            }
            // Forwards every id that resolves to an index.
            val l0 = i.l0 as Function1<Any?, Any?>
            val l1 = i.l1 as Function2<Any?, Any?, Any?>
            // Each id is widened to Long before lookup, so l0 always receives a Long. Example: if
            // l0(5) returns 2 and l0(7) returns null, only l1(2, 5L) is called. Ids are visited in
            // the iteration order of the groups map's values.
            for (number in list as ArrayList<Number>) {
                val longValue = number.toLong()
                val integer = l0.invoke(longValue) as Int?
                if (integer != null) {
                    l1.invoke(integer, longValue)
                }
            }
            return Unit
        }

        /**
         * Binds the fragment from l0 on the assembler passed as the argument, handing it the
         * RecyclerView from l1 wrapped in another function object.
         */
        @JvmStatic
        fun `invoke$115`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            (o as Assembler).bindFragment(
                i.l0 as SubOnlySpacePostTopicFragment,
                AwS556S0100000_22_I1(i.l1 as RecyclerView?, 642)
            )
            return Unit
        }

        /**
         * Handles a click on the privilege center entrance: it cancels any tip, logs the click,
         * opens the center, clears the red dot and fires the tip's scene.
         */
        @JvmStatic
        fun `invoke$12`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val tip = (i.l0 as GiftPanelPrivilegeWidget).privilegeTip
            tip?.cancel()
            val model: GiftLeafRootViewModel? = (i.l0 as GiftPanelPrivilegeWidget).getRootViewModel()
            val channel: DataChannel? = model?.dataChannel
            val l0 = i.l0 as GiftPanelPrivilegeWidget
            val room: Room? = l0.room
            val view: View? = l0.entranceView
            // The logged visibility flag uses isVisibleToUser, while the open call below checks
            // only View.VISIBLE. The two flags can therefore differ for the same view.
            PrivilegeCenterHelper.logEntranceEvent(
                "click", "gift_panel", channel, room,
                view != null && ViewVisibilityUtils.isVisibleToUser(view)
            )
            // The center opens only when the widget has a privilege center view model; the red dot
            // is cleared and the scene triggered regardless.
            if ((i.l0 as GiftPanelPrivilegeWidget).getPrivilegeCenterViewModel() != null) {
                val l01 = i.l0 as GiftPanelPrivilegeWidget
                val context: Context? = l01.context
                val room1: Room? = l01.room
                val l1 = i.l1 as PrivilegeCenterConfig?
                val view1: View? = l01.entranceView
                GiftPrivilegeCenterViewModel.openPrivilegeCenter(
                    context, l1, room1,
                    view1 != null && view1.visibility == View.VISIBLE
                )
            }
            (i.l0 as GiftPanelPrivilegeWidget).getRootViewModel()
            RedDotType.RED_DOT_LIVE_PRIVILEGE_CENTER.clearRedDot()
            val tip1 = (i.l0 as GiftPanelPrivilegeWidget).privilegeTip
            if (tip1 != null) {
                // The tip is read again after the cancel, and the scene fires only when a tip
                // exists with a non-null enigma key and the service resolves.
                val enigmaKey = tip1.enigmaKey
                if (enigmaKey != null) {
                    val service = ServiceManager.getService(IEnigmaService::class.java)
                    service?.triggerScene(enigmaKey)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$13`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            // The card is shown only when the setting is on, a show is pending and the channel is
            // not blocked. The pending flag is cleared right after, so one pending request yields
            // at most one card.
            if (LiveMatchTop2Top3CardSettings.INSTANCE.getValue() && MatchCardGuideHelper.pendingShow &&
                !MatchCardGuideHelper.isBlocked(i.l0 as DataChannel?, null, null)
            ) {
                val l1 = i.l1 as MatchCardTrigger
                l1.host.showCard(l1.getCardContext(), MatchCardType.MATCH_ITEM_CARD)
                MatchCardGuideHelper.setPendingShow(false)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$14`(i: AwS387S0200000_22_I1, element: Any?): Any? {
            // Combo visibility is tied to state transitions only while the optimisation setting is
            // off. Example: a previous state of SHOW and a new state of DRAGGING hides the combo,
            // and the ref then stores DRAGGING.
            if (!LiveExtendedScreenComboOptimizeSetting.INSTANCE.isEnabled()) {
                val previous = (i.l0 as ObjectRef<Any?>).element
                val show = ExpandState.SHOW
                if (previous === show && element !== show) {
                    (i.l1 as ExtendedPublicScreenWidget).updateComboVisibility(false)
                }
                (i.l0 as ObjectRef<Any?>).element = element
            }
            // States are compared by identity, so each branch matches only the exact ExpandState
            // constant.
            val hide = ExpandState.HIDE
            if (element === hide) {
                (i.l1 as ExtendedPublicScreenWidget).setFocusMode(FocusMode.NORMAL)
            }
            val dragging = ExpandState.DRAGGING
            if (element === dragging) {
                (i.l1 as ExtendedPublicScreenWidget).comboHelper.cancel()
            }
            // Companion handling runs only when the setting's value for this channel is positive.
            // HIDE hides the companion and clears the combo anchor, SHOW unhides it, and DRAGGING
            // forwards the drag.
            if (FullScreenCsCompanionSetting.INSTANCE.getValue((i.l1 as ExtendedPublicScreenWidget).dataChannel) > 0) {
                if (element === hide) {
                    (i.l1 as ExtendedPublicScreenWidget).companionController.setHidden(true)
                    (i.l1 as ExtendedPublicScreenWidget).comboHelper.setAnchor(null)
                }
                if (element === ExpandState.SHOW) {
                    (i.l1 as ExtendedPublicScreenWidget).companionController.setHidden(false)
                    (i.l1 as ExtendedPublicScreenWidget).onPanelShown()
                }
                if (element === dragging) {
                    (i.l1 as ExtendedPublicScreenWidget).onPanelDragging()
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$15`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val emptyList = EmptyList.INSTANCE
            // Both item lists are replaced with the shared empty list, while the extra data from
            // l1 and the load status from l0 are kept.
            return (o as IapPanelState).copy(
                loadStatus = i.l0 as IapLoadStatus?,
                listData = IapListData(emptyList, emptyList, i.l1 as IapListResult.ListResultExtra?)
            )
        }

        @JvmStatic
        fun `invoke$16`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            (o as Assembler).bindAssem(i.l0 as UIAssem?, AwS556S0100000_22_I1(i.l1 as WalletBottomContainer?, 81))
            return Unit
        }

        @JvmStatic
        fun `invoke$17`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            // The state is first produced by the function in l0, so this helper post-processes
            // another reducer's result.
            val state = (i.l0 as Function1<Any?, Any?>).invoke(o) as WalletBottomFixedBodyState
            // Keeps the first shown slot of each precedence group.
            val entries: Iterable<SlotComponentType> = SlotComponentType.entries
            val shown = ArrayList<SlotComponentType>()
            for (entry in entries) {
                if (state.getSlotState(entry) is Show) {
                    shown.add(entry)
                }
            }
            // "First" means first in the declaration order of SlotComponentType.entries. Example:
            // if A and B in group 1 and C in group 2 are Show, the result is {A, C}.
            val groups = HashSet<Any?>()
            val distinct = ArrayList<SlotComponentType>()
            for (entry in shown) {
                if (groups.add(entry.precedenceGroup)) {
                    distinct.add(entry)
                }
            }
            val shownSlots = IterableUtils.toSet(distinct)
            // When the set is unchanged, the same state instance is returned instead of a copy.
            return if (state.shownSlots != shownSlots) state.copy(shownSlots = shownSlots) else state
        }

        @JvmStatic
        fun `invoke$18`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            // The sheet's list is updated in place, cleared and then refilled from the argument,
            // before the view from l1 is refreshed.
            val collection = o as Collection<Any?>
            ((i.l0 as LiveCenterStatusInfoSheet).statusInfoList as ArrayList<Any?>).clear()
            ((i.l0 as LiveCenterStatusInfoSheet).statusInfoList as ArrayList<Any?>).addAll(collection)
            (i.l0 as LiveCenterStatusInfoSheet).refreshStatusInfo(i.l1 as View?)
            return Unit
        }

        @JvmStatic
        fun `invoke$19`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val state = o as GiftPanelState
            val ready = GiftPanelLoadStatus.READY
            val l0 = i.l0 as PanelDataEvent
            // Marks the panel READY and copies every data field from the event in l0, along with
            // the event from l1; the last two positional parameters are given 0 and null.
            return state.copy(
                ready, l0.retryCount, l0.items, l0.inputModel, l0.giftData, l0.giftCategoryList,
                l0.combinations, l0.extraData, i.l1 as PanelEvent?, 0, null
            )
        }

        @JvmStatic
        fun `invoke$2`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            // State is set only when the category actually changes, which avoids a redundant
            // update for the same value.
            if ((o as SubSpaceNewPostState).topicCategory != (i.l0 as SpaceTopicCategory?)) {
                (i.l1 as SubSpaceNewPostVM).setState(AwS556S0100000_22_I1(i.l0 as SpaceTopicCategory?, 2))
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$20`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val l0 = i.l0 as GiftAnchorPanelTopAssem
            // Opens the center with a fixed config whose show-entrance flag is false and whose
            // entrance config is null. The context is taken from the view in l1, and the room
            // comes from the gift context when that context exists.
            val config = PrivilegeCenterConfig(false, null)
            val giftContext = (i.l0 as GiftAnchorPanelTopAssem).getGiftContext()
            val room: Room? = giftContext?.room
            l0.showPrivilegeCenter((i.l1 as View).context, config, room, true)
            return Unit
        }

        @JvmStatic
        fun `invoke$21`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val response = o as CentreEntranceResponse
            val l0 = i.l0 as GiftAnchorPanelTopAssem
            val l1 = i.l1 as View
            val data = response.data
            // When data is null the entrance is treated as hidden and the icon animation list as
            // empty, so a bare response still yields a usable config.
            val showEntrance = data != null && data.showEntrance
            val config: QueryUserPrivilegesResponse.EntranceConfig? = PrivilegeCenterHelper.getEntranceConfig(response)
            val data1 = response.data
            val iconAnimation = data1?.iconAnimation ?: EmptyList.INSTANCE
            val config1 = PrivilegeCenterConfig(showEntrance, config, iconAnimation)
            // The center still opens with config1 even if serialising or storing the cached JSON
            // throws.
            try {
                val json = JsonUtils.toJson(config1)
                LiveCacheKeys.PRIVILEGE_CENTER_CONFIG.setValue(json)
            } catch (e: Exception) {
                // Caching failures are ignored.
            }
            val giftContext = l0.getGiftContext()
            val room: Room? = giftContext?.room
            l0.showPrivilegeCenter(l1.context, config1, room, true)
            return Unit
        }

        @JvmStatic
        fun `invoke$22`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            // Navigation happens only when both the banner and its schema URL are non-null. The
            // click event below is sent in every case, carrying the banner title text.
            val l0 = i.l0 as GiftPanelBanner?
            if (l0 != null) {
                val schemaUrl = l0.schemaUrl
                if (schemaUrl != null) {
                    val l1: View = i.l1 as GiftGoalBannerView
                    val uri: Uri = UriProtector.parse(SchemaUrlBuilder(schemaUrl).build())
                    ServiceManager.getService(IActionHandlerService::class.java).handle(l1.context, uri)
                }
            }
            val text = (i.l1 as GiftGoalBannerView).titleView.text.toString()
            val event = EventFactory.create("livesdk_gift_goal_gift_banner_click")
            event.appendCommonParams()
            GoalBannerEventHelper.appendContent(event, text)
            event.send()
            return Unit
        }

        @JvmStatic
        fun `invoke$23`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            // Seconds are converted to milliseconds. A non-positive duration dismisses with
            // TIME_UP at once.
            val duration = (o as GuideCheckResult).clientDurationSeconds * 1000L
            if (duration <= 0L) {
                (i.l0 as GiftGuideController).dismiss(GiftGuideAction.TIME_UP, "", false, false)
            } else {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val l0 = i.l0 as GiftGuideController
                // Time left of the new duration, counted from when the guide was shown.
                val remaining = duration - (elapsedRealtime - l0.showTimestamp)
                // Example: with a duration of 10000 ms and a guide shown 4000 ms ago, remaining is
                // 6000, so the timer fields are updated and the runnable from l1 is posted after
                // 1000 ms. Had the guide been shown 12000 ms ago, remaining would be -2000 and the
                // guide would be dismissed.
                if (remaining > 0L) {
                    // This flag makes invoke$24 use the message's displaySeconds whenever the
                    // duration strategy is enabled and the guide is not a recharge guide.
                    l0.durationExtended = true
                    l0.remainingTimeMs = remaining
                    l0.displayDurationMs = duration
                    val guideInfo = l0.guideInfo
                    if (guideInfo != null) {
                        guideInfo.durationMs = duration
                    }
                    LiveLogger.debugLog(
                        "duration_debug",
                        StringBuilderUtils.release(
                            StringBuilderUtils.acquire().append("extend extensionMs = ")
                                .append((i.l0 as GiftGuideController).remainingTimeMs)
                        )
                    )
                    ViewUtils.postDelayed(1000L, (i.l0 as GiftGuideController).timerHandler, i.l1 as Runnable?)
                } else {
                    l0.dismiss(GiftGuideAction.TIME_UP, "", false, false)
                }
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$24`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val result = o as GuideCheckResult
            // An avoided guide is marked not showing and reported twice: once with the detailed
            // avoid info, and once to the monitor with the single AVOID_RULES reason.
            if (result.shouldAvoid) {
                val l0 = i.l0 as GiftGuideController
                l0.guideShowing = false
                val blockReason = GuideBlockReason.AVOID_RULES
                val l1 = i.l1 as GiftGuideMessage
                l0.reportAvoided(
                    blockReason, l1.giftId, l1.guideType, l0.isRechargeGuide(), (i.l0 as GiftGuideController).getGuideSource(),
                    (i.l1 as GiftGuideMessage).triggerName, result.avoidDetail
                )
                val monitor = GiftGuideMonitor.INSTANCE
                val l01 = i.l0 as GiftGuideController
                monitor.reportHidden(l01.reportParams, l01, l01.guideInfo, Collections.singletonList(blockReason.reason))
            } else {
                val l0 = i.l0 as GiftGuideController
                val l1 = i.l1 as GiftGuideMessage
                val strategy = LiveGiftGuidePopupDurationStrategy.INSTANCE
                // Display duration in seconds.
                val seconds: Long
                // With the strategy enabled, precedence is recharge setting, then message seconds
                // for block-listed types or an extended duration, then the strategy default.
                // Example: a non-recharge, unlisted, unextended guide gets defaultDuration().
                if (strategy.enable()) {
                    if (l0.isRechargeGuide()) {
                        seconds = LiveRechargeGiftGuideDisplayDuration.INSTANCE.getValue().toLong()
                    } else if (strategy.blockList().contains(l1.guideType) || l0.durationExtended) {
                        seconds = l1.displaySeconds
                    } else {
                        LiveLogger.debugLog(
                            "duration_debug",
                            StringBuilderUtils.release(
                                StringBuilderUtils.acquire().append("strategy default duration is ")
                                    .append(strategy.defaultDuration())
                            )
                        )
                        seconds = strategy.defaultDuration().toLong()
                    }
                } else if (l1.guideType == GiftGuideType.GIFT_GUIDE_POPUP_UG_TASK_SHOW.value ||
                    l1.guideType == GiftGuideType.GIFT_GUIDE_POPUP_UG_TASK_GIFT.value ||
                    l1.guideType == GiftGuideType.GIFT_GUIDE_HEART_ME_POPUP_GUIDE.value
                ) {
                    seconds = l1.displaySeconds
                } else if (l0.isRechargeGuide()) {
                    seconds = LiveRechargeGiftGuideDisplayDuration.INSTANCE.getValue().toLong()
                } else if (!GiftGuideDisplayDurationSource.INSTANCE.isClientSource()) {
                    seconds = l1.displaySeconds
                } else {
                    seconds = result.clientDurationSeconds.toLong()
                }
                l0.displayDurationMs = seconds * 1000
                val l01 = i.l0 as GiftGuideController
                val paused = l01.pausedRemainingMs
                // A positive paused value is resumed instead of restarting. Example: a display
                // duration of 8000 with 3000 paused gives 3000 remaining, while 0 paused gives
                // 8000.
                l01.remainingTimeMs = if (paused <= 0L) l01.displayDurationMs else paused
                l01.countdownElapsedMs = 0L
                LiveLogger.infoLog(
                    "GiftGuide",
                    StringBuilderUtils.release(
                        StringBuilderUtils.acquire().append("Remain Time: ")
                            .append((i.l0 as GiftGuideController).remainingTimeMs)
                    )
                )
                val l02 = i.l0 as GiftGuideController
                val guideInfo = l02.guideInfo
                if (guideInfo != null) {
                    guideInfo.durationMs = l02.remainingTimeMs
                }
                // Clearing the paused value before starting means a later call without a new pause
                // starts from the full duration.
                l02.pausedRemainingMs = 0L
                l02.startCountdown((i.l1 as GiftGuideMessage).messageId)
            }
            return Unit
        }

        @JvmStatic
        fun `invoke$25`(i: AwS387S0200000_22_I1, o: Any?): Any? {
            val state = o as GiftPanelCardState
            val l0 = i.l0 as CardOwner?
            val l1 = i.l1 as CardSettings?
            val active = state.active
            // Builds a new card state from the owner in l0 and the settings in l1, keeping only
            // the active flag from the incoming state.
            return GiftPanelCardState(l0, l1, active)
        }
    }
}
