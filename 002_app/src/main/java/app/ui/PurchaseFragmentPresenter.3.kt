/*
 * Runs a gift purchase panel inside a dialog: it connects data-channel observers and event-bus
 * streams to handler methods, keeps room, selection, notice and layout state, and drives the gift
 * grid. bindEvents has to run first. It reads the room and the anchor flag, posts any precomputed
 * default selection, shifts the source and tag globals, and sets up the bag controller, which then
 * loads backpack items. Stream subscriptions are collected in disposables, while channel observers
 * use this object as lifecycle owner, and that lifecycle comes from editPreviewApi's fragment. The
 * layout, visibility and price helpers later read the selection state and the view model's page
 * type.
 */
package app.ui

import android.app.Application
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.live.gift.GiftDialogDismissEvent
import com.bytedance.android.live.gift.GiftPanelBannerUpdate
import com.bytedance.android.live.liveinteract.api.event.MatchStartEventFromMessage
import com.bytedance.android.livesdk.ExclusiveGiftUnlockEvent
import com.bytedance.android.livesdk.GiftPanelItemsUpdate
import com.bytedance.android.livesdk.RechargeExchangeCoinsDialogShowing
import com.bytedance.android.livesdk.api.revenue.challenge.GiftChallengeChannel
import com.bytedance.android.livesdk.api.revenue.level.event.UserLevelBackEvent
import com.bytedance.android.livesdk.api.revenue.level.event.UserLevelChannel
import com.bytedance.android.livesdk.chatroom.event.MatchItemGuideDirectSendEvent
import com.bytedance.android.livesdk.dataChannel.BackpackResultEvent
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.dataChannel.UserIsAnchorChannel
import com.bytedance.android.livesdk.gift.base.platform.business.panel.portrait.leaf.OffsetGridLayoutManager
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.gift.model.RiskCtl
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet

class PurchaseFragmentPresenter : DialogLeaf(), StateContainer, PanelHost, GiftClickListener {

  var recyclerView: GiftRecyclerView? = null
  var adapter: GiftPanelAdapter2? = null
  var bagController: BagController? = null

  // Mode state
  var isLoading = false
  /**
   * Set to true by sortGiftPanel, together with isLoading and isSortMode, before the pages are
   * re-sliced.
   */
  var keepPreviousSelection = false

  // Room state
  var room: Room? = null
  var isAnchor = false
  /**
   * Read only by updateOverScroll: on preview page 17, zero turns off child clipping.
   */
  var maxGiftCount = 0
  var isMultiGuest = false

  // Notice state
  var boosterNotice: GiftEvent? = null
  /**
   * Once true, checkBoosterEffectNotice only marks the banner as shown and never toasts again.
   */
  var boosterNoticeShown = false
  var isLoadFirstGifts = false

  // Leaf state
  var defaultGiftId: Long? = null
  var riskCtl: RiskCtl? = null
  var createCostMicros = 0L
  var ownerId: String? = null
  /**
   * These three lists are always empty; getGiftIdTriple returns them whenever no loading snapshot
   * applies.
   */
  val lockedGiftIds: List<Long> = emptyList()
  val pinnedGiftIds: List<Long> = emptyList()
  val hiddenGiftIds: List<Long> = emptyList()

  /**
   * Holds the event-bus subscriptions created in bindEvents.
   */
  val disposables = CompositeDisposableBag()
  var isSortMode = false

  /**
   * -1 means nothing is selected; resetSelection restores it, and the position resolver set in
   * refreshGridLayout reads it each time it is called.
   */
  var selectedGiftId = -1L
  var selectedItemId = -1L
  val selectionState = ColorSelectionState()
  var giftPages: ArrayList<GiftPage>? = null
  val isInstantMode: Boolean = false
  var recordedValues = CopyOnWriteArraySet<Double>()
  val coroutineScope = CoroutineErrorHandler()

