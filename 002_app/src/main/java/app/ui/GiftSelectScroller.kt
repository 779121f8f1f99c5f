/*
 * Smooth-scrolls the gift panel list to a chosen item and, once the scroll settles, applies what
 * choosing that item means. adjustScrollDelta writes the accepted scroll distance into the shared
 * scrollDy box, and onPositionSettled later reads it to decide whether to post a delayed panel
 * action. onPositionSettled takes one of three paths: a bag item updates the bag view model; a tap
 * on the gift already selected on the current tab routes it to a featured schema, the default
 * gift, the locked fans club dialog or a direct send; any other gift moves the panel's selection,
 * list flags, combo state, send controller and sections to it. After that path it calls
 * GiftPanelLeaf.finishSelection or onComplete, depending on needsRefresh, and then the base
 * method.
 */
package app.ui

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import com.bytedance.android.live.actionhandler.IActionHandlerService
import com.bytedance.android.live.gift.GiftSelectedChangeEvent
import com.bytedance.android.livesdk.api.revenue.level.IUserLevelService
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.livesetting.gift.GiftPanelDataTrackingForFanDialogSettings
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.bpea.transmit.hook.HandlerHook
import runnables.PanelActionRunnable

/**
 * Values are shared with the caller through IntBox and BooleanBox, so the caller sees changes:
 * needsRefresh is cleared on the repeat-tap path, scrollDy receives the delta accepted in
 * adjustScrollDelta, and pendingRef, requestId and onComplete are only handed on to
 * finishSelection.
 */
