/*
 * Shows one hot comment from a live room's preview data as an overlay on a feed live preview, and
 * reports its show and click events. Visibility is gated by hideReasons, a bit mask that observers
 * of the feed, bottom-card and player view models set and clear. canShowPreview combines that mask
 * with the current comment and a sibling view's visibility. onLoad decides whether the room is
 * supported and wires those observers, updatePreview picks the first comment and sets the layout
 * by its item type, and a click reports the event and then asks the feed view model to enter the
 * room.
 */
package com.ss.android.ugc.aweme.feed.adapter.widget.hotcomment

import android.os.Looper
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.ui.AutoScrollView
import app.ui.ClassRefs
import app.ui.CommentTextRenderer
import app.ui.DimenUtils
import app.ui.EventFactory
import app.ui.GestureViewTags
import app.ui.HotCommentHelper
import app.ui.LazyFactory2
import app.ui.LazyValue
import app.ui.ListUtils
import app.ui.LiveConfig
import app.ui.ResourceUtils
import app.ui.StringUtils
import app.ui.ThemeHolder
import app.ui.ViewStyle
import app.ui.ViewUtils
import app.ui.ViewVisibility
import app.ui.WidgetScope
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.ies.sdk.widgets.WidgetWithoutSyncConfig
import com.bytedance.ies.sdk.widgets.getDefaultViewModelProviderFactoryProducer
import com.bytedance.ies.sdk.widgets.provideViewModelDelegate
import com.ss.android.ugc.aweme.feed.adapter.baseviewmodel.LiveWatchPreviewWidget
import com.ss.android.ugc.aweme.feed.adapter.viewholdervm.FeedLiveViewHolderVM
import com.ss.android.ugc.aweme.feed.adapter.widget.bottom.LivePreviewBottomCardVM
import com.ss.android.ugc.aweme.feed.adapter.widget.player.LivePreviewPlayerVM
import com.ss.android.ugc.aweme.feed.model.live.PreviewCommentItem
import com.ss.android.ugc.aweme.follow.presenter.RoomStruct
import online.lihon.tiktok.R

class PreviewHotCommentWidget : LiveWatchPreviewWidget() {

  companion object {
    @JvmField
    val helper = HotCommentHelper()
  }

  override fun getLayoutId(): Int = R.layout.dlo

  /**
   * Holds the first comment of the room's preview list. updatePreview sets it and clearPreview
   * clears it; while it is null the comment cannot be shown or reported.
   */
  private var currentItem: PreviewCommentItem? = null

  // Bit flags; while any is set the preview stays hidden. Bit 1 marks a room without preview data.
  private var hideReasons: Int = 0

  private var visibilityChanged: Boolean = false

  private var isPreviewShown = false

  private var isContentReady = false

  /**
   * True from construction and again after each onUnbind; the first onWidgetPause after that
   * clears it.
   */
  private var isFirstLoad: Boolean = true

  /**
   * Each of the three delegates resolves a view model scoped to this widget, keyed by its class's
   * string form. Every use casts the value and null-checks it.
   */
  private val playerVmDelegate: LazyValue = ClassRefs.of(LivePreviewPlayerVM::class.java).let { vmClass ->
    provideViewModelDelegate(
      this,
      vmClass,
      WidgetScope.WIDGET,
      { vmClass.toString() },
      getDefaultViewModelProviderFactoryProducer(this),
      WidgetWithoutSyncConfig.initVmWithoutSync,
    )
  }

  private val feedVmDelegate: LazyValue = ClassRefs.of(FeedLiveViewHolderVM::class.java).let { vmClass ->
    provideViewModelDelegate(
      this,
      vmClass,
      WidgetScope.WIDGET,
      { vmClass.toString() },
      getDefaultViewModelProviderFactoryProducer(this),
      WidgetWithoutSyncConfig.initVmWithoutSync,
    )
  }

