/*
 * Manages a search answer card that starts height-capped, grows to its full content when see-more
 * is clicked, and shrinks back to the cap through an animated collapse. While the grown card runs
 * far past the bottom of the screen, it also drives a floating button. Two flags, expanded and
 * collapsed, hold the card state: setExpandedState switches them as a pair, while prepareForBind
 * and expandCard reset both. Each state change measures the content and passes that height to
 * updateFloatingState, which may attach a scroll listener so that updateFloatingVisibility
 * re-checks the overflow as the list moves. Scroll, layout and attach listeners are kept in fields
 * so each is added once, and the clear helpers remove them on rebind, on collapse and in LJJI.
 */
package com.ss.android.ugc.aweme.search.pages.result.pov.ui.expand

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.search.arch.v2.services.SearchServiceCenter
import com.ss.android.ugc.aweme.search.common.utils.SAFHelper
import com.ss.android.ugc.aweme.search.pages.result.pov.ui.SearchPovCardAssem
import kotlin.jvm.internal.AwS560S0100000_26_I1
import shared.AbilityLocator
import app.ui.AnswerExpandState
import app.ui.AssemContext3
import shared.AssemEventBinder
import shared.AssemScopes
import shared.AssemVmLazies
import shared.AttachListener
import app.ui.ButtonClickEventProperty
import app.ui.CardListener2
import shared.CardStateListener
import app.ui.CardType3
import shared.CollapseEndCallback
import shared.CollapseRunnable
import shared.ContextProvider
import shared.DensityUtils
import shared.DimensionUtils
import shared.EventHandler
import app.ui.ExpandableLayout
import shared.ExperimentFlagA
import shared.ExperimentFlagB
import shared.FavorFeedbackCard
import shared.FloatingFlag
import shared.FloatingScrollListener
import shared.FloatingVmProvider
import shared.FragmentFinder
import shared.LayoutChangeListener
import shared.ListItem
import shared.PreviewIndexConfig
import shared.ReadMoreFlag
import shared.ReusedItemWrapper
import shared.SearchContext2
import app.ui.SearchLogUtils
import app.ui.SearchSessionHolder
import shared.ViewLayoutUtils
import shared.ViewReleaseUtil
import shared.ViewUtils
import shared.ViewUtils2
import shared.VmClassFactory
import shared.VmInitializers
import shared.VmStoreOwners
import tasks.CollapseResetRunnable
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * Registers itself under ITop1AnswerExpandAbility so other assems can query isExpanded; the Int
 * constructor argument is ignored, and the no-arg constructor passes 0.
 */