class GiftSelectScroller(
    val panel: GiftPanelLeaf,
    val item: GiftItem2<out GiftContent>,
    val targetPosition: Int,
    val scrollDy: IntBox,
    val panelKey: String,
    val needsRefresh: BooleanBox,
    val giftId: Long,
    val onComplete: Function0<Unit>,
    val pendingRef: BooleanBox,
    val requestId: Long,
    context: Context
) : PanelSmoothScroller(context) {

    /**
     * Runs once the target position has been reached; the selection work comes first, then the
     * completion call, then the base method.
     */
    override fun onPositionSettled() {
        // The labelled block lets the fans club dialog path leave the selection work with
        // return@selection while still reaching the completion call and super.onPositionSettled
        // below.
        run selection@{
            // bag item: type 12
            if (item.itemType == 12 && item is BagGiftItem) {
                // Only the bag view model changes on this path; the panel's selected key, list
                // flags and send controller are left as they are.
                val bagController = panel.bagController
                if (bagController != null) {
                    val viewModel = bagController.getViewModel()
                    // The current selection is copied into previousSelectedItem before
                    // selectedItem is overwritten; reversing these two writes would store the new
                    // item as its own previous one.
                    viewModel?.previousSelectedItem?.setValue(bagController.getViewModel()?.selectedItem?.getValue())
                    val viewModel2 = bagController.getViewModel()
                    viewModel2?.selectedItem?.setValue(item)
                }
            } else {
                // Same key and same tab means the settled item is already the selected gift, so
                // this branch acts on the selection rather than changing it.
                val currentPanelKey = panel.getSelectedKey()
                if (currentPanelKey == panelKey && panel.getSelectedTabIndex() == panel.getCurrentPageType()) {
                    // Clearing this makes the end of onPositionSettled call onComplete directly
                    // instead of finishSelection.
                    needsRefresh.element = false

                    // recent gift check
                    val map = GiftCounter.recentGiftFlags
                    // True only when the id is present and mapped to true; a missing id and a
                    // false entry both give false.
                    val isRecentGift = if (map.containsKey(giftId) && map.get(giftId) == true) true else false

                    val isShareToJoinFansClubPanelEnabled =
                        ServiceLocator3.get(IFansClubService::class.java).isShareToJoinFansClubPanelEnabled()

                    val panelView = panel.panelView
                    // Visibility 4 is View.INVISIBLE; a null panel view counts as visible here,
                    // and only the INVISIBLE case sends the selection tracking event.
                    if (panelView == null || panelView.visibility != 4) {
                        if (FeatureFlags47.isEnabled()) {
                            FeatureFlags47.mark(209, true)
                        }
                    } else {
                        // panel view is INVISIBLE
                        if (FeatureFlags47.isEnabled()) {
                            FeatureFlags47.mark(208, false)
                        }
                        // findGiftById may return null; the result is passed to the tracker as it
                        // is.
                        val findGiftById = GiftManager.getInstance().findGiftById(giftId)
                        GiftSendTracker.trackGiftSelect(findGiftById, isRecentGift)
                    }

                    // check if item is GiftFeaturedItem
                    if (item is GiftFeaturedItem && (giftId == GiftConstants2.getFeaturedGiftId() || giftId == 6890L)) {
                        val featuredItem = item as GiftFeaturedItem
                        // Schema features report a schema click and open the touch point's schema;
                        // other featured items report a featured click instead.
                        if (GiftTypesKt.isSchemaFeature(featuredItem.featureType)) {
                            if (GiftSendManager.getReporter() != null) {
                                GiftStatsReporter.reportSchemaClick(item.getGiftId(), item.getTrackPosition(), featuredItem.trackExtra)
                            }
                            val item2 = featuredItem.touchPoint.item
                            if (item2 != null) {
                                val schema = item2.schema
                                // A null or empty schema falls back to opening the panel router
                                // with only the context filled in.
                                if (schema == null || schema.length == 0) {
                                    GiftSendManager.service.getPanelRouter().open(
                                        panel.context, null, false, 0, null, null, null
                                    )
                                } else {
                                    // A failing service lookup is caught and turned into null, and
                                    // the ?. call on the next line then skips handling the schema.
                                    val actionHandlerService = try {
                                        ServiceLocator3.get(IActionHandlerService::class.java)
                                    } catch (_: Throwable) { null }
                                    actionHandlerService?.handle(panel.context, SchemaUriBuilder(schema).build())
                                }
                            } else {
                                // Without a touch point item the router is opened the same way as
                                // for a missing schema.
                                GiftSendManager.service.getPanelRouter().open(
                                    panel.context, null, false, 0, null, null, null
                                )
                            }
                        } else {
                            if (GiftSendManager.getReporter() != null) {
                                val featuredGiftId = item.getGiftId()
                                GiftStatsReporter.reportFeaturedClick(featuredGiftId, GiftSendTracker.getEnterSource(), featuredItem.trackExtra)
                            }
                            val item3 = featuredItem.touchPoint.item
                            if (item3 != null) {
                                val schema2 = item3.schema
                                // Only a null schema is skipped here, and this branch has no
                                // router fallback, so a missing item or schema does nothing beyond
                                // the report.
                                if (schema2 != null) {
                                    val actionHandlerService2 = try {
                                        ServiceLocator3.get(IActionHandlerService::class.java)
                                    } catch (_: Throwable) { null }
                                    actionHandlerService2?.handle(panel.context, SchemaUriBuilder(schema2).build())
                                }
                            }
                        }
                    } else {
                        // The gift counts as special only when at least one of the three flags is
                        // on and its id equals the configured default gift id; with all three
                        // flags off, a matching id is not enough.
                        val isSpecialGift = (GiftSettings2.isDefaultGiftEnabled()
                                || (SettingsProvider2.get() as GiftSettings2).isGuideShown()
                                || (SettingsProvider2.get() as GiftSettings2).isAutoSelectEnabled())
                                && (SettingsProvider2.get() as GiftSettings2).getDefaultGiftId() == giftId

                        if (isSpecialGift) {
                            if (GiftSendManager.getReporter() != null) {
                                GiftStatsReporter.reportSchemaClick(item.getGiftId(), item.getTrackPosition(), null)
                            }
                            GiftSendManager.service.getPanelRouter().open(
                                panel.context, null, false, 0, null, null, null
                            )
                        } else {
                            val service = GiftSendManager.service
                            val touchPointManager = service.getTouchPointManager()
                            // Both conditions must hold; touch point 106 present with any other
                            // gift id goes on to the lock and send checks.
                            if (touchPointManager.getTouchPoint(106) != null && giftId == 6890L) {
                                if (GiftSendManager.getReporter() != null) {
                                    GiftStatsReporter.reportSchemaClick(item.getGiftId(), item.getTrackPosition(), null)
                                }
                                service.getPanelRouter().open(
                                    panel.context, null, false, 0, null, null, null
                                )
                            } else {
                                // A gift unknown to GiftManager skips the lock check and goes
                                // straight to the send.
                                val findGiftById2 = GiftManager.getInstance().findGiftById(giftId)
                                if (findGiftById2 != null) {
                                    val lockInfo = findGiftById2.giftSubInfo
                                    // The fans club lock path applies only to lock type 5 and only
                                    // while share-to-join is disabled; otherwise a locked gift is
                                    // sent like any other.
                                    if (lockInfo != null && lockInfo.mLockType == 5 && !isShareToJoinFansClubPanelEnabled) {
                                        val manager = GiftManager.getInstance()
                                        val room = panel.room
                                        // With no room the owner id passed is 0L. A gift that
                                        // isGiftLimited reports as limited skips the dialog and
                                        // falls through to the send below.
                                        if (!manager.isGiftLimited(giftId, room?.ownerUserId ?: 0L)) {
                                            if (GiftLimitChecker.interceptSelection(giftId, false)) {
                                                // This plain return leaves onPositionSettled itself,
                                                // so neither the completion calls nor
                                                // super.onPositionSettled at the end run on this
                                                // path.
                                                return
                                            }
                                            // locked fans club gift
                                            val trackContext = panel.context
                                            val rootViewModel = panel.getGiftRootViewModel()
                                            val channel = rootViewModel?.dataChannel
                                            val currentPageType = panel.getCurrentPageType()
                                            val dataTrackingEnabled = GiftPanelDataTrackingForFanDialogSettings.isEnabled()
                                            // extra stays null when the fan dialog tracking
                                            // setting is off, and the dialog is then shown without
                                            // extra fields.
                                            var extra: java.util.LinkedHashMap<String, Any?>? = null
                                            if (dataTrackingEnabled) {
                                                extra = java.util.LinkedHashMap<String, Any?>().apply {
                                                    put("tab_position", panel.getCurrentPageType())
                                                    val tabName = GiftManager.getInstance().getTabName(panel.getCurrentPageType())
                                                    put("tab_name", tabName ?: "")
                                                    val requestPanelId = panel.requestPanelId
                                                    if (requestPanelId != null) put("request_panel_id", requestPanelId)
                                                    val recommendStore = panel.getTracker().recommendStore
                                                    val pageType = panel.getCurrentPageType()
                                                    val recommendInfo = recommendStore.getRecommendInfo(pageType, giftId)
                                                    // A null or empty recommend string is recorded as
                                                    // "{}", so the key is present in every extra map
                                                    // built here.
                                                    put("recommend_info", if (recommendInfo != null && recommendInfo.isNotEmpty()) recommendInfo else "{}")
                                                    put("featured_gift_id_set", panel.featuredGiftIds)
                                                    val viewModel = panel.getGiftPanelViewModel()
                                                    val value = viewModel?.currentMode?.value
                                                    if (value != null) put("current_mode", value)
                                                }
                                            }
                                            GiftPanelTracker2.showFansClubDialog(trackContext, channel, currentPageType, extra)
                                            // Leaves only the labelled block: no send happens, and
                                            // the completion handling after the block still runs.
                                            return@selection
                                        }
                                    }
                                }
                                // regular gift sending
                                val controller = panel.sendController
                                // The controller update is optional; sendGift below runs even when
                                // there is no send controller.
                                if (controller != null) {
                                    val findGiftById3 = GiftManager.getInstance().findGiftById(giftId)
                                    // A gift missing from GiftManager gives a diamond count of 0.
                                    val diamondCount = findGiftById3?.diamondCount ?: 0L
                                    if (!controller.sendLocked) {
                                        val levelInfo = ServiceLocator3.get(IUserLevelService::class.java).getLevelInfo()
                                        // The diamond count is updated only when sending is
                                        // unlocked, the mode is not NEVER_SEND_GIFT, and level
                                        // info is null or reports a level different from
                                        // getUserLevel.
                                        if (controller.sendMode != SendMode.NEVER_SEND_GIFT
                                            && (levelInfo == null || levelInfo.level != ServiceLocator3.get(IUserLevelService::class.java).getUserLevel())
                                        ) {
                                            controller.updateDiamondCount(diamondCount)
                                        }
                                    }
                                }
                                // Sends one unit of the gift; the two false flags and the null are
                                // passed to sendGift unchanged.
                                panel.sendGift(giftId, 1, false, false, null)
                            }
                        }
                    }
                } else {
                    // different tab/panel - also check guardian gift selection
                    val findGiftById4 = GiftRepository2.findGift(giftId)
                    val panel = panel
                    if (findGiftById4 != null && findGiftById4.isGuardianGift()) {
                        // Once the count is capped no increment happens, but the
                        // guardian_gift_select event is still logged.
                        if (!GuardianStore.isCountCapped()) {
                            // Without a user id above 0 the count lives only in memory; with one
                            // it is read from storage under the prefixed key, incremented, written
                            // back and mirrored into selectCount. Example: a stored 3 becomes 4
                            // both in storage and in memory.
                            val hasUser = GuardianStore.getUserId() > 0L
                            if (!hasUser) {
                                GuardianStore.selectCount++
                            } else {
                                try {
                                    val countKey = GuardianStore.buildKey("guardian_select_count_")
                                    val newCount = GuardianStore.storage().getInt(countKey, 0) + 1
                                    GuardianStore.storage().storeInt(countKey, newCount)
                                    GuardianStore.selectCount = newCount
                                } catch (_: Throwable) {
                                    GuardianStore.selectCount++
                                }
                            }
                        }
                        panel.getTracker().logEvent("guardian_gift_select")
                    }

                    val viewModel = panel.getGiftRootViewModel()
                    if (viewModel != null) {
                        val channel = viewModel.dataChannel
                        // Posts the gift found by GiftRepository2, which may be null, on the root
                        // data channel; nothing is posted when there is no root view model or
                        // channel.
                        channel?.put(GiftSelectedChangeEvent::class.java, findGiftById4)
                    }
                    BoxSizeProvider.log("GiftPanelSwipe", StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("GiftSelectedChangeEvent::class.java ")
                            .append(giftId)
                    ))

                    val giftItemState = item
                    val fansClubService = ServiceLocator3.get(IFansClubService::class.java)
                    val fansProgressList = fansClubService?.getFansProgressList()
                    val viewModel2 = panel.getGiftPanelViewModel()

                    // oldItem and oldIndex track the entry matching the panel's current selected
                    // key, newItem and newIndex the entry for the settled item; an index stays 0
                    // and its item null when no entry matches.
                    var oldItem: GiftItem2<*>? = null
                    var newItem: GiftItem2<*>? = null
                    var oldIndex = 0
                    var newIndex = 0
                    val liveData = viewModel2?.giftItems
                    val list = liveData?.value
                    if (list != null) {
                        var idx = 0
                        // idx counts every entry, null ones included, so the indices are positions
                        // in the list.
                        for (listItem in list) {
                            val itemKey = listItem?.getItemKey()
                            // The comparison uses the key still stored in the panel, which
                            // setSelectedKey replaces only after this loop; moving that call
                            // before the loop would make the old and new item the same entry.
                            if (itemKey == panel.getSelectedKey()) {
                                oldItem = listItem
                                oldIndex = idx
                                listItem?.let {
                                    // Clears selection, expansion, highlight, panel mode, combo
                                    // state and timestamp on the previously selected entry.
                                    it.selected = false
                                    it.expanded = false
                                    it.extra = null
                                    it.highlighted = false
                                    it.panelMode = ""
                                }
                                listItem?.let {
                                    it.selectedAt = -1L
                                    it.comboState = null
                                    it.extra = null
                                }
                            }
                            if (listItem?.getItemKey() == giftItemState.getItemKey()) {
                                newItem = listItem
                                newIndex = idx
                                listItem?.selected = true
                                listItem?.expanded = false
                                listItem?.panelMode = GiftPanelMode.current()
                                listItem?.showNewBadge = false
                                // A running timer on the newly selected entry is stopped.
                                if (BooleanExt.isTrue(listItem?.let { it.timerState?.isRunning() })) {
                                    listItem?.timerState?.stop()
                                }
                                BoxSizeProvider.log("GiftPanelSwipe", StringBuilderUtils.release(
                                    StringBuilderUtils.obtain()
                                        .append("Selecting gift, old: ")
                                        .append(oldItem?.getId())
                                        .append(", new: ")
                                        .append(listItem?.getId())
                                ))
                            }
                            // The pending list holds ids as Double, so the gift id is converted
                            // before contains and remove; level progress is set for the gift only
                            // when its id was found there.
                            if (panel.pendingLevelGiftIds.contains(giftItemState.getGiftId().toDouble())) {
                                panel.pendingLevelGiftIds.remove(java.lang.Double.valueOf(giftItemState.getGiftId().toDouble()))
                                ServiceLocator3.get(IUserLevelService::class.java).setLevelProgress(giftItemState.getGiftId())
                            }
                            if (fansProgressList != null && fansProgressList.contains(giftItemState.getGiftId().toDouble())) {
                                ServiceLocator3.get(IFansClubService::class.java).setFansProgressRatio(giftItemState.getGiftId())
                            }
                            // reset goal progress for the selected timed gift
                            if (newItem != null && newItem.timerState != null) {
                                // The goal reset needs the new entry to have timer state, a goal
                                // for the current room key and a gift goal keyed by the timer's
                                // gift id.
                                val goal = GoalLookup.find(GiftCounterHolder.getRoomKey())
                                if (goal != null) {
                                    val goalGiftId = newItem.timerState?.getGiftId()
                                    if (newItem.timerState != null && NullableBooleans.isTrue(goal.giftGoals?.containsKey(goalGiftId))) {
                                        val giftGoal = goal.giftGoals?.get(goalGiftId)
                                        val value = giftGoal?.targetId
                                        if (value != null) {
                                            // targetId is parsed as a long and only a positive
                                            // result has its progress reset: "42" puts 0 under 42
                                            // in the progress map, which is then written back. The
                                            // timer is stopped and reset even when parsing fails.
                                            val parsedValue = LongParser.toLongOrNull(value)
                                            if (parsedValue != null && (parsedValue as Long).toLong() > 0L) {
                                                val progressStore = MonitorHolder.goalProgress
                                                val progressMap = progressStore.get()
                                                progressMap.put((parsedValue as Long).toLong(), 0)
                                                progressStore.set(progressMap)
                                            }
                                        }
                                        newItem.timerState?.stop()
                                        newItem.timerState?.reset()
                                    }
                                }
                            }
                            // Removes the selected gift id from the team rank and combo caches.
                            GiftManager.getInstance().getTeamRankManager().rankGiftIds.remove(giftItemState.getGiftId())
                            ComboGiftCache.giftIds.remove(giftItemState.getGiftId())
                            // idx advances at the end of each pass, after the key checks.
                            idx += 1
                        }
                    } else {
                        // With no list both items are null and both indices 0, so the adapter
                        // notifications below receive index 0 with null items.
                        newIndex = 0
                        newItem = null
                        oldItem = null
                        oldIndex = 0
                    }

                    // Panel selection state is updated only after the loop, which needed the old
                    // key to find the old entry.
                    panel.setSelectedGiftId(giftItemState.getGiftId())
                    panel.setSelectedKey(giftItemState.getItemKey())
                    panel.lastTabType = panel.getCurrentPageType()
                    panel.updateSelectedTab(panel.getCurrentPageType())

                    // Combo state is reset only when the gift actually changes, or when no
                    // previous entry was found.
                    if (oldItem == null || oldItem.getGiftId() != giftItemState.getGiftId()) {
                        val selectState = GiftConfigHolder2.state
                        val oldGiftId = oldItem?.getGiftId()
                        // The shared combo end time is cleared only if it belonged to the old
                        // gift; a combo on any other gift is left as it is.
                        if (oldGiftId != null && oldGiftId > 0L && selectState.comboGiftId == oldGiftId) {
                            selectState.comboEndTime = -1L
                        }
                        val comboRecorder = panel.comboRecorder
                        comboRecorder.record(giftItemState.getGiftId())
                        panel.comboStartTime = -1L
                        panel.comboEndTime = -1L
                        if (newItem != null) {
                            newItem.selectedAt = -1L
                            newItem.comboState = null
                            newItem.extra = null
                        }
                    }

                    // clear goal update listener
                    val listeners = GiftGoalManager.goalUpdateListeners
                    BoxSizeProvider.log("LiveGoalUtils", "clearGoalUpdateListener: ")
                    // Goal update listeners are dropped on every selection change.
                    GiftGoalManager.goalUpdateListeners.clear()

                    panel.updateSelectedItem(newItem)
                    // refreshSendButton gets the count for the new entry, which may be null.
                    panel.refreshSendButton(panel.getSendCount(newItem), false, true)
                    panel.refreshPanel()
                    panel.onItemSelected(giftItemState)
                    val callState = CallConfig.state
                    // reported is reset before the default gift report below reads it.
                    callState.reported = false
                    // Counts selection changes.
                    GiftCounter.switchCount++

                    panel.getSelectionCache().put(giftItemState.getGiftId(), giftItemState)

                    val checkGiftId = giftItemState.getGiftId()
                    // The default gift report fires only when a reporter exists and the selected
                    // id equals the configured default id.
                    if (checkGiftId == (SettingsProvider2.get() as GiftSettings2).getDefaultGiftId() && GiftSendManager.getReporter() != null) {
                        GiftStatsReporter.reportDefaultGiftSelect(callState.reported)
                    }

                    val lastSelectState = GiftConfigHolder2.state
                    // Records the time of this selection in shared state.
                    lastSelectState.lastSelectTime = Clock2.now()
                    GiftRegistry.instance.refresh()

                    // adapter updates
                    val adapter = panel.giftAdapter
                    // Both the old and the new position are rebound so that both entries show the
                    // flags set in the loop; when both indices are 0 the same position is notified
                    // twice.
                    adapter?.notifyItem(oldIndex, oldItem, panel.recyclerView)
                    val adapter2 = panel.giftAdapter
                    adapter2?.notifyItem(newIndex, newItem, panel.recyclerView)

                    BoxSizeProvider.log("GiftPanelSwipe", StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("oldItemPosition old")
                            .append(' ')
                            .append(oldIndex)
                            .append(',')
                            .append(' ')
                            .append(oldItem?.getId())
                            .append(' ')
                            .append(oldItem?.selected)
                    ))
                    BoxSizeProvider.log("GiftPanelSwipe", StringBuilderUtils.release(
                        StringBuilderUtils.obtain()
                            .append("newItemPosition new")
                            .append(' ')
                            .append(newIndex)
                            .append(',')
                            .append(' ')
                            .append(newItem?.getId())
                            .append(' ')
                            .append(newItem?.selected)
                    ))

                    // The match compares getId on the entry, not getGiftId, with the default gift
                    // id, and also requires the default gift setting.
                    val isDefaultGift = newItem != null
                            && newItem.getId() == (SettingsProvider2.get() as GiftSettings2).getDefaultGiftId()
                            && GiftSettings2.isDefaultGiftEnabled()
                    if (isDefaultGift) {
                        val controller2 = panel.sendController
                        controller2?.showDefaultGift()
                    } else {
                        val controller3 = panel.sendController
                        if (controller3 != null) {
                            // The pending runnable is removed from the anchor view's queue and run
                            // at once, so it does not fire again later.
                            HandlerHook.viewRemoveCallbacks(controller3.anchorView, controller3.pendingRunnable)
                            controller3.pendingRunnable?.run()
                        }

                        val controller4 = panel.sendController
                        if (controller4 != null) {
                            val giftData = newItem?.data
                            // A null entry, or data that is not a Gift, gives a diamond count of
                            // 0.
                            val count = (giftData as? Gift)?.diamondCount ?: 0L
                            // diamondCount is stored whenever sending is unlocked; the price view
                            // and count update use the same mode and level gate as the repeat-tap
                            // path.
                            if (!controller4.sendLocked) {
                                controller4.diamondCount = count
                                val levelInfo2 = ServiceLocator3.get(IUserLevelService::class.java).getLevelInfo()
                                if (controller4.sendMode != SendMode.NEVER_SEND_GIFT
                                    && (levelInfo2 == null || levelInfo2.level != ServiceLocator3.get(IUserLevelService::class.java).getUserLevel())
                                ) {
                                    controller4.priceView.setPrice(controller4.diamondCount)
                                    controller4.updateDiamondCount(count)
                                }
                            }
                        }
                    }

                    // refresh expandable sections
                    val refresher = panel.getRefresher()
                    // A null new entry collapses every section; otherwise a section stays open if
                    // the entry matches it or the refresher already holds this gift id for it.
                    for (sectionType in ExpandableSectionType.values()) {
                        if (newItem == null
                            || !GiftSectionMatcher.matches(newItem, sectionType) && refresher.getSectionGiftId(sectionType) != newItem.getGiftId()
                        ) {
                            refresher.collapse(sectionType)
                        }
                    }

                    // dy adjustment
                    val giftPanel = panel
                    val localScrollDy = scrollDy.element
                    val scrollTime = CalculateScrollTimeReference(this)
                    // scrollDy is set when adjustScrollDelta accepts a scroll, and only a positive
                    // value counts here; a negative accepted delta posts nothing.
                    if (localScrollDy > 0) {
                        if (giftPanel.getCurrentPageType() == 17 && GiftPreviewKt.isScrollAnimationEnabled()) {
                            val recyclerView = giftPanel.recyclerView
                            if (recyclerView != null) {
                                // The delay is the scroll time for that distance divided by 0.6,
                                // so a scroll time of 300 gives 500. Only page type 17 with scroll
                                // animation enabled posts the action.
                                val delayTime = ((scrollTime.invoke(localScrollDy) as Number).toDouble() / 0.6).toLong()
                                HandlerHook.viewPostDelay(recyclerView, PanelActionRunnable(giftPanel, 12), delayTime)
                            }
                        }
                    }
                }
            }
        }
        // needsRefresh stays true unless the repeat-tap path cleared it; when true,
        // finishSelection receives the shared state, otherwise onComplete is called directly.
        if (needsRefresh.element) {
            GiftPanelLeaf.finishSelection(pendingRef, panel, item, requestId, onComplete)
        } else {
            onComplete.invoke()
        }
        // The base method runs last, after the selection and completion handling.
        super.onPositionSettled()
    }

    /**
     * Returns 300 divided by the screen density in dpi, so a higher density gives a smaller value:
     * 480 dpi gives 0.625 and 160 dpi gives 1.875, the same value used when metrics are null.
     */
    override fun calculateSpeedPerPixel(metrics: DisplayMetrics?): Float {
        if (metrics == null) return 1.875f
        val densityDpi = metrics.densityDpi
        return 300.0f / densityDpi
    }

    override fun adjustScrollDelta(i: Int, view: View?): Int {
        // Starts from the base class delta, which the checks below may replace with 0.
        val adjustedDelta = super.adjustScrollDelta(i, view)
        val recyclerAdapter = panel.giftAdapter
        // -1 stands for having no adapter, so with no adapter any target position differs from it.
        val selectedPosition = recyclerAdapter?.getSelectedPosition() ?: -1
        BoxSizeProvider.log("Scroll Issue", StringBuilderUtils.release(
            StringBuilderUtils.obtain()
                .append("dy: ")
                .append(adjustedDelta)
                .append(' ')
                .append(item.expanded)
                .append(' ')
                .append(selectedPosition)
                .append(' ')
                .append(targetPosition)
        ))
        val absDelta = Math.abs(adjustedDelta)
        val maxVisible = panel.maxVisibleCount
        // Scrolling is kept only when the distance is at least maxVisibleCount, the item is not
        // expanded and the target is not already the selected position. Example: with
        // maxVisibleCount 100, a delta of -120 passes and is stored, while a delta of 40 returns 0
        // and leaves scrollDy unchanged.
        val shouldScroll = absDelta >= maxVisible && !item.expanded && selectedPosition != targetPosition
        if (!shouldScroll) return 0
        // The signed delta is stored for onPositionSettled, which acts only on positive values.
        scrollDy.element = adjustedDelta
        return adjustedDelta
    }
}