  private val bottomCardVmDelegate: LazyValue = ClassRefs.of(LivePreviewBottomCardVM::class.java).let { vmClass ->
    provideViewModelDelegate(
      this,
      vmClass,
      WidgetScope.WIDGET,
      { vmClass.toString() },
      getDefaultViewModelProviderFactoryProducer(this),
      WidgetWithoutSyncConfig.initVmWithoutSync,
    )
  }

  /**
   * Bound to the main looper. Each removeCallbacksAndMessages(null) call here drops all of its
   * pending callbacks and messages at once.
   */
  private val handler: BPEAHandler = BPEAHandler(Looper.getMainLooper())

  /**
   * Both the widget root and the hot comment container send clicks to onCommentClick, so a tap on
   * either one reports a click and enters the room.
   */
  override fun onInit(os: Array<out Any?>) {
    view?.let {
      ViewUtils.setOnClick({ onCommentClick() }, it)
    }
    GestureViewTags.setGestureTag(hotCommentView.value as View?, ThemeHolder.current.value as ViewStyle)
    (hotCommentView.value as View?)?.let {
      ViewUtils.setOnClick({ onCommentClick() }, it)
    }
  }

  override fun onLoad(os: Array<out Any?>) {
    super.onLoad(os)
    // For supported preview data, all hide bits are cleared and listeners are attached. Otherwise
    // bit 1 stays set, and canShowPreview returns false until a later onLoad succeeds.
    if (helper.isSupported(getPreviewData())) {
      hideReasons = 0
      // Each hide bit has its own set and clear source. Bit 2 is set on entering the room and
      // cleared on scroll end, bit 4 covers the bottom card transition, and bit 8 covers the time
      // the card is shown.
      if (LiveConfig.isLinkageEnabled()) {
        (feedVmDelegate.value as FeedLiveViewHolderVM?)?.enterLiveRoomEvent?.observe(this) {
          this.addHideReason(2)
        }
        (bottomCardVmDelegate.value as LivePreviewBottomCardVM?)?.transitionStartEvent?.observe(this) {
          this.addHideReason(4)
        }
        (feedVmDelegate.value as FeedLiveViewHolderVM?)?.transitionEndEvent?.observe(this) {
          this.removeHideReason(4)
        }
        (bottomCardVmDelegate.value as LivePreviewBottomCardVM?)?.cardShowEvent?.observe(this) {
          this.addHideReason(8)
        }
        (feedVmDelegate.value as FeedLiveViewHolderVM?)?.scrollEndEvent?.observe(this) {
          this.removeHideReason(2)
        }
        (bottomCardVmDelegate.value as LivePreviewBottomCardVM?)?.cardHideEvent?.observe(this) {
          this.removeHideReason(8)
        }
      }
      (playerVmDelegate.value as LivePreviewPlayerVM?)?.playStateEvent?.observe(this, playerObserver)
      // Preview style 1 collapses the content view to zero height with no top margin, so the
      // widget takes no space.
      if (LiveConfig.previewStyle() == 1) {
        val lp = contentView.layoutParams as ViewGroup.MarginLayoutParams
        lp.height = 0
        lp.topMargin = 0
        ViewUtils.applyLayoutParams(contentView, lp)
      }
      return
    }
    hideReasons = 1
  }

  override fun onUnload() {
  }

  private val playerObserver = Observer<Any?> {
    if (canShowPreview()) {
      show()
    }
  }

  /**
   * Drops pending handler work and stops auto-scroll, so nothing from the previous item runs after
   * unbinding. isFirstLoad is set again for the next bind.
   */
  override fun onUnbind(index: Int) {
    isActive = false
    isFirstLoad = true
    handler.removeCallbacksAndMessages(null)
    getScrollView().stopScroll()
  }

  override fun onWidgetPause() {
    if (isFirstLoad) {
      isFirstLoad = false
    }
  }

