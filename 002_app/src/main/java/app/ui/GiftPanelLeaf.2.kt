/*
 * Handles a gift panel's tab switching, gift focus and selection, lock-state updates, the
 * colour-aware value of a gift, and cancellable delayed refreshes. selectTab first tries to render
 * the new tab straight from the config helper's coordinator snapshot and returns early on success;
 * otherwise it re-slices giftPages and, in instantMode, writes the resolved selection into the
 * coordinator's panel state. The selection and label methods mutate items held in the panel view
 * model's itemsLiveData in place, then ask the adapter to redraw a single index. Lock updates are
 * pushed into several shared registries as well as into the cached gift and the page lists.
 * postDelayedRefresh uses a generation counter so that only the most recently posted task runs its
 * callback.
 */
package app.ui

import android.view.View
import android.widget.FrameLayout
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftSeriesComboFixSettings
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.revenue.level.api.service.IFansClubService
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

// This file shows part 6 of 15 of the gift panel leaf class. This part handles tab selection,
// gift lookup and selection, lock info, color value and deferred refresh.
// Members used here and declared in other parts:
//   fun launchModelJob()
//   fun getScrollHelper(): GiftPanelAdapter3
//   fun getGiftPanelViewModel(): GiftPanelLeafViewModel?
//   fun getGiftRootViewModel(): GiftLeafRootViewModel?
//   fun getGiftPageProvider(): PanelFooterHelper
//   fun getConfigHelper(): GiftMviHost
//   fun getCurrentGiftId(): Long
//   fun getCurrentIdString(): String?
//   fun refreshIfVisible()
//   fun getCurrentPageType(): Int
//   fun findGiftItem(giftId: Long?): GiftItem2<out GiftContent>?
//   fun sliceGiftPages(pages: List<out GiftPage>, flag: Boolean)
//   fun getHelper(): RealTimeRequestGate
class GiftPanelLeaf : DialogLeaf(), GiftPanelController3, CountDownReceiver,
  DialogHost2 {

  var recyclerView: GiftRecyclerView? = null

  var adapter: GiftPanelAdapter2? = null

  var comboView: AnimationView? = null

  var bagController: BagHolder? = null

  var detailView: GiftDetailView? = null

  var frameContainer: FrameLayout? = null
  var anchorView: View? = null
  /**
   * When true, onItemClicked records the clicked item in selectedGiftItem and emits a selection
   * event before the click event.
   */
  var selectionEnabled = false
  /**
   * When true, onGiftFocused ignores focus on the current gift entirely, so no scroll, counter or
   * timestamp update happens.
   */
  var skipCurrentGift: Boolean = false
  var selectedGiftItem: GiftItem2<out GiftContent>? = null

  var lastGiftId: Long? = null

  var createCostMillis = 0L
  var anchorId: String? = ""
  /**
   * Last value applied by setClipChildren; null means none has been applied yet, so the first call
   * always goes through.
   */
  var cachedAnchorFlag: Boolean? = null

  /**
   * Chooses in computeGiftValue whether the combo series id and count are passed to the colour
   * resolver.
   */
  var simpleColorMode: Boolean = false

  /**
   * Passed to the colour resolver only outside simple colour mode; a count of zero or less is
   * passed as null.
   */
  var comboSeriesId: Long = 0
  var comboSeriesCount: Long = 0

  val colorSelection: ColorSelectionState

  /**
   * Must be assigned before selectTab or applyGiftLockInfo run, since both read it and lateinit
   * access throws before assignment.
   */
  lateinit var giftPages: ArrayList<GiftPage>
  /**
   * In selectTab this adds a direct write of the selection into coordinator state; in
   * dispatchMessage it suppresses the message entirely.
   */
  val instantMode: Boolean
  var givingStatusEnabled = false
  /**
   * Receives the ids, converted to Double, of gifts whose lock type is 3; the copy-on-write set
   * allows iteration while ids are added.
   */
  lateinit var listeners: CopyOnWriteArraySet<Double>
  val busy: AtomicBoolean
  val statusCallback: LazyValue

  override fun selectTab(tabType: Int) {
    val currentPageType = getCurrentPageType()
    getGiftPageProvider()
    // Every tab except type 18 dismisses the banner.
    if (tabType != 18) {
      GiftBannerHelper.dismissBanner()
    }
    if (LiveGiftSeriesComboFixSettings.INSTANCE.getEnable()) {
      val view = comboView
      // A visibility of 0 is View.VISIBLE, so highlights are cleared and anchorView dropped only
      // while the combo view is showing.
      if (view != null && view.getVisibility() == 0) {
        val provider = getGiftPanelViewModel()
        val items = provider?.itemsLiveData?.value
        if (items != null) {
          for (item in items) {
            if (item != null && item.highlighted) {
              item.highlighted = false
            }
          }
        }
        refreshIfVisible()
        anchorView = null
      }
    }
    // Uses the page type read before the switch, so leaving page type 17 resets the default gift
    // id to 0.
    if (currentPageType == 17) {
      setCurrentGiftId(0L)
    }
    GiftSendTracker.state.pendingGifts.clear()
    GiftConfigHolder.tabType = tabType
    val viewModel = getGiftPanelViewModel()
    if (viewModel != null) {
      val modeLiveData = viewModel.panelModeLiveData
      if (modeLiveData != null) {
        modeLiveData.value = tabType
      }
    }
    // The bag is enabled only for tab type 16 and disabled on every other tab.
    if (bagController != null) {
      val controller = bagController
      if (controller != null) {
        controller.setBagEnabled(tabType == 16)
      }
    }
    val authController = getConfigHelper()
    // Independent tabs sync only when the panel scope is READY and never take the snapshot path,
    // so they always fall through to slicing below.
    if (GiftTabTypes.isIndependent(tabType)) {
      val dataState = authController.coordinator
      if (dataState != null && dataState.panelScope.value.type == ErrorType5.READY) {
        authController.renderGate.pending = true
        dataState.syncIndependentTab(tabType)
      }
    } else if (authController.active) {
      val dataState = authController.coordinator
      val dataHolder = dataState?.panelState?.value?.snapshot
      if (dataState == null || dataHolder == null || dataHolder.getTab(tabType) == null) {
        authController.reportFailure(
          tabType,
          "snapshot_missing"
        )
      } else {
        val sessionState = authController.coordinator
        val roomSession = sessionState?.roomSession
        if (sessionState == null || roomSession == null || roomSession.id == null) {
          authController.reportFailure(tabType, "panel_context_missing")
        } else {
          val currentGiftId = authController.panel.getCurrentGiftId()
          // A current gift id of 0 or less becomes null, so the resolver gets no preferred gift;
          // the last tab is likewise passed only when a gift is current, e.g. id 0 gives null and
          // null.
          val payNotice = if (currentGiftId > 0) currentGiftId else null
          val lastTab =
            if (authController.panel.getCurrentGiftId() > 0) authController.panel.lastTabType else null
          val selection = sessionState.resolveSelectedGiftForTab(
              tabType,
              payNotice,
              lastTab,
              true
          )
          if (selection == null) {
            authController.reportFailure(tabType, "selection_unresolved")
          } else {
            val targetHolder = authController.coordinator?.panelScope?.value
            if (targetHolder == null) {
              authController.reportFailure(
                tabType,
                "ui_state_missing"
              )
            } else {
              val ui = targetHolder.snapshot
              // Stays -1 when the resolved gift is not among the tab's items; the first item with
              // a matching sort key wins.
              var targetIndex = -1
              val targetUi = ui?.getTab(tabType)
              if (targetUi != null) {
                for ((index, item) in targetUi.items.withIndex()) {
                  if (item != null && item.getSortKey() == selection.id) {
                    targetIndex = index
                    break
                  }
                }
              }
              val panel = targetHolder.panelTabs
              val request = GiftSelectionRequest(
                  panel,
                  tabType,
                  selection,
                  false,
                  ui,
                  targetIndex,
                  null
              )
              // The gift id and last tab are written before rendering, so they stay updated even
              // when the render fails.
              authController.panel.setCurrentGiftId(selection.id)
              authController.panel.lastTabType = tabType
              authController.refresh()
              // On success the coordinator's selection holder and panel state are aligned with the
              // rendered tab and the method returns, skipping sliceGiftPages.
              if (GiftPanelRenderer.renderFromSnapshot(
                  authController.panel,
                  request,
                  authController
              )) {
                authController.renderGate.pending = true
                val latestState = authController.coordinator
                if (latestState != null) {
                  latestState.selectionHolder.select(tabType, selection.id)
                  latestState.updatePanelState { state ->
                    state.copy(
                        selectedTab = tabType,
                        selectedGift = selection,
                        selectedIndex = targetIndex
                    )
                  }
                }
                return
              }
              authController.logEvent(
                  "tab_switch:render_failed,target=" + tabType
              )
            }
          }
        }
      }
    }
    // Reached whenever the snapshot render did not return, including every reported failure and
    // every independent tab.
    sliceGiftPages(giftPages, true)
    if (instantMode) {
      val authController2 = getConfigHelper()
      val dataState2 = authController2.coordinator
      if (dataState2 != null) {
        authController2.renderGate.pending = true
        if (GiftTabTypes.isIndependent(tabType)) {
          dataState2.syncIndependentTab(tabType)
        } else {
          val currentGiftId2 = authController2.panel.getCurrentGiftId()
          val nullIfEmpty = if (currentGiftId2 > 0) currentGiftId2 else null
          val lastTab2 =
            if (authController2.panel.getCurrentGiftId() > 0) authController2.panel.lastTabType else null
          // Unlike the snapshot path, the final argument here is false.
          val selection2 = dataState2.resolveSelectedGiftForTab(
              tabType,
              nullIfEmpty,
              lastTab2,
              false
          )
          if (selection2 != null) {
            // The selected index is taken from the last render rather than searched for in the
            // tab's items.
            val lastIndex = authController2.lastRenderIndex
            dataState2.selectionHolder.select(tabType, selection2.id)
            dataState2.updatePanelState { state ->
              state.copy(
                  selectedTab = tabType,
                  selectedGift = selection2,
                  selectedIndex = lastIndex
              )
            }
          } else if (dataState2.panelState.value.selectedTab != tabType) {
            // When no gift resolves but the tab changed, the tab is still recorded with gift id 0,
            // so state shows the new tab with nothing selected.
            dataState2.selectionHolder.select(tabType, 0L)
            dataState2.updatePanelState { state -> state.copy(selectedTab = tabType) }
          }
        }
      }
    }
  }

  /**
   * Only page type 15, with the rank tab allowed and page at least 2, schedules a refresh 500 ms
   * later targeting page - 1 (page 3 gives 2); every other case resets the detail view's paging
   * state so its decorations redraw without it.
   */
  fun scrollToPage(page: Int) {
    if (getCurrentPageType() == 15) {
      if (FansTeamRankTabGate.canShowFansTeamRankTab()) {
        // Page 1 gives 0 and so takes the reset branch.
        val n = page - 1
        if (n > 0) {
          val targetView = detailView
          if (targetView != null) {
            val delayedRefresh = DelayedPanelRefresh(
                targetView,
                n
            ) { refreshIfVisible() }
            ViewUtils4.postDelayed(
                500L,
                delayedRefresh
            )
          }
        } else {
          val resetView = detailView
          if (resetView != null) {
            resetView.pagingActive = false
            resetView.pendingPage = -1
            resetView.recyclerView
                .invalidateItemDecorations()
          }
        }
      } else {
        val resetView = detailView
        if (resetView != null) {
          resetView.pagingActive = false
          resetView.pendingPage = -1
          resetView.recyclerView
              .invalidateItemDecorations()
        }
      }
    } else {
      val resetView = detailView
      if (resetView != null) {
        resetView.pagingActive = false
        resetView.pendingPage = -1
        resetView.recyclerView
            .invalidateItemDecorations()
      }
    }
  }

  /**
   * True only for tab type 18, the same tab that keeps the banner in selectTab.
   */
  fun isFavouritePage(tabType: Int): Boolean {
    getGiftPageProvider()
    return tabType == 18
  }

  fun onGiftFocused(giftId: Long) {
    // Acts only for a positive id that equals the current gift id; any other focus leaves every
    // counter and timestamp untouched.
    if (giftId > 0 && giftId == getCurrentGiftId() && !skipCurrentGift) {
      GiftCounter.shownCount++
      val state = GiftSendTracker.state
      // A send in progress suppresses the scroll once; the flag is then cleared so the next focus
      // scrolls normally.
      if (!state.sendingInProgress) {
        getScrollHelper().scrollToGift(
            giftId,
            findGiftItem(giftId)
        )
      }
      state.sendingInProgress = false
      val targetGiftId =
        (SettingsProvider2.get() as FirstRechargeState).getTargetGiftId()
      // The call config is reported only when this gift is the first-recharge target and a revenue
      // strategy is present.
      if (giftId == targetGiftId && RevenueStrategyHolder.getStrategy() != null) {
        FirstRechargeReporter.reportCallConfig(CallConfig.defaultConfig)
      }
      GiftConfigHolder.lastRefreshTime = Clock2.now()
    }
  }

  fun onItemClicked(data: GiftItem2<out GiftContent>?) {
    if (selectionEnabled) {
      selectedGiftItem = data
      val sub = getGiftRootViewModel()
      if (sub != null) {
        sub.selectionLiveData?.emit(GiftSelectedEvent(data))
      }
    }
    // The click event is always emitted with the current anchorId, whether or not selection is
    // enabled.
    val sub2 = getGiftRootViewModel()
    if (sub2 != null) {
      sub2.eventLiveData?.emit(GiftClickEvent(data, anchorId))
    }
  }

  fun dispatchMessage(message: String?) {
    // Messages are dropped in instant mode.
    if (!instantMode) {
      val sub2 = getGiftRootViewModel()
      if (sub2 != null) {
        sub2.resultLiveData?.emit(PanelMessageEvent(message))
      }
    }
  }

  fun selectGiftById(giftId: Long) {
    val panelViewModel = getGiftPanelViewModel()
    val result = panelViewModel?.itemsLiveData?.value
    var selectedIndex = 0
    var selectedData: GiftItem2<out GiftContent>? = null
    if (result != null) {
      // Among items with the requested sort key, only the one whose id string matches the current
      // id string is selected; the rest are deselected, and all of them lose their highlight.
      for ((index, item) in result.withIndex()) {
        if (item != null && item.getSortKey() == giftId) {
          if (getCurrentIdString() == item.getIdString()) {
            item.selected = true
            item.highlighted = false
            selectedIndex = index
            selectedData = item
          } else {
            item.selected = false
            item.highlighted = false
          }
        }
      }
    }
    // When nothing matches, index 0 and null are passed; when several match, the last selected
    // index is used.
    val giftAdapter = adapter
    if (giftAdapter != null) {
      giftAdapter.updateItem(selectedIndex, selectedData, recyclerView)
    }
    val view = comboView
    if (view != null) {
      GiftViewUtils.refresh(view, true)
    }
  }

  fun applyGiftLockInfo(gift: Gift) {
    val lockInfo = gift.giftSubInfo
    // Lock types 3, 4, 6 and 8 each send the gift id to a different registry; other types or a
    // null sub info register nothing.
    if (lockInfo != null) {
      if (lockInfo.mLockType == 3) {
        listeners.add(gift.id.toDouble())
      } else if (lockInfo.mLockType == 4) {
        ServiceLocator7.getService(
            IFansClubService::class.java
        ).updateFansProgress(gift.id)
      } else if (lockInfo.mLockType == 6) {
        GiftManager.getInstance()
            .getTeamRankManager()
            .lockedGiftIds
            .add(gift.id)
      } else if (lockInfo.mLockType == 8) {
        GiftLockChecker.lockedGiftIds
            .add(gift.id)
      }
    }
    val cachedGift = GiftManager.getInstance()
        .findGiftById(gift.id)
    // A gift missing from the manager's cache stops here, so the view model items, the pages and
    // the log event are all left unchanged.
    if (cachedGift == null) {
      return
    }
    cachedGift.giftSubInfo = gift.giftSubInfo
    val panelViewModel = getGiftPanelViewModel()
    val itemsList = panelViewModel?.itemsLiveData?.value
    if (itemsList != null) {
      itemsList.forEachIndexed { index, item ->
        if (item != null && item.getSortKey() == gift.id) {
          // Every matching item takes the new gift, is pinned and is redrawn individually at its
          // own index.
          item.content = gift
          item.pinned = true
          val giftAdapter = adapter
          if (giftAdapter != null) {
            giftAdapter.updateItem(
                index,
                item,
                recyclerView
            )
          }
        }
      }
    }
    for (page in giftPages) {
      // Only displayed pages of type 15 receive the new sub info.
      if (page.pageType == 15 && page.display) {
        val pageGifts = page.gifts
        if (pageGifts != null) {
          for (pageGift in pageGifts) {
            if (pageGift != null && pageGift.id == gift.id) {
              pageGift.giftSubInfo = gift.giftSubInfo
            }
          }
        }
      }
    }
    getConfigHelper().logEvent("exclusive_gift_unlock")
  }

  fun computeGiftValue(data: GiftItem2<out GiftContent>?): Long {
    // Content that is not a Gift yields null here, while the base value still comes from the
    // second element of the resolved info.
    val castedGift = data?.content as? Gift
    val baseValue = GiftColorUtils.resolveGiftInfo(data).second
    if (simpleColorMode) {
      val selection = colorSelection
      return GiftColorUtils.resolveColorId(
          castedGift,
          baseValue,
          selection.colorInfo?.colorId,
          selection.seriesId,
          null,
          null
      )
    } else {
      val selection = colorSelection
      val colorId = selection.colorInfo?.colorId
      val seriesCount = comboSeriesCount
      return GiftColorUtils.resolveColorId(
          castedGift,
          baseValue,
          colorId,
          selection.seriesId,
          comboSeriesId,
          if (seriesCount <= 0) null else seriesCount
      )
    }
  }

  fun setClipChildren(value: Boolean) {
    val current = cachedAnchorFlag
    // The cached flag is updated even when the container is null, so a container set later gets no
    // value until the flag changes again.
    if (current == null || current != value) {
      cachedAnchorFlag = value
      val frameContainer = frameContainer
      if (frameContainer != null) {
        frameContainer.setClipChildren(value)
      }
    }
  }

  fun setCurrentTabType(tabType: Int) {
    val panelViewModel = getGiftPanelViewModel()
    if (panelViewModel != null) {
      // Writes the display mode, which is a different live data from the panel mode that selectTab
      // writes.
      val modeLiveData = panelViewModel.displayModeLiveData
      if (modeLiveData != null) {
        modeLiveData.value = tabType
      }
    }
  }

  fun updateItemLabel(data: String?) {
    val panelViewModel = getGiftPanelViewModel()
    val content = panelViewModel?.itemsLiveData?.value
    var selectedIndex = 0
    var updatedData: GiftItem2<out GiftContent>? = null
    if (content != null) {
      // Every non-null item receives the same label; only the item whose sort key equals the
      // current gift id is passed to the adapter, the last one if several match.
      for ((index, item) in content.withIndex()) {
        if (item != null) {
          if (item.getSortKey() == getCurrentGiftId()) {
            selectedIndex = index
            updatedData = item
            item.text = data
          } else {
            item.text = data
          }
        }
      }
    }
    // The model job is launched before the adapter redraws the current item.
    launchModelJob()
    val giftAdapter = adapter
    if (giftAdapter != null) {
      giftAdapter.updateItem(selectedIndex, updatedData, recyclerView)
    }
  }

  fun setCurrentGiftId(giftId: Long) {
    val panelViewModel = getGiftPanelViewModel()
    if (panelViewModel != null) {
      val giftIdLiveData = panelViewModel.defaultGiftIdLiveData
      if (giftIdLiveData != null) {
        // selectTab calls this with 0 when leaving page type 17.
        giftIdLiveData.value = giftId
      }
    }
  }

  fun setSubTitle(subTitle: String?) {
    val viewModel = getGiftPanelViewModel()
    if (viewModel != null) {
      viewModel.currentTabKey = subTitle
    }
  }

  fun postDelayedRefresh(delayMs: Long) {
    val gate = getHelper()
    val scheduler = gate.scheduler
    // Computed before any cancellation; when real-time requests are allowed and not deferred,
    // previous tasks are still cancelled but nothing new is posted.
    val allowedNow = !gate.deferred && gate.isRealTimeRequestAllowed()
    val callback = { gate.onDelayedRefresh(delayMs) }
    val pendingRunnable = scheduler.pendingRunnable
    if (pendingRunnable != null) {
      val view = scheduler.pendingView
      if (view != null) {
        HandlerHook.viewRemoveCallbacks(view, pendingRunnable)
      }
    }
    scheduler.pendingRunnable = null
    scheduler.pendingView = null
    val secondaryRunnable = scheduler.secondaryRunnable
    if (secondaryRunnable != null) {
      val view = scheduler.secondaryView
      if (view != null) {
        HandlerHook.viewRemoveCallbacks(view, secondaryRunnable)
      }
    }
    scheduler.secondaryRunnable = null
    scheduler.secondaryView = null
    // Bumping the generation makes any task already queued under an older generation skip its
    // callback.
    scheduler.generation += 1L
    scheduler.fired = false
    scheduler.scheduled = true
    if (!allowedNow) {
      // Posting needs a view; when the provider returns null, the state is left scheduled with
      // nothing pending.
      val view = scheduler.recyclerViewProvider.invoke()
      if (view != null) {
        val generation = scheduler.generation
        // Holds the posted task so it can check that it is still the current one when it runs.
        var postedTask: Runnable? = null
        val task = Runnable {
          // A task posted at generation 5 does nothing if a later call raised the generation to 6
          // or replaced the pending runnable.
          if (scheduler.generation == generation && scheduler.pendingRunnable === postedTask) {
            scheduler.pendingRunnable = null
            scheduler.pendingView = null
            callback()
          }
        }
        postedTask = task
        scheduler.pendingView = view
        scheduler.pendingRunnable = task
        // The delay comes from the scheduler, while delayMs only reaches the callback; if posting
        // fails, the pending fields are cleared so they never refer to a task that will not run.
        if (!HandlerHook.viewPostDelay(view, task, scheduler.delayMillis)) {
          scheduler.pendingRunnable = null
          scheduler.pendingView = null
        }
      }
    }
  }
}