open class Top1AnswerExpandCardAssem(@Suppress("UNUSED_PARAMETER") unused: Int) :
  SearchPovCardAssem(CardType3.ANSWER_EXPAND_CARD),
  ITop1AnswerExpandAbility {

  constructor() : this(0)

  // Minimum overflow below the visible screen before the floating button is shown
  val density = DensityUtils.toPx(DimensionUtils.dp(30))

  /**
   * Lazily created view model, keyed by this assem and its class; this class sets its
   * floating-expanded flag, and onViewCreated subscribes to its button-click events.
   */
  val top1ExpandFloatingVM: Top1ExpandFloatingVM by Top1ExpandFloatingVM::class.let { vmClass ->
    AssemVmLazies.create(
        this,
        AssemVmLazies.keyOf(this, vmClass),
        SAFHelper.assemScope(),
        VmStoreOwners.DEFAULT,
        VmClassFactory(vmClass),
        VmInitializers.DEFAULT,
        null,
        true
    )
  }

  val copyHelperLazy = lazy(FloatingVmProvider(this))

  val expandContextLazy = lazy(ContextProvider(this))

  /**
   * Set only by bindAnswerState; nothing in this class invokes it.
   */
  var expandStateListener: ((Float) -> Unit)? = null

  @Suppress("UNCHECKED_CAST")
  fun bindAnswerState(listener: AnswerExpandState) {
    expandStateListener = listener as (Float) -> Unit
  }

  /**
   * Non-null only while the card qualifies for the floating button; null means no listener is
   * attached to the parent RecyclerView.
   */
  var scrollListener: RecyclerView.OnScrollListener? = null
  var attachListener: View.OnAttachStateChangeListener? = null

  var layoutListener: View.OnLayoutChangeListener? = null

  /**
   * True when the last measured content height exceeded 1.15 screen heights; reset to false
   * whenever the scroll listener is cleared.
   */
  var floatingVisible = false

  /**
   * Last content height given to updateFloatingState; updateFloatingVisibility adds it to the
   * card's window top to estimate the card bottom, and expandCard uses it as the start height when
   * positive.
   */
  var scrollOffset = 0

  var layoutListening = false
  /**
   * Both false means the initial capped preview; setExpandedState always leaves exactly one of
   * them true.
   */
  var expanded = false
  var collapsed = false

  /**
   * Can be called repeatedly; with no stored listener it only resets the fields.
   */
  fun clearLayoutListener() {
    layoutListening = false
    val listener = layoutListener
    if (listener != null) {
      expandableLayout?.removeOnLayoutChangeListener(listener)
    }
    layoutListener = null
  }

  fun clearScrollListener() {
    floatingVisible = false
    val listener = scrollListener
    if (listener != null) {
      getParentRecyclerView()?.removeOnScrollListener(listener)
    }
    scrollListener = null
  }

  override fun isExpanded(): Boolean = expanded

  // The floating button is only used when the card is taller than 1.15 screens
  fun updateFloatingState(height: Int) {
    // If the fragment view is missing or has no visible area, execution falls through to drop the
    // listener and clear the floating flag.
    val screen = FragmentFinder.getFragment(this)?.view
    if (screen != null) {
      val rect = Rect()
      if (screen.getGlobalVisibleRect(rect) && rect.height() > 0) {
        scrollOffset = height
        // Example: for a 2000 px screen the threshold is 2300, so a height of 2400 qualifies and
        // 2200 does not.
        floatingVisible = height > screen.height * 1.15f
        if (!floatingVisible) {
          clearScrollListener()
          top1ExpandFloatingVM.setFloatingExpanded(false)
          return
        }
        // The listener is attached only once per qualifying period; later calls just re-evaluate
        // visibility.
        if (scrollListener == null) {
          val recyclerView = getParentRecyclerView()
          if (recyclerView != null) {
            val listener = FloatingScrollListener(this)
            scrollListener = listener
            recyclerView.addOnScrollListener(listener)
          }
        }
        updateFloatingVisibility()
        return
      }
    }
    clearScrollListener()
    top1ExpandFloatingVM.setFloatingExpanded(false)
  }

  override fun bindSelectHelper(ld: CardListener2) {
    // Copy selection is bound only when the card's copy info enables it and ExperimentFlagA is 0;
    // the helper receives the parent RecyclerView before binding.
    if (isCopyEnabled() && ExperimentFlagA.value == 0) {
      copyHelperLazy.value?.recyclerView = getParentRecyclerView()
      copyHelperLazy.value?.bind(ld.mdWithOriginSelectHelper.delegate)
    }
  }

  override fun refreshCopyContent() {
    if (!isCopyEnabled()) return
    copyHelperLazy.value?.updateContent(povCardVM.state.copyInfo?.copyContent)
  }

  /**
   * Sets the floating flag from how far the card bottom hangs below the visible screen; a detached
   * card view drops the scroll listener instead.
   */
  fun updateFloatingVisibility() {
    val screen = FragmentFinder.getFragment(this)?.view ?: return
    val recyclerView = getParentRecyclerView() ?: return
    if (!LJJIZ().isAttachedToWindow) {
      clearScrollListener()
      return
    }
    val holder = recyclerView.findContainingViewHolder(LJJIZ())
    // Skips the check while the view holder has no adapter position.
    if (holder != null && holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
      val location = IntArray(2)
      LJJIZ().getLocationInWindow(location)
      val cardBottom = location[1] + scrollOffset
      val rect = Rect()
      screen.getGlobalVisibleRect(rect)
      // Example: card top 500, scrollOffset 2400 and screen bottom 2000 give an overflow of 900,
      // which beats the 30dp threshold; a card ending above the screen bottom clamps to 0.
      val overflow = (cardBottom - rect.bottom).coerceAtLeast(0)
      top1ExpandFloatingVM.setFloatingExpanded(overflow > density)
    }
  }

  /**
   * After super.LJJI, drops the scroll listener, clears the floating flag, resets the expand
   * context and releases the copy helper.
   */
  override fun LJJI() {
    super.LJJI()
    clearScrollListener()
    top1ExpandFloatingVM.setFloatingExpanded(false)
    getExpandContext()?.reset()
    copyHelperLazy.value?.release()
  }

  override fun registerAbilities() {
    super.registerAbilities()
    AbilityLocator.register(abilityHost, this, ITop1AnswerExpandAbility::class.java, null, null)
  }

  /**
   * expandCard returns the card to its capped height.
   */
  fun onFloatingButtonClick() {
    expandCard()
  }

  /**
   * A true isCollapsing shows the more-detail container; false, which arrives when the collapse
   * ends, routes through setExpandedState(false, false) to restore wrap-content height.
   */
  override fun onCollapseStateChanged(index: Int, isCollapsing: Boolean) {
    val p = currentFeedData ?: return
    collapsing = isCollapsing
    collapsed = !isCollapsing
    bindMoreDetailText(p)
    if (isCollapsing) {
      moreDetailContainer?.let { ViewReleaseUtil.show(it) }
    } else {
      setExpandedState(expanded = false, collapsing = false)
    }
    impressionHelper.collapsed = isCollapsing
    povCardVM2.updateCollapsed(isCollapsing)
  }

  /**
   * Switching pages while the card is grown or collapsed takes the collapsing branch of
   * setExpandedState.
   */
  override fun onPageSelected(index: Int) {
    super.onPageSelected(index)
    if (expanded || collapsed) {
      setExpandedState(expanded = false, collapsing = true)
    }
  }

  override fun buildListItems(width: Int, offsetY: Int): List<ListItem> {
    val items = super.buildListItems(width, offsetY)
    // Only when the card is grown and ExperimentFlagB is 1 is each FavorFeedbackCard rebuilt with
    // its fifth argument set to true; other items pass through unchanged.
    if (expanded && ExperimentFlagB.value == 1) {
      return items.map {
        if (it is FavorFeedbackCard) {
          FavorFeedbackCard(
              it.title,
              it.feedbackInfo,
              it.showLike,
              it.showDislike,
              true,
              it.startPadding,
              it.endPadding
          )
        } else {
          it
        }
      }
    }
    return items
  }

  /**
   * The initial state uses the default indexes, and every other state uses the expanded set.
   */
  override fun getPreviewIndexesDefault(): List<Int> {
    val base =
      if (!expanded && !collapsed) PreviewIndexConfig.DEFAULT_INDEXES
      else PreviewIndexConfig.EXPANDED_INDEXES
    // Copies the shared config list so that appending 7 leaves the constant untouched.
    val indexes = ArrayList(base)
    indexes.add(7)
    return indexes
  }

  /**
   * Defers work on the expand context until its container has been laid out.
   */
  override fun onCardDisplayed() {
    val expandContext = getExpandContext()
    if (expandContext != null) {
      ViewLayoutUtils.doOnLayout(expandContext.container, AwS560S0100000_26_I1(expandContext, 3))
    }
  }

  override fun unregisterAbilities() {
    super.unregisterAbilities()
    AbilityLocator.unregister(abilityHost, ITop1AnswerExpandAbility::class.java, null)
  }

  override fun prepareForBind(data: SearchContext2, reusing: Boolean) {
    // A fresh bind resets the state and every listener, while a reused bind keeps the current
    // expand state.
    if (!reusing) {
      expanded = false
      collapsed = false
      val expandContext = getExpandContext()
      expandContext?.reset()
      clearScrollListener()
      clearLayoutListener()
      top1ExpandFloatingVM.setFloatingExpanded(false)
    }
    val el = expandableLayout ?: return
    applyBottomPadding(el, expanded || collapsed)
    // Grown, collapsed and pinned cards skip the height caps.
    if (!expanded && !collapsed && !pinned) {
      el.setMaximumHeight(data.initialMaxCardHeight)
      var fixedHeight: Int? = null
      if (ReadMoreFlag.isEnabled()) {
        val current = currentFeedData
        if (current != null) {
          // One pixel below the initial max; for example, 600 gives a fixed height of 599, and the
          // value stays null when ReadMoreFlag is off.
          fixedHeight = current.initialMaxCardHeight - 1
        }
      }
      el.setInitialFixedHeight(fixedHeight)
    }
  }

  override fun onSeeMoreClicked(
    placeHolderId: Int?,
    buttonType: String,
    appendMobParams: Map<String, String>?
  ) {
    val container = moreDetailContainer
    // A click that arrives while the more-detail container is missing or not visible neither
    // expands the card nor logs anything.
    if (container == null || container.visibility != View.VISIBLE) {
      return
    }
    seeMoreClicked = true
    setExpandedState(expanded = true, collapsing = false)
    val params = mobParams
    // Insertion-ordered map in which later writes win: the view model's keyword replaces the
    // fusion block's current_title_keyword, and appendMobParams override any key.
    val builder = LinkedHashMap<String, String>()
    builder["button_type"] = buttonType
    builder["is_first_screen"] = "1"
    builder["is_page"] = "0"
    builder["is_tako"] = "0"
    currentFeedData?.getMultiCardType()?.let {
      builder["multi_card_type"] = it
    }
    if (placeHolderId != null) {
      getFusionBlockAt(placeHolderId)?.subTitle?.let {
        builder["current_title_keyword"] = it
        builder["click_title_keyword"] = it
      }
    }
    SearchSessionHolder.currentSessionId()?.let {
      builder["end_to_end_search_session_id"] = it
    }
    povCardVM2.state.currentTitleKeyword?.let {
      builder["current_title_keyword"] = it
    }
    if (appendMobParams != null) {
      builder.putAll(appendMobParams)
    }
    SearchLogUtils.logSeeMoreClick(params, builder)
  }

  override fun onCopyAllClicked() {
    if (!isCopyEnabled()) return
    copyHelperLazy.value?.logClick("click_copy_all")
  }

  override fun isCopyEnabled(): Boolean {
    return povCardVM.state.copyInfo?.copyEnabled == true
  }

  override fun onViewCreated(view: View) {
    super.onViewCreated(view)
    AssemEventBinder.subscribe(
        this,
        top1ExpandFloatingVM,
        ButtonClickEventProperty.INSTANCE,
        AssemScopes.uiConfig(),
        EventHandler(this),
        4
    )
    getExpandContext()?.stateCallback = CardStateListener(this)
    // The guard stops repeated view creation from stacking attach listeners on the same container.
    if (attachListener == null) {
      attachListener = AttachListener(this)
      val container = LJJIZ()
      val listener = requireNotNull(attachListener)
      container.addOnAttachStateChangeListener(listener)
    }
  }

  /**
   * Returns a grown or collapsed card to its capped height by clearing both flags and the
   * listeners, then posting an animated collapse.
   */
  fun expandCard() {
    val d = currentFeedData ?: return
    val el = expandableLayout ?: return
    // Does nothing for a card still in its initial preview.
    if (!expanded && !collapsed) return
    expanded = false
    collapsed = false
    collapsing = true
    applyBottomPadding(el, false)
    clearScrollListener()
    clearLayoutListener()
    top1ExpandFloatingVM.setFloatingExpanded(false)
    // Animation start height: scrollOffset 2400 is used as is, and a scrollOffset of 0 falls back
    // to the current layout height.
    val saved = if (scrollOffset > 0) scrollOffset else el.height
    onCollapseStateChanged(d.initialMaxCardHeight, true)
    val ctx = getExpandContext()
    if (ctx != null) {
      // Target height is one pixel below the initial max, matching the fixed height set in
      // prepareForBind; mH stays null when the card style has no max height.
      val maxH = d.initialMaxCardHeight - 1
      val mH = d.getCardStyle()?.maxHeight?.let {
        DensityUtils.toPx(DimensionUtils.dp(it))
      }
      val screen = FragmentFinder.getFragment(this)?.view
      val onEnd = CollapseEndCallback(this, d)
      // A running animation is cancelled before the new collapse runnable is posted.
      if (ctx.isRunning) ctx.cancel()
      ctx.setAnimating(false)
      HandlerHook.viewPost(el, CollapseRunnable(el, ctx, saved, mH, maxH, screen, onEnd))
    }
  }

  fun getExpandContext(): AssemContext3? = expandContextLazy.value

  /**
   * Central state switch: it updates flags and detail visibility, rebuilds the items, sizes the
   * layout, logs an expand, and then refreshes the floating and layout listeners.
   */
  fun setExpandedState(expanded: Boolean, collapsing: Boolean) {
    this.expanded = expanded
    this.collapsed = !expanded
    if (expanded) {
      moreDetailContainer?.let {
        ViewUtils.setAlpha(it, 1.0f)
        ViewReleaseUtil.show(it)
      }
    } else {
      ViewReleaseUtil.hide(moreDetailContainer)
    }
    val item = LLJJJIL
    // Card items are rebuilt from the current item's SearchContext2 before any height work, so the
    // measurement below sees the new content.
    updateItems(4, buildCardItems((item as ReusedItemWrapper?)?.data as SearchContext2?))

    val el = expandableLayout
    if (el != null) {
      if (expanded) {
        // On expand, the current view holder's position is notified as changed, and NO_POSITION is
        // skipped.
        val adapter = recyclerView?.adapter
        if (adapter != null) {
          val commonAbility = AbilityLocator.find(
              abilityHost,
              SearchServiceCenter.CardCommonAbility::class.java,
              null
          )
          val position = commonAbility?.getCurrentViewHolder()?.absoluteAdapterPosition
          if (position != null && position != RecyclerView.NO_POSITION) {
            adapter.notifyItemChanged(position)
          }
        }
      }
      // Compact padding applies in every non-initial state.
      applyBottomPadding(el, expanded || collapsing || collapsed)
      val contentHeight = el.measureContentHeight()
      if (expanded) {
        getExpandContext()?.expand(el, contentHeight)
        val params = mobParams
        val builder = LinkedHashMap<String, String>(impressionHelper.buildParams())
        val screen = FragmentFinder.getFragment(this)?.view
        // The logged flag repeats updateFloatingState's 1.15-screen test, gated additionally by
        // FloatingFlag.
        val show = FloatingFlag.isEnabled() &&
          screen != null &&
          screen.height > 0 &&
          contentHeight > screen.height * 1.15f
        builder["is_floating_button"] = if (show) "1" else "0"
        SearchLogUtils.logExpand(params, builder)
      } else if (collapsing) {
        // Collapsing branch: animation progress jumps to 1 and a reset runnable is posted on the
        // layout.
        val ctx = getExpandContext()
        if (ctx != null) {
          ctx.setProgress(1.0f)
          HandlerHook.viewPost(el, CollapseResetRunnable(el, ctx, 0))
        }
      } else {
        // Plain un-expand, reached when a collapse finishes: height returns to wrap-content with
        // no fixed height.
        val layoutParams = el.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        ViewUtils2.clearFixedHeight(el)
        el.layoutParams = layoutParams
      }
      updateFloatingState(contentHeight)
      // While FloatingFlag is on and the card is grown or collapsed, a layout listener is attached
      // once so size changes can be tracked; otherwise it is removed.
      if (FloatingFlag.isEnabled() && (this.expanded || collapsed)) {
        if (layoutListener == null) {
          val listener = LayoutChangeListener(this)
          layoutListener = listener
          el.addOnLayoutChangeListener(listener)
        }
      } else {
        clearLayoutListener()
      }
    }
    povCardVM2.updateCollapsed(false)
    notifyCardChanged()
  }

  companion object {
    @JvmStatic
    fun applyBottomPadding(layout: ExpandableLayout, compact: Boolean) {
      val padding = DensityUtils.toPx(DimensionUtils.dp(if (compact) 2 else 12))
      val view = layout as View
      if (view.paddingBottom == padding) {
        return
      }
      view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, padding)
    }
  }
}