  fun bindEvents() {
    // Room and anchor flag are read once here; isAnchor falls back to false when the view model or
    // channel value is missing.
    room = getGiftRootViewModel()?.dataChannel?.get(RoomChannel::class.java) as Room?
    isAnchor = getGiftRootViewModel()?.dataChannel?.get(UserIsAnchorChannel::class.java) as Boolean? ?: false
    isLoadFirstGifts = false

    getGiftRootViewModel()?.dataChannel?.observe(GiftDialogDismissEvent::class.java, this) { onGiftDialogDismiss(it) }
    getGiftRootViewModel()?.dataChannel?.observe(UserLevelChannel::class.java, this) { onUserLevelChanged(it) }
    getGiftRootViewModel()?.dataChannel?.observe(GiftChallengeChannel::class.java, this) { onGiftChallengeChanged(it) }
    getGiftRootViewModel()?.dataChannel?.observeEvent(this, GiftPanelItemsUpdate::class.java) { onGiftPanelItemsUpdate(it) }
    getGiftRootViewModel()?.dataChannel?.observe(ExclusiveGiftUnlockEvent::class.java, this) { onExclusiveGiftUnlock(it) }
    // Exclusive unlocks arrive both through the data channel and through the event bus, and both
    // routes call onExclusiveGiftUnlock.
    EventBus.instance().observe(this, ExclusiveGiftUnlockEvent::class.java).subscribe { onExclusiveGiftUnlock(it) }

    getGiftRootViewModel()
      ?.dataChannel
      ?.observe(GiftPanelBannerUpdate::class.java, this) { onGiftPanelBannerUpdate(it) }

    getGiftRootViewModel()
      ?.dataChannel
      ?.observe(
          RechargeExchangeCoinsDialogShowing::class.java,
          this,
      ) { onRechargeDialogShowing(it) }

    Logger.i(
        "GiftPanelLeaf",
        "pre calculated default selected GiftId = $defaultGiftId",
    )

    // Copied to a local so the nullable var smart-casts; a selection is posted only when a default
    // id was precomputed.
    val giftId = defaultGiftId
    if (giftId != null) {
      getGiftRootViewModel()?.selectGiftEvent?.post(GiftSelectionPayload(giftId, ownerId))
    }

    getGiftRootViewModel()?.dataChannel?.observeEvent(this, UserLevelBackEvent::class.java) { onUserLevelBack(it) }

    // The previous source and tag must be saved before tag is overwritten; tag becomes "0" when no
    // pending tag exists.
    GiftConstants.prevSource = GiftConstants.currentSource
    GiftConstants.prevTag = GiftConstants.currentTag
    GiftConstants.tag = GiftConstants.pendingTag ?: "0"
    disposables.add(
        EventBus.instance().stream(GiftService::class.java).subscribe { onGiftServiceEvent(it) })

    // Since isInstantMode is fixed to false, refresh events are always subscribed.
    if (!isInstantMode) {
      disposables.add(
          EventBus.instance().stream(GiftRefreshEvent::class.java).subscribe { onGiftRefresh(it) })
    }

    disposables.add(
        EventBus.instance().stream(GiftPriceChangeEvent::class.java).subscribe { onGiftPriceChange(it) })

    disposables.add(
        EventBus.instance().stream(GiftBoosterEvent::class.java).subscribe { onGiftBooster(it) })

    disposables.add(
        EventBus.instance().stream(GiftTabSwitchEvent::class.java).subscribe { onGiftTabSwitch(it) })

    // The target room id is captured once, defaulting to 0. Room-change events get this captured
    // value, and the risk control is fetched for the same key.
    val ownerKey = getGiftRootViewModel()?.dataChannel?.get(TargetRoomIdChannel::class.java) as Long? ?: 0L
    disposables.add(
        EventBus.instance().stream(GiftRoomChangeEvent::class.java).subscribe { event ->
          onGiftRoomChange(event, ownerKey)
        })
    riskCtl = GiftManager.instance().getTargetRoomGiftRiskCtl(ownerKey)

    disposables.add(
        RxUtils.subscribeLatest(EventBus.instance().stream(GiftPageScrollEvent::class.java)) { onGiftPageScroll(it) })
    disposables.add(
        EventBus.instance().stream(GiftPanelEvent::class.java).subscribe { onGiftPanelEvent(it) })
    disposables.add(
        EventBus.instance().stream(GiftLockEvent::class.java).subscribe { onGiftLock(it) })
    disposables.add(
        EventBus.instance().stream(GiftSelectEvent::class.java).subscribe { onGiftSelect(it) })
    disposables.add(
        EventBus.instance().stream(CurrencyEvent::class.java).subscribe { onCurrencyEvent(it) })
    // Color selection is tied to this lifecycle through observe, and its subscription is also kept
    // in disposables.
    disposables.add(
        EventBus.instance()
            .observe(this, ColorSelectedEvent::class.java)
            .subscribe { onColorSelected(it) })

    // Runs only with a bag controller. Page type, multi-guest flag, anchor and room are set before
    // observers and the load start, so their callbacks see them.
    bagController?.let { bc ->
      bc.pageType = getCurrentPageType()
      bc.flag = this.isMultiGuest
      bc.anchorId = ownerId
      bc.getBagListViewModel()?.itemsLiveData = bc.dataChannel
      bc.room = bc.dataChannel?.get(RoomChannel::class.java) as Room?
      bc.callback = { onBagCallback(it) }

      // A null adapter gives null; an adapter of any other type throws ClassCastException from
      // this cast.
      bc.recyclerView = bc.listView?.adapter as GiftPanelAdapter2?

      bc.getBagListViewModel()?.countLiveData?.observeForever(bc.onCountChanged)
      // These observeForever registrations are not tied to a lifecycle owner, unlike the channel
      // events below, which use bc.lifecycleOwner.
      bc.getBagListViewModel()?.selectionLiveData?.observeForever(bc.onSelectionChanged)
      bc.getBagListViewModel()?.defaultItemLiveData?.observeForever(bc.onDefaultChanged)

      val channel = bc.dataChannel
      if (channel != null) {
        channel.observeEvent(bc.lifecycleOwner, BackpackResultEvent::class.java) { e -> bc.onBackpackResult(e) }
        channel.observeEvent(bc.lifecycleOwner, MatchItemGuideDirectSendEvent::class.java) { e -> bc.onDirectSendEvent(e) }
        channel.observeEvent(bc.lifecycleOwner, MatchStartEventFromMessage::class.java) { e -> bc.onMatchStart(e) }
      }

      // Loads with type 2, the room id and owner id (0 when the room is unknown) and the current
      // user id; the result goes to onBackpackItemsLoaded.
      bc.getBagListViewModel()?.loadBackpackItems(2, bc.room?.id ?: 0L, bc.room?.ownerUserId ?: 0L, UserService.getInstance().user().currentUserId) { result ->
        bc.onBackpackItemsLoaded(result)
      }
    }
  }