  override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    super.onStateChanged(source, event)
  }

  override fun clearPreview() {
    // Clearing the item before hiding makes canShowPreview fail until updatePreview sets a new
    // one.
    currentItem = null
    hide()
  }

  /**
   * Each view field below is looked up in contentView by id through LazyFactory2 and cast where it
   * is used.
   */
  private val titleView = LazyFactory2.create {
    contentView.findViewById<TextView>(R.id.hot_comment_title)
  }

  private val descriptionView = LazyFactory2.create {
    contentView.findViewById<View>(R.id.hot_comment_desc)
  }

  private val actionView = LazyFactory2.create {
    contentView.findViewById<View>(R.id.hot_comment_action)
  }

  private val subtitleView = LazyFactory2.create {
    contentView.findViewById<TextView>(R.id.hot_comment_text)
  }

  private val scrollContainer = LazyFactory2.create {
    contentView.findViewById<AutoScrollView>(R.id.hot_comment_scroll)
  }

  private val iconView = LazyFactory2.create {
    contentView.findViewById<View>(R.id.hot_comment_icon)
  }

  private val tagView = LazyFactory2.create {
    contentView.findViewById<View>(R.id.hot_comment_tag)
  }

  private val hotCommentView = LazyFactory2.create {
    contentView.findViewById<View>(R.id.hot_comment_container)
  }

  override fun updatePreview() {
    if (helper.isSupported(getPreviewData())) {
      // Only the head of commentList is used. A null room, info or list leaves head null, which
      // blocks showing.
      val head = getPreviewData()?.room?.previewCommentInfo?.commentList?.let { ListUtils.firstItem(it) }
      val title = getPreviewData()?.room?.previewCommentInfo?.title
      // The title is replaced only when it has text, so an empty title keeps whatever the title
      // view already shows.
      if (StringUtils.hasText(title) && title != null) {
        (titleView.value as TextView).text = title
      }
      // The renderer gets the raw content, or an empty string when head or its content is null. It
      // writes its result to the subtitle through the callback.
      CommentTextRenderer.render(
        SpannableStringBuilder(head?.content.orEmpty()),
        context.resources,
        this,
        { text -> (subtitleView.value as TextView).text = text },
      )
      (subtitleView.value as TextView).text = ""
      currentItem = head

      // Writing the item back onto the room makes the chosen comment available to other code that
      // reads the same room.
      getPreviewData()?.room?.commentItem = currentItem
      // A null itemType leaves the title row and the icon margin unchanged.
      currentItem?.itemType?.let {
        // Item types 0 and 1 switch the title row and shift the icon by 4dp.
        if (it == 0||it == 1) {
          ViewVisibility.gone(titleView.value as View?)
          ViewVisibility.gone(descriptionView.value as View?)
          ViewVisibility.gone(actionView.value as View?)
          val it4 = iconView.value as View
          val lp = it4.layoutParams as ViewGroup.MarginLayoutParams
          lp.marginStart = DimenUtils.toIntPx(ResourceUtils.dpToPx(4))
          ViewUtils.applyLayoutParams(it4, lp)
          // This return exits updatePreview, not only the let block.
          return
        }
        // Any other item type shows the title row again and resets the icon margin to 0, which
        // undoes a 4dp shift left by a previously bound item.
        ViewVisibility.visible(titleView.value as View?)
        ViewVisibility.visible(descriptionView.value as View?)
        ViewVisibility.visible(actionView.value as View?)
        val it5 = iconView.value as View
        val lp = it5.layoutParams as ViewGroup.MarginLayoutParams
        lp.marginStart = 0
        ViewUtils.applyLayoutParams(it5, lp)
      }
    }
  }

  override fun onVisibilityChanged(visibility: Int) {
    super.onVisibilityChanged(visibility)
    visibilityChanged = true
    // Only a showing widget reacts. Without ready content it reports a show event; with ready
    // content not yet shown it restarts the scroll.
    if (isShowing) {
      if (!isContentReady) {
        reportPreviewEvent(true)
      }
      if (!isPreviewShown && isContentReady) {
        resetScroll()
      }
    }
  }

  // 上报事件
  fun reportPreviewEvent(isShow: Boolean) {
    // Nothing is reported without a current item. The event carries the room, anchor, comment id,
    // the action (show or click) and a row position derived from the preview style.
    val item = currentItem ?: return
    EventFactory.create("livesdk_cmt_interact_msg_preview_info").apply {
      withDataChannel(dataChannel)
      anchorId(getPreviewData()?.room?.ownerUserId)
      roomId(getPreviewData()?.room?.id)
      getPreviewData()?.room?.let {
        streamType(RoomStruct.getStreamType(it).logStreamingType)
      }
      param(item.id, "comment_id")
      param(if (isShow) "show" else "click", "action_type")
      param(getPreviewData()?.room?.watchDayCntLayer ?: 0L, "user_activity")
      // Example: preview style 4 or 5 gives second_row, while style 1 gives third_row.
      param(if (LiveConfig.previewStyle() == 4 || LiveConfig.previewStyle() == 5) "second_row" else "third_row", "msg_position")
      param(currentItem?.contentType, "msg_type")
    }.send()
  }

  fun canShowPreview(): Boolean {
    // Any set hide bit blocks showing; for example, hideReasons is 8 while the bottom card is
    // shown.
    if (hideReasons != 0) {
      return false
    }
    val item = currentItem
    if (item == null) {
      return false
    }
    val content = item.content
    if (content == null || !StringUtils.hasText(content)) {
      return false
    }
    // With linkage on, a visible sibling view with id t7q under the same parent also blocks
    // showing.
    if (LiveConfig.isLinkageEnabled()) {
      val parent = contentView?.parent as? ViewGroup
      if (parent != null && (parent.findViewById<View>(R.id.t7q))?.visibility == View.VISIBLE) {
        return false
      }
    }
    return true
  }

  /**
   * Clears the subtitle and scrolls the text and the icon back to the origin. isPreviewShown
   * becomes true only when the runnable queued on the scroll view runs.
   */
  fun resetScroll() {
    (subtitleView.value as TextView).text = ""
    getScrollView().scrollTo(0, 0)
    (iconView.value as View).scrollTo(0, 0)
    HandlerHook.viewPost(getScrollView(), Runnable { isPreviewShown = true })
  }

  fun onCommentClick() {
    // The click event is attempted before the null check; reportPreviewEvent itself returns early
    // when the item is null.
    reportPreviewEvent(false)
    val item = currentItem ?: return
    (feedVmDelegate.value as FeedLiveViewHolderVM?)?.enterLiveRoom(
      false,
      context,
      "normal",
      false,
      false,
      false,
      when(item.itemType){
        // Item type 0 passes 20 and type 1 passes 19 in this argument position; every other type
        // passes 0.
        0-> 20
        1-> 19
        else-> 0
      },
      null,
      false,
      0
    )
  }

  fun getScrollView(): AutoScrollView = scrollContainer.value as AutoScrollView

  fun addHideReason(reason: Int) {
    // OR adds the bit without touching the others. If the widget is showing, it hides and cancels
    // pending work and scrolling.
    hideReasons = hideReasons or reason
    if (isShowing) {
      hide()
      handler.removeCallbacksAndMessages(null)
      getScrollView().stopScroll()
    }
  }

  fun removeHideReason(reason: Int) {
    // Clearing one bit can leave others set. For example, hideReasons 10 (bits 2 and 8) with bit 2
    // removed leaves 8, so canShowPreview stays false and show is skipped.
    hideReasons = hideReasons and reason.inv()
    if (canShowPreview()) {
      show()
    }
  }

  /**
   * Resets the per-show flags so the next visibility change treats the content as new, then stops
   * handler work and scrolling.
   */
  override fun resetState() {
    super.resetState()
    visibilityChanged = false
    isPreviewShown = false
    isContentReady = false
    handler.removeCallbacksAndMessages(null)
    getScrollView().stopScroll()
  }

}
