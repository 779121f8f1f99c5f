/*
 * Drives a gift panel's grid: it inserts expandable sections into the gift list and scrolls to
 * them, plays combo animations over a tapped gift, and routes a gift tap to the favourites dialog,
 * a scroll-then-send flow, or a direct send. Every send bumps a session counter whose new value
 * travels with that send into finishGiftSend or the scroller. Realtime gift inserts go through a
 * helper whose pending flag makes later requests return early while an insert is in flight.
 * Analytics events are built by hand at the points where a section is entered or shown.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.android.livesdk.CampaignProgressChannel
import com.bytedance.android.livesdk.gift.base.business.dialog.v2.favorite.GiftFavoriteDialogFragment
import com.bytedance.android.livesdk.gift.base.platform.core.manager.GiftManager
import com.bytedance.android.livesdk.gift.model.GiftPage
import com.bytedance.android.livesdk.model.Gift
import com.bytedance.android.livesdk.ui.framework.DialogLeaf
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.bpea.transmit.hook.HandlerHook
import java.util.LinkedList
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.jvm.internal.Ref

class PurchaseFragmentPresenter : DialogLeaf(), GiftPanelController3, CountDownReceiver, DialogHost2 {
  var recyclerView: GiftRecyclerView? = null
  var comboView: AnimationView? = null
  var anchorView: View? = null
  /**
   * Gate for playGiftAnimation; while false, taps never set anchorView or show a combo.
   */
  var comboEnabled: Boolean = false
  var hasShown: Boolean = false
  /**
   * Must be assigned before sendGift reaches its non-favourite-page branch, which loops over it;
   * reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var giftPages: ArrayList<GiftPage>
  lateinit var listeners: CopyOnWriteArraySet<Double>
  val cacheStore: LazyValue<*>
  val mainHandler: MainThreadHandler
  var active: Boolean = false

  /**
   * Inserts the section's items below the tapped gift and smooth-scrolls to them. It bails out
   * early when the panel can't show, when this section already reports a positive last time, when
   * there is no adapter or item list, or when the tapped row has no SpanLayoutParams.
   */
  override fun enqueueGift(section: GiftPanelSection, position: Int, giftId: Long, item: GiftItem2<out GiftContent>) {
    val controller = this.getGiftRecyclerState()
    if (!controller.canShow.invoke()) {
      return
    }
    when (section) {
      GiftPanelSection.GIFT_SERIES -> {
        // The entrance event is reported before any early return below, so it fires even when no
        // insertion follows.
        if (GiftConfigHolder.holder.displayMode == 1) {
          val tracker = GiftSendTracker.instance
          val giftPosition = position.toString()
          val extra = ExposureExtra(true, giftCount = item.getSeriesGiftCount())
          val currentUserId = UserService.getInstance().user().getCurrentUserId()
          val event = EventFactory.create("livesdk_gift_panel_container_entrance")
          event.addCommonParams()
          event.put("click", "action_type")
          event.put(giftId, "gift_id")
          event.put(giftPosition, "gift_position")
          event.putAll(extra.toMap())
          event.put(tracker.enterFrom ?: "icon", "gift_enter_from")
          event.put(currentUserId, "user_id")
          event.put(if (GiftSendTracker.isFavoriteSend()) "1" else "0", GiftSendTracker.favoriteSendKey)
          event.put(if (GiftStateHolderSingleton.holder.firstScreen) "first_screen" else "other_screen", "is_first_screen")
          event.report()
        }
      }
      GiftPanelSection.MINUTE_GAME -> {}
    }
    // Stops a second insertion for a section that already has a recorded time.
    if (controller.getLastTime(section) > 0L) {
      return
    }
    val rv = controller.recyclerView
    // Makes sure an item animator exists before items are inserted. The assignment only happens
    // when the recycler itself is non-null.
    if (rv == null || rv.itemAnimator == null) {
      val rv2 = controller.recyclerView
      if (rv2 != null) {
        rv2.itemAnimator = GiftItemAnimator()
      }
    }
    val adapter = controller.adapter ?: return
    val list = adapter.items ?: return
    // findViewHolderForAdapterPosition returns null for a row that isn't laid out, so an
    // off-screen position also ends the call here.
    val layoutParams = controller.recyclerView?.findViewHolderForAdapterPosition(position)?.itemView?.layoutParams
    if (layoutParams !is SpanLayoutParams) {
      return
    }
    // The tapped cell's column is passed to the scroll callback so the inserted block can be
    // aligned with it.
    val spanIndex = layoutParams.spanIndex
    val insertResult = SectionInserter.insert(section, position, giftId, item, list, controller.columnCount)
    val insertedItems = insertResult.insertedItems
    if (section == GiftPanelSection.GIFT_SERIES && giftId > 0L) {
      val now = Clock2.now()
      val dataChannel = controller.dataChannel
      val campaignProgresses = listOfNotNull(
        dataChannel?.get(CampaignProgressChannel::class.java),
        GiftManager.instance().giftListResult?.giftsInfo?.giftCampaignProgress
      )
      // The data channel's progress is tried first and the GiftManager result only if that yields
      // no match, so the channel wins when both have one.
      val activityProgress = campaignProgresses.firstNotNullOfOrNull {
        CampaignUrlBuilder.findActivityProgress(it, giftId, now)
      }
      if (activityProgress != null) {
        val activityEndTime = activityProgress.activityEndTime
        // Only the first inserted CampaignItem gets the activity end time; any others keep theirs.
        val firstOrNull = insertedItems.filterIsInstance<CampaignItem>().firstOrNull()
        if (firstOrNull != null) {
          firstOrNull.endTime = activityEndTime
        }
      }
    }
    controller.lastGiftTimes.put(section, giftId)
    // Finishes running item animations before the smooth scroll starts, so the scroll doesn't
    // begin from positions that are still moving.
    controller.recyclerView?.itemAnimator?.endAnimations()
    val layoutManager = controller.recyclerView?.layoutManager
    if (layoutManager is GridLayoutManager) {
      controller.lastGiftTimes.put(section, giftId)
      // Integer division truncates toward zero. With 9 inserted items and 4 columns this gives 7/4
      // + 1 = 2 rows; with 1 item it gives -1/4 + 1 = 1 row.
      val rowCount = (insertResult.insertedItems.size - 2) / controller.columnCount + 1
      val scroller = GiftRecentRecordStore(
        rowCount,
        controller.context,
        GiftScrollCallback(controller, section, spanIndex, insertResult, 0)
      )
      scroller.setTargetPosition(position)
      layoutManager.startSmoothScroll(scroller)
      // The show event is sent only for GIFT_SERIES and only once the scroll has started.
      when (section) {
        GiftPanelSection.GIFT_SERIES -> {
          val tracker = GiftSendTracker.instance
          val giftPosition = position.toString()
          val giftIdSet = GiftIdSetFormatter.format(item, section).toString()
          val extra = ExposureExtra(true, giftCount = item.getSeriesGiftCount())
          val currentUserId = UserService.getInstance().user().getCurrentUserId()
          val event = EventFactory.create("livesdk_gift_panel_container_show")
          event.addCommonParams()
          event.put("click", "action_type")
          event.put(giftId, "gift_id")
          event.put(giftPosition, "gift_position")
          event.put(giftIdSet, "gift_id_set")
          event.putAll(extra.toMap())
          event.put(tracker.enterFrom ?: "icon", "gift_enter_from")
          event.put(currentUserId, "user_id")
          event.put(if (GiftSendTracker.isFavoriteSend()) "1" else "0", GiftSendTracker.favoriteSendKey)
          event.put(if (GiftStateHolderSingleton.holder.firstScreen) "first_screen" else "other_screen", "is_first_screen")
          event.report()
        }
        GiftPanelSection.MINUTE_GAME -> {}
      }
    }
  }

  /**
   * Shows the combo animation at the tapped view's x and y. The user id is 0 when there is no
   * current user.
   */
  override fun playGiftAnimation(position: Int, giftId: Long, view: View, callback: ComboEndCallback?) {
    if (!this.comboEnabled) {
      return
    }
    this.anchorView = view
    val animationView = this.comboView
    if (animationView != null) {
      val currentUser = CurrentUserProvider3.currentUser()
      GiftViewUtils.showCombo(
        animationView,
        giftId,
        if (currentUser != null) currentUser.getId() else 0L,
        view.getX(),
        view.getY(),
        position,
        false,
        ComboDismissCallback(giftId, this),
        callback
      )
    }
    // This log runs even when comboView is null and nothing was shown.
    Logger13.debug("GiftPanelCombo", "showCombo " + this.comboView)
  }

  /**
   * The sequence is taken before any branch, so filtered or locked gifts still use up a counter
   * value.
   */
  override fun sendGift(position: Int, giftId: Long, item: GiftItem2<out GiftContent>, onSent: () -> Unit) {
    val session = this.getGiftSession()
    val sendSequence = session.sessionCounter + 1L
    session.sessionCounter = sendSequence
    GiftStatReporter.recordItem(item)
    val idString = item.getIdString()
    // These Ref holders are shared with finishGiftSend and GiftSelectScroller, so changes made
    // inside those calls are seen by everyone holding the same reference.
    val booleanRef = Ref.BooleanRef()
    val giftLongValue = Ref.BooleanRef()
    giftLongValue.element = true
    // Opens the favourites dialog instead of sending. An existing fragment under the tag is reused
    // and shown only if it is neither visible nor added; otherwise a new one is created and shown
    // at once.
    if (item is CartItemKindOne) {
      val manager = this.getGiftRootViewModel()?.dataChannel?.get(FragmentKey::class.java) as FragmentManager?
      if (this.isFavouritePage(this.getCurrentPageType())) {
        val pageProvider = this.getGiftPageProvider()
        val panelItems = this.getGiftPanelViewModel()?.itemsLiveData?.value
        val dataChannel = this.getGiftRootViewModel()?.dataChannel
        // Only the first page whose pageType is 18 is used; if there is none, no dialog is opened.
        val giftPage = pageProvider.pagesProvider.invoke().firstOrNull { it.pageType == 18 }
        if (giftPage != null) {
          val collectionList = ItemDiffUtil.diff(panelItems, giftPage.favouriteGifts ?: emptyList())
          if (manager != null) {
            val existing = manager.findFragmentByTag("GiftFavoriteDialogFragment")
            if (existing != null) {
              Logger13.info("MusicGiftPanelTab", "favoriteFragment status " + existing.isDetached() + ", " + existing.isAdded())
              if (existing is GiftFavoriteDialogFragment) {
                if (!existing.isVisible() && !existing.isAdded()) {
                  existing.showNow(manager, "GiftFavoriteDialogFragment")
                }
              }
            } else {
              val favouriteGifts = giftPage.favouriteGifts
              GiftFavoriteDialogFragment.Companion.create(
                collectionList.first,
                collectionList.second,
                giftPage.useBackfillSpecialText,
                false,
                favouriteGifts != null && !favouriteGifts.isEmpty(),
                dataChannel,
                pageProvider.configProvider.invoke(),
                GiftType2.MUSIC_GIFT
              ).showNow(manager, "GiftFavoriteDialogFragment")
              Logger13.info("MusicGiftPanelTab", manager.findFragmentByTag("GiftFavoriteDialogFragment").toString())
            }
          }
        }
      } else {
        var favouriteList: List<Gift> = emptyList()
        var useBackfillSpecialText = false
        var hasFrequentlyUsed = false
        var hasFavourite = false
        // Every page with pageType 1 overwrites the four values, so the last such page wins. With
        // no match they stay empty and false.
        for (giftPage in this.giftPages) {
          if (giftPage.pageType == 1) {
            val favouriteGifts = giftPage.favouriteGifts
            favouriteList = favouriteGifts ?: emptyList()
            useBackfillSpecialText = giftPage.useBackfillSpecialText
            hasFavourite = favouriteGifts != null && !favouriteGifts.isEmpty()
            val frequentlyUsedGifts = giftPage.frequentlyUsedGifts
            hasFrequentlyUsed = frequentlyUsedGifts != null && !frequentlyUsedGifts.isEmpty()
          }
        }
        val panelItems = this.getGiftPanelViewModel()?.itemsLiveData?.value
        val collectionList = ItemDiffUtil.diff(panelItems, favouriteList)
        val first = collectionList.first
        val second = collectionList.second
        var favoriteFragment: Fragment? = null
        if (manager != null) {
          val existing = manager.findFragmentByTag("GiftFavoriteDialogFragment")
          if (existing != null) {
            Logger13.info("favoritegift", "favoriteFragment status " + existing.isDetached() + ", " + existing.isAdded())
            if (existing is GiftFavoriteDialogFragment) {
              if (!existing.isVisible() && !existing.isAdded()) {
                existing.showNow(manager, "GiftFavoriteDialogFragment")
              }
            }
            favoriteFragment = manager.findFragmentByTag("GiftFavoriteDialogFragment")
          } else {
            val dataChannel = this.getGiftRootViewModel()?.dataChannel
            GiftFavoriteDialogFragment.Companion
              .create(first, second, useBackfillSpecialText, hasFrequentlyUsed, hasFavourite, dataChannel, this.getGiftPanelConfig(), GiftType2.GIFT)
              .showNow(manager, "GiftFavoriteDialogFragment")
            favoriteFragment = manager.findFragmentByTag("GiftFavoriteDialogFragment")
          }
        }
        Logger13.info("favoritegift", favoriteFragment.toString())
      }
      val pageType = this.getCurrentPageType()
      // On a page of type 18 the dialog is opened but no send is finished.
      if (pageType != 18) {
        finishGiftSend(booleanRef, this, item, sendSequence, onSent)
      }
      return
    }
    if (item is CampaignItem) {
      finishGiftSend(booleanRef, this, item, sendSequence, onSent)
      return
    }
    // Resets the combo animation for any item that isn't plain before the later checks run.
    if (!item.isPlain) {
      val animationView = this.comboView
      if (animationView != null) {
        GiftViewUtils.resetCombo(animationView, true)
      }
    }
    this.checkBoosterEffectNotice()
    // A filtered item shows a toast and returns without finishing the send.
    if (this.getGiftFilter().isFiltered(item)) {
      ToastUtils.showToast(ResourceUtils.getString(2131837698))
      return
    }
    // && binds tighter than ||, so an item that doesn't require showing always takes the scroll
    // path, even if it is locked or already contained.
    if (!item.isLocked() && !GiftLockChecker.isLockedGift(item) && !this.containsGift(item) || !item.showRequired) {
      val intRef = Ref.IntRef()
      // Stores the tap time in GiftCounter before the scroll begins.
      GiftCounter.lastClickTime = SystemClock.uptimeMillis()
      val scroller = GiftSelectScroller(
        this,
        item,
        position,
        intRef,
        idString,
        giftLongValue,
        giftId,
        onSent,
        booleanRef,
        sendSequence,
        this.context
      )
      val layoutManager = this.recyclerView?.layoutManager
      if (layoutManager is GridLayoutManager) {
        val controller = this.getGiftRecyclerState()
        // indexOfLast and indexOfFirst give -1 when there is no match, and the elvis gives -1 when
        // there is no adapter or list.
        val headerIndex = controller.adapter?.items?.indexOfLast { it?.headerInfo != null } ?: -1
        val campaignIndex = controller.adapter?.items?.indexOfFirst { it is CampaignItem } ?: -1
        var targetPosition = position
        val gridLayoutManager = controller.recyclerView?.layoutManager
        if (gridLayoutManager is GridLayoutManager) {
          val firstVisible = gridLayoutManager.findFirstCompletelyVisibleItemPosition()
          val lastVisible = gridLayoutManager.findLastCompletelyVisibleItemPosition()
          // Scroll a bit less when both the header row and the campaign row are fully on screen.
          if (targetPosition > headerIndex && firstVisible <= headerIndex && headerIndex <= lastVisible &&
            firstVisible <= campaignIndex && campaignIndex <= lastVisible
          ) {
            targetPosition -= 4
          }
        }
        // Clamps to 0 because the -4 adjustment can push a small position below zero.
        scroller.setTargetPosition(if (targetPosition < 0) 0 else targetPosition)
        layoutManager.startSmoothScroll(scroller)
      }
      // The send is left to the scroller, which gets the same refs, sequence and onSent.
      return
    }
    finishGiftSend(booleanRef, this, item, sendSequence, onSent)
  }

  /**
   * Takes a realtime insert request through the helper. A request that arrives while pending is
   * true is dropped.
   */
  fun insertRealtimeGifts(requestId: Long, items: LinkedList<GiftItem2<out GiftContent>>, giftIds: List<Long>, positions: List<Int>) {
    val helperVar = this.getHelper()
    if (helperVar.pending) {
      return
    }
    // When requests aren't allowed yet, the request is only deferred, with mode 1, and nothing is
    // inserted now.
    if (!helperVar.isRealTimeRequestAllowed()) {
      helperVar.pending = true
      val poster = helperVar.deferredPoster
      val callback = RealtimeInsertCallback(helperVar, requestId, 1)
      poster.postDeferred(poster.pendingKey, callback)
      return
    }
    // The request controller is told about the insert only when there are ids or positions to
    // apply.
    if (!giftIds.isEmpty() || !positions.isEmpty()) {
      helperVar.requestController.enqueue("realtime_insert")
    }
    (helperVar.pendingIds as ArrayList<Long>).addAll(giftIds)
    // Pending is set before posting the deferred callback and inserting, so any call that comes in
    // meanwhile returns at the first check.
    helperVar.pending = true
    val poster = helperVar.deferredPoster
    val callback = RealtimeInsertCallback(helperVar, requestId, 2)
    poster.postDeferred(poster.pendingKey, callback)
    // Positions go to the panel, while giftIds are only added to pendingIds.
    helperVar.panel.insertRealtime(requestId, items, positions)
    val recycler = helperVar.panel.getRecycler()
    // Without a recycler, the mode-2 runnable is never posted.
    if (recycler != null) {
      HandlerHook.viewPost(recycler, RealtimeRunnable(helperVar, requestId, 2))
    }
    if (!giftIds.isEmpty()) {
    }
  }
}