  /**
   * Only preview page 17 disables over-scroll; there, maxGiftCount 0 gives setClipChildren(false)
   * and 5 gives true. Every other case restores if-content-scrolls over-scroll with clipping.
   */
  fun updateOverScroll() {
    if (GiftPreviewUtils.isPreviewEnabled() &&
        getCurrentPageType() == 17) {
      recyclerView?.setOverScrollMode(View.OVER_SCROLL_NEVER)
      setClipChildren(maxGiftCount != 0)
    } else {
      recyclerView?.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS)
      setClipChildren(true)
    }
  }

  /**
   * Clears the color choice, both ids, and each item's source, badge and icon; null items are
   * skipped, and a missing list leaves the items untouched.
   */
  fun resetSelection() {
    selectionState.color = null
    selectionState.colorName = null
    selectionState.colorIcon = null
    selectedGiftId = -1L
    selectedItemId = -1L
    getGiftPanelViewModel()?.itemsLiveData?.value?.forEach { dh ->
      if (dh != null) {
        dh.sourceId = -1L
        dh.badgeImage = null
        dh.iconImage = null
      }
    }
  }

  /**
   * Does nothing without a panel view model or a grid-layout recycler view; the resolver lambda
   * reads selectedGiftId at call time, not at set time.
   */
  fun refreshGridLayout() {
    val viewModel = getGiftPanelViewModel() ?: return
    viewModel.giftPositionResolver = { selectedGiftId }
    // Id lists come from the loading snapshot when one applies, otherwise from the empty fields.
    val giftIds = getGiftIdTriple()
    val lockedIds = giftIds.first
    val pinnedIds = giftIds.second
    val hiddenIds = giftIds.third
    val rv = recyclerView
    val layoutManager = rv?.layoutManager
    val gridManager = layoutManager as? GridLayoutManager
    if (rv != null && gridManager != null) {
      // 2: launch with the default start mode
      CoroutineLauncher.launch(
          getLifecycleScope(),
          eventScope().plus(coroutineScope),
          null,
          GiftLayoutCoroutine(viewModel, rv, gridManager, this, lockedIds, pinnedIds, hiddenIds, null),
          2)
    }
  }

  /**
   * Example: a notice keyed "no3_booster_effect_notice" that BannerManager has not shown sets the
   * flag and shows the toast once; a null notice or any other key does nothing.
   */
  fun checkBoosterEffectNotice() {
    val channel = getGiftRootViewModel()?.dataChannel
    if (boosterNoticeShown) {
      BannerManager.isShown = true
    } else {
      val notice = boosterNotice
      val shouldShow =
          notice?.key == "no2_booster_effect_notice" ||
              notice?.key == "no3_booster_effect_notice"
      if (shouldShow && !BannerManager.isNoticeShown(channel)) {
        boosterNoticeShown = true
        BannerManager.isShown = true
        ToastHelper.showToast(
            ResourceUtils.getString(2131855801))
      }
    }
  }

  /**
   * forceFlag is set before the layout check, so it changes even when the method returns early for
   * other layout managers.
   */
  fun notifyVisibleGiftsShown() {
    GiftConfigHolder.instance.forceFlag = true
    val layoutMgr = recyclerView?.layoutManager
    if (layoutMgr !is OffsetGridLayoutManager) {
      return
    }
    val linearLayoutManager = layoutMgr as LinearLayoutManager? ?: return
    val startIdx = linearLayoutManager.findFirstVisibleItemPosition()
    val endIdx = linearLayoutManager.findLastVisibleItemPosition()
    // Example: visible positions 3 to 10 are scanned, and only items marked selected are refreshed
    // in the adapter.
    for (idx in startIdx..endIdx) {
      // The item list is re-read on every pass; a null list skips that index.
      val items = getGiftPanelViewModel()?.itemsLiveData?.value ?: continue
      val dh =
          ListUtils.getItem(idx, items)
      if (dh == null || !dh.selected) continue
      adapter?.refreshItem(recyclerView, idx)
    }
  }

  /**
   * The flags are set before slicing so that sliceGiftPages sees sort mode, loading and kept
   * selection.
   */
  fun sortGiftPanel() {
    Logger.i("giftpanelsort", "sortGiftPanel()")
    getGiftConfigHelper().trackAction("sort")
    isSortMode = true
    isLoading = true
    keepPreviousSelection = true
    sliceGiftPages(giftPages, false)
  }

  /**
   * The snapshot lists win only when the config is loading, has a snapshot and getSnapshot returns
   * non-null; otherwise the three field lists are returned.
   */
  fun getGiftIdTriple(): Triple<List<Long>, List<Long>, List<Long>> {
    val config = getGiftConfigHelper()
    val locked = lockedGiftIds
    val pinned = pinnedGiftIds
    val hidden = hiddenGiftIds
    if (!config.isLoadingState() || !config.hasSnapshot) {
      return Triple(locked, pinned, hidden)
    }
    val snapshot = config.getSnapshot() ?: return Triple(locked, pinned, hidden)
    return Triple(snapshot.lockedIds, snapshot.pinnedIds, snapshot.hiddenIds)
  }

  /**
   * Pushes the count, gift id and diamond values to the preload price subjects, in that order.
   */
  fun updatePreloadPrice() {
    val priceHelper = getPreloadPriceHelper()
    val pageType = getCurrentPageType()
    val giftId = getCurrentGiftId()
    // Page type 16 in the user's own room gives a count of 0; every other case uses the gift's
    // total diamonds.
    val diamondCount = if (pageType == 16) {
      val isSelfRoom = CurrentUserProvider.isSelfRoom()
      if (isSelfRoom) 0 else PreloadPriceHelper.getGiftTotalDiamonds(giftId)
    } else {
      PreloadPriceHelper.getGiftTotalDiamonds(giftId)
    }
    priceHelper.state.countSubject.onNext(diamondCount)
    val gift = GiftManager.instance().findGiftById(giftId)
    // An unknown gift id publishes 0 for both id and diamonds.
    if (gift != null) {
      priceHelper.state.idSubject.onNext(gift.id)
      priceHelper.state.diamondSubject.onNext(gift.diamondCount)
    } else {
      priceHelper.state.idSubject.onNext(0L)
      priceHelper.state.diamondSubject.onNext(0)
    }
  }

  fun isStateBusy(): Boolean = getGiftConfigHelper().isLoadingState()

  /**
   * Null when there is no edit preview or fragment; the observers in bindEvents use this as their
   * lifecycle.
   */
  override fun getLifecycle(): Lifecycle? = editPreviewApi?.fragment?.lifecycle

  /**
   * Falls back to page type 1 when the view model or its mode value is absent.
   */
  fun getCurrentPageType(): Int {
    return getGiftPanelViewModel()?.panelModeLiveData?.value ?: 1
  }

  /**
   * Builds the factory from the application context, so the cast requires that context to be an
   * Application.
   */
  override fun getDefaultViewModelFactory(): ViewModelProvider.Factory {
    return ViewModelProvider.AndroidViewModelFactory.getInstance(ContextUtils.getApplicationContext(context) as Application)
  }
}
