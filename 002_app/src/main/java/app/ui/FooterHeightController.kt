/*
 * Sizes an extra footer view at the end of a RecyclerView so that a target item sits where the
 * current LocateStyle asks, usually by making the footer fill whatever height the items from the
 * target onward leave over. Layout changes feed onLayoutChange, which caches visible item heights
 * in itemHeights, adjusts requiredHeight and overflow flags in layoutState, and then calls
 * updateFooter. updateFooter asks computeFooterHeight for a size, clamps it to
 * FooterDefaults.minHeight and applies it through FooterDefaults.applyFooterHeight. A new state is
 * swapped into layoutState only while its targetPos still matches. setTarget changes the target
 * and arms postPending, and measureAndPost stretches the footer past the list height, then
 * recomputes 100ms later while busy blocks other updates.
 */
package app.ui

import android.content.res.Resources
import android.graphics.Rect
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.tako.experiment.TakoFirstFrameMeasureOptExperiment
import kotlin.math.abs
import kotlin.math.max

/** 控制 footer 尺寸的核心类（掌管 footer 的初始高度与动态补偿） */
class FooterHeightController : View.OnLayoutChangeListener {
  val tempRect = Rect()
  /**
   * Cache from adapter position to the last measured item height in px. It is filled by
   * onLayoutChange and the per-style loops, and read back for items whose views are not laid out;
   * SparseIntArray.get gives 0 for positions never stored.
   */
  val itemHeights = SparseIntArray()
  var trackHeights = false
  var swipeEnabled: Boolean = true
  var autoScrollOnOverflow: Boolean = true
  var initialized: Boolean = false
  var allowLastPage: Boolean = false
  var overflowed: Boolean = false
  var postPending: Boolean = false
  var lastFooterHeight: Int = 0
  var layoutState: CoverLayoutState? = null
  /**
   * Last seen height of the target item, kept only for MESSAGE_UPDATE_AND_CHANGE_FOOTER, so each
   * layout pass can add the change in that height to heightDelta.
   */
  var messageHeights = SparseIntArray()
  var heightDelta: Int = 0

  /**
   * Set by measureAndPost while the stretched footer is shown; updateFooter returns at once until
   * the posted runnable clears it.
   */
  var busy: Boolean = false
  var deferredApply: Boolean = false
  /**
   * Cap for the MESSAGE_UPDATE_AND_CHANGE_FOOTER footer, 70% of the screen height, e.g. 2400px
   * tall gives 1680px.
   */
  var maxFooterHeight: Int = (Resources.getSystem().displayMetrics.heightPixels * 0.7).toInt()
  var isUserActive: Boolean = true
  var footerFrozen: Boolean = false
  val defaultFooterPx: Int = DensityUtils.toPxDouble(60.0)
  val paddingPx: Int = DimenUtils.dpToPx(20.dp)
  val bottomMarginPx: Int = DimenUtils.dpToPx(60.dp)

  fun updateFooter() {
    // Nothing to size until a layout state has been set; a frozen footer is only pinned to the
    // minimum height.
    val s = layoutState ?: return
    if (busy) return
    if (footerFrozen) {
      syncFooterHeight()
      return
    }
    val rv = s.recycler
    val total = rv.adapter?.itemCount ?: s.targetPos
    // With fewer than two items the footer's layout params are reset to the minimum right away,
    // before the style-based size is applied below.
    if (total < 2) {
      // 数量不足两项时，先把 footer 高度重置为最小值
      s.extraFooter?.let {
        val lp = it.layoutParams
        lp?.height = max(0, FooterDefaults.minHeight)
        it.layoutParams = lp
      }
    }
    // A targetPos of -1 means no target, so nothing is applied; an unchanged height is skipped to
    // avoid a needless relayout.
    val desired = max(computeFooterHeight(s), FooterDefaults.minHeight)
    val need = s.footerHeight != desired && s.targetPos != -1
    if (!need) return
    FooterDefaults.applyFooterHeight(s, desired) {
      // The callback may run after the target has moved on, so the new state is kept only if it
      // still belongs to the same targetPos.
      if (layoutState?.targetPos == s.targetPos) layoutState = it
    }
  }

  fun getRecyclerView(): RecyclerView? = layoutState?.recycler

  fun syncFooterHeight() {
    val s = layoutState ?: return
    val minHeight = FooterDefaults.minHeight
    val lp = s.extraFooter
    // Without a footer view the height reads as MATCH_PARENT, so the early return needs both the
    // state and the real params to already be at minHeight.
    val currentHeight: Int = lp?.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
    if (s.footerHeight == minHeight && currentHeight == minHeight) return
    FooterDefaults.applyFooterHeight(s, minHeight) {
      if (layoutState?.targetPos == s.targetPos) layoutState = it
    }
  }

  /** 先把 footer 撑到超过 RecyclerView 高度，再延迟 100ms 重新计算 */
  fun measureAndPost(isRv: Boolean) {
    if (footerFrozen) return
    val s = layoutState ?: return

    val locate = s.locate.style
    // These two styles align against a fixed offset and are never stretched.
    if (locate == LocateStyle.MIDDLE_PAGE_TOP_ALIGN_X_DP || locate == LocateStyle.LOCATE_COMPONENT_TOP_X_DP) return

    val rv = s.recycler
    val height = rv.height
    if (height == 0) {
      return
    }
    lastFooterHeight = layoutState?.footerHeight ?: 0
    // Height plus one makes the footer taller than the list, so the content can scroll while items
    // settle; lastFooterHeight keeps the previous size for MESSAGE_UPDATE_AND_CHANGE_FOOTER.
    FooterDefaults.applyFooterHeight(s, height + 1) { layoutState = it }
    busy = true
    // Read again because the apply callback above has just replaced layoutState.
    val target = layoutState ?: return
    val view: View? = if (isRv) target.recycler else target.extraFooter
    if (view != null) {
      // The runnable clears busy before calling updateFooter, because updateFooter returns at once
      // while busy is true.
      HandlerHook.viewPostDelay(view, Runnable {
        busy = false
        updateFooter()
      }, 100L)
    }
  }

  /** 核心计算：各策略按 LocateStyle 分发 */
  fun computeFooterHeight(state: CoverLayoutState): Int {
    val recyclerView = state.recycler
    val size = recyclerView.adapter?.itemCount ?: state.targetPos
    return when (state.locate.style) {

      LocateStyle.LOCATE_FIRST_SCREEN_WELCOME_MESSAGE -> {
        if (firstScreen) {
          if (welcomeShown) {
            var totalHeight = LocateUtils.sumHeightsFrom(state, itemHeights, state.targetPos, delegate = { itemHeights.get(it, 0) })
            val dst = state.requiredHeight
            val rv = state.recycler
            // Clears welcomeShown when the list plus bottom margin cannot reach requiredHeight,
            // unless last-page handling is allowed and this is the last page; the size for this
            // pass is still returned.
            if (rv.height + bottomMarginPx < state.requiredHeight && (!allowLastPage || !isLastPage)) {
              welcomeShown = false
            }
            // 兜底：totalHeight 为 0 时使用默认值
            if (totalHeight == 0) {
              totalHeight = DimenUtils.dpToPx(200.dp)
            }
            // Footer equals required height minus the items from the target on, minus padding,
            // plus 7dp; when the target itself has no cached height, 40dp more is taken off.
            val welcomeHeight = dst - (if (itemHeights.get(state.targetPos) == 0) totalHeight + DimenUtils.dpToPx(40.dp) else totalHeight) - paddingPx + DimenUtils.dpToPx(
              7.dp
            )
            welcomeHeight
          } else {
            0
          }
        } else {
          val messageHeight = LocateUtils.sumHeightsFrom(state, itemHeights, state.targetPos + 1, delegate = { itemHeights.get(it, 0) })
          if (overflowed) {
            0
          } else {
            // Outside the first screen the footer fills a 340dp block minus the messages after the
            // target, or collapses to 0 once onLayoutChange has flagged overflow.
            DimenUtils.dpToPx(340.dp) - messageHeight - paddingPx
          }
        }
      }

      LocateStyle.LOCATE_BOTTOM_X_DP -> DimenUtils.dpToPx(state.locate.xDp.dp)

      LocateStyle.LOCATE_CUSTOM -> state.locate
        .customLocate(state, recyclerView, defaultFooterPx)

      LocateStyle.NORMAL -> state.footerHeight

      LocateStyle.MESSAGE_UPDATE_AND_CHANGE_FOOTER -> {
        // Consumes the height change gathered in onLayoutChange: a footer of 500px whose message
        // grew by 120px becomes 380px, capped at maxFooterHeight; heightDelta is then reset so it
        // is used only once.
        val value = lastFooterHeight - heightDelta
        lastFooterHeight = when {
          value > maxFooterHeight -> maxFooterHeight
          else -> value
        }
        heightDelta = 0
        lastFooterHeight
      }

      LocateStyle.LOCATE_TOP_MESSAGE -> {
        var totalHeight = 0
        // Stops before the last adapter position and skips the footer view; an item with no
        // laid-out holder still adds its cached height, or 0.
        for (i in state.targetPos until size - 1) {
          val vh = recyclerView.findViewHolderForAdapterPosition(i)
          if (vh?.itemView != state.extraFooter) {
            if (vh != null && vh.itemView.height != 0) {
              val h = vh.itemView?.height ?: 0
              itemHeights.put(i, h)
            }
            totalHeight += itemHeights.get(i)
          }
        }
        state.recycler.height - totalHeight
      }

      LocateStyle.LOCATE_TOP_NOT_VISIBLE_MESSAGE -> {
        var totalHeight = 0
        for (i in (state.targetPos + 1) until size - 1) {
          val vh = recyclerView.findViewHolderForAdapterPosition(i)
          if (vh?.itemView != state.extraFooter) {
            if (vh != null && vh.itemView.height != 0) {
              val h = vh.itemView?.height ?: 0
              itemHeights.put(i, h)
            }
            totalHeight += itemHeights.get(i)
          }
        }
        // Once ready, or in fixed-height mode, the stored requiredHeight is used instead of the
        // live list height.
        val rv = if (state.ready || useFixedHeight) state.requiredHeight else state.recycler.height
        rv - totalHeight
      }

      LocateStyle.LOCATE_TOP_PARTIAL_MESSAGE_X_DP -> {
        val totalHeight = LocateUtils.sumHeightsFrom(state, itemHeights, state.targetPos + 1, delegate = { itemHeights.get(it, 0) })
        // After setTarget, one measureAndPost is scheduled 50ms later, and only if the target has
        // not changed by then.
        if (postPending) {
          HandlerHook.viewPostDelay(state.recycler, Runnable {
            if (layoutState?.targetPos == state.targetPos) measureAndPost(true)
            postPending = false
          }, 50L)
        }
        val base = state.recycler.height
        // The live list height is used when it plus the bottom margin reaches requiredHeight;
        // otherwise requiredHeight is used.
        val rv = if (base + bottomMarginPx >= state.requiredHeight) base else state.requiredHeight
        rv - DimenUtils.dpToPx(state.locate.xDp.dp) - totalHeight - paddingPx
      }

      LocateStyle.LOCATE_TOP_COMPLETE_MESSAGE_X_DP -> {
        val totalHeight = LocateUtils.sumHeightsFrom(state, itemHeights, state.targetPos, delegate = { itemHeights.get(it, 0) })
        if (postPending) {
          HandlerHook.viewPostDelay(state.recycler, Runnable {
            if (layoutState?.targetPos == state.targetPos) measureAndPost(true)
            postPending = false
          }, 50L)
        }
        // Top decoration of the target defaults to topDp, or 20dp when topDp is 0; the last
        // position's top decoration defaults to paddingPx.
        fun getTopDecorationHeight() = getTopDecorationOr(state.recycler, state.targetPos, DimenUtils.dpToPx((state.locate.topDp.takeIf { it != 0 } ?: 20).dp))
        fun getBottomDecorationHeight() = getTopDecorationOr(state.recycler, size - 1, paddingPx)
        val base = state.recycler.height
        val rv = if (base + bottomMarginPx >= state.requiredHeight) base else state.requiredHeight
        rv - DimenUtils.dpToPx(state.locate.xDp.dp) - totalHeight - getBottomDecorationHeight() + getTopDecorationHeight()
      }

      LocateStyle.LOCATE_TOP_PARTIAL_MESSAGE -> {
        var totalHeight = 0
        for (i in state.targetPos + 1..size - 2) {
          val vh = recyclerView.findViewHolderForAdapterPosition(i)
          if (vh?.itemView != state.extraFooter) {
            if (vh != null && vh.itemView.height != 0) {
              val h = LocateUtils.getItemHeight(i, null, recyclerView)
              itemHeights.put(i, h)
            }
            totalHeight += itemHeights.get(i)
          }
        }
        val rv = if (state.ready || useFixedHeight) state.requiredHeight else state.recycler.height
        // The branch is chosen by whether bit value 2 is set in the config: if set, the title and
        // title bar heights are taken off, otherwise defaultFooterPx; both add 10px back.
        if (ExperimentConfig.configLazy.value and 2 != 0) (rv - DimenUtils.dpToPx(FooterDefaults.titleDp.dp) - totalHeight - TitleBarConfig.titleBarHeight.value + DensityUtils.toPxDouble(10.0))
        else { rv - defaultFooterPx - totalHeight + DensityUtils.toPxDouble(10.0) }
      }
      LocateStyle.LOCATE_TOP_COMPLETE_MESSAGE -> {
        var totalHeight = 0
        if (HeightCacheExperiment.isEnabled()) {
          val sz = recyclerView.adapter?.itemCount ?: state.targetPos
          for (i in state.targetPos until sz - 1) {
            val vh = recyclerView.findViewHolderForAdapterPosition(i)
            if (vh?.itemView == state.extraFooter) continue
            val currentHeight = LocateUtils.getItemHeight(i, null, recyclerView)
            if (currentHeight > 0) {
              val cached = itemHeights.get(i, 0)
              if (cached == 0) {
                // With the cache on, a first height of 220dp or more is not stored. A later jump
                // of more than 220dp from a cached value under 220dp is ignored, so a cached 150px
                // with a new 900px keeps 150px when 220dp is 660px.
                if (currentHeight < DimenUtils.dpToPx(220.dp)) {
                  itemHeights.put(i, currentHeight)
                }
              } else {
                val diff = abs(currentHeight - cached)
                if (diff > DimenUtils.dpToPx(220.dp) && cached < DimenUtils.dpToPx(220.dp)) {
                  // 高度突变过大时保留缓存值，跳过本次更新
                } else {
                  itemHeights.put(i, currentHeight)
                }
              }
            }
            totalHeight += itemHeights.get(i, 0)
          }
        } else {
          val sz = recyclerView.adapter?.itemCount ?: state.targetPos
          for (i in state.targetPos until sz - 1) {
            val vh = recyclerView.findViewHolderForAdapterPosition(i)
            if (vh?.itemView != state.extraFooter) {
              if (vh != null && vh.itemView.height != 0) {
                val h = LocateUtils.getItemHeight(i, null, recyclerView)
                itemHeights.put(i, h)
              }
              totalHeight += itemHeights.get(i)
            }
          }
        }
        state.recycler.height - defaultFooterPx - totalHeight
      }

      LocateStyle.LOCATE_TOP_COMPLETE_MESSAGE_KEEP_X_DP -> {
        val totalHeight = LocateUtils.sumHeightsFrom(state, itemHeights, state.targetPos, delegate = { itemHeights.get(it, 0) })
        val topExtra = (state.locate.topDp.takeIf { it != 0 } ?: 20)
        // Returns 0 on the first screen until the welcome state is shown.
        if (welcomeShown.not() && firstScreen) {
          0
        } else {
          val dst = state.requiredHeight
          val rv = state.recycler
          if (rv.height + bottomMarginPx < state.requiredHeight && (!allowLastPage || !isLastPage)) {
            welcomeShown = false
          }

          // 优先使用 Position-based 计算（如果配置了 OffsetSpec）
          val offsetSpec = state.locate.offset
          // A positive anchorPx switches to the offset spec: anchor minus start plus end, minus
          // the item heights and its own padding.
          val offsetPx = if (offsetSpec != null && offsetSpec.anchorPx > 0) {
            val positionBasedResult = offsetSpec.anchorPx - offsetSpec.startPx + offsetSpec.endPx - totalHeight - offsetSpec.paddingPx
            positionBasedResult
          } else {
            // 否则使用 dp-based 计算
            dst - DimenUtils.dpToPx(state.locate.xDp.dp) - totalHeight - paddingPx + DimenUtils.dpToPx(topExtra.dp)
          }
          offsetPx
        }
      }
      LocateStyle.MIDDLE_PAGE_TOP_ALIGN_X_DP -> {
        val totalHeight = LocateUtils.sumHeightsFrom(state, itemHeights, state.targetPos, delegate = { itemHeights.get(it, 0) })
        val h = state.recycler.height
        val offset = DimenUtils.dpToPx(state.locate.xDp.dp) + paddingPx
        val rawFooter = h - offset - totalHeight
        // Negative space is clamped: a list of 1000px with 300px offset and 800px of items gives
        // -100, then 0, then minHeight.
        val result = max(FooterDefaults.minHeight, if (rawFooter < 0) 0 else rawFooter)
        result
      }
      LocateStyle.LOCATE_COMPONENT_TOP_X_DP -> {
        val compTopScreenOrNull = state.locate.componentTop
        if (compTopScreenOrNull != null) {
          val compTopScreen = compTopScreenOrNull
          val loc = IntArray(2)
          state.recycler.getLocationOnScreen(loc)
          val rvTopScreen = loc[1]

          // Screen Y of the component minus the list's screen Y gives the component's top inside
          // the list.
          val targetTopInRecycler = compTopScreen - rvTopScreen
          val totalHeight = LocateUtils.sumHeightsFrom(
            state,
            itemHeights,
            state.targetPos,
            delegate = { itemHeights.get(it, 0) }
          )

          val bodyTopInCardPx = ScrollPaddingHelper.bodyTopPx(state.recycler, state.targetPos)
          val topDecorationPx = ScrollPaddingHelper.topDecorationPx(state.recycler, state.targetPos)

          val bodyTopVisiblePx = bodyTopInCardPx + topDecorationPx

          // The footer fills the list below the component's top, adds back the target body's
          // offset and top decoration, and takes off the items from the target on.
          val rawFooter = state.recycler.height -
            targetTopInRecycler +
            bodyTopVisiblePx -
            totalHeight

          max(FooterDefaults.minHeight, max(0, rawFooter))
        } else {
          FooterDefaults.minHeight
        }
      }
      LocateStyle.LOCATE_MULTI_RESPONSE_SWITCH -> {
        var totalHeight = 0
        for (i in state.targetPos..size - 2) {
          val vh = recyclerView.findViewHolderForAdapterPosition(i)
          // Measures every item from the target to the one before last right now, with no use of
          // the cache.
          if (vh?.itemView != state.extraFooter) totalHeight += LocateUtils.getItemHeight(i, tempRect, state.recycler)
        }
        max(
          state.recycler.height - DimenUtils.dpToPx(state.locate.xDp.toInt().dp) - totalHeight - paddingPx,
          0
        )
      }
      LocateStyle.LOCATE_MULTI_RESPONSE_SELECT -> {
        // A positive xDp gives the list height minus xDp and padding, floored at 0; otherwise a
        // fixed 141dp plus padding.
        if (state.locate.xDp > 0.0) {
          max(state.recycler.height - DimenUtils.dpToPx(state.locate.xDp.toInt().dp) - paddingPx, 0)
        } else {
          DimenUtils.dpToPx(141.dp) + paddingPx
        }
      }
      else -> 0
    }
  }

  fun setTarget(targetPos: Int, targetId: String?, s: ContentLayoutState, forceUpdate: Boolean): Boolean {
    heightDelta = 0
    // With forceUpdate only the identity of the locate object is compared, so the same target is
    // re-applied when a new locate instance is passed.
    val applied = if (forceUpdate) {
      layoutState?.locate === s
    } else {
      layoutState?.targetPos == targetPos &&
        layoutState?.targetId == targetId &&
        layoutState?.locate == s
    }

    if (applied) return false
    postPending = true
    // postPending makes the next X_DP-style computation post a measureAndPost. With no layoutState
    // the copy stays null and the target is dropped.
    layoutState = layoutState?.copy(targetPos = targetPos, targetId = targetId, locate = s)
    if (s.style == LocateStyle.MIDDLE_PAGE_TOP_ALIGN_X_DP || s.style == LocateStyle.LOCATE_COMPONENT_TOP_X_DP) {
      welcomeShown = false
    }
    return true
  }

  override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
    // Under deferFooter a layout pass that kept the same bounds is ignored.
    if (TakoFirstFrameMeasureOptExperiment.configLazy.value.deferFooter &&
      left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom
    ) {
      return
    }
    val lm = layoutState?.recycler?.layoutManager as? LinearLayoutManager

    val rv = layoutState?.recycler
    if (lm != null && rv != null) {
      val first = lm.findFirstVisibleItemPosition()
      val last = lm.findLastVisibleItemPosition()
      if (first != RecyclerView.NO_POSITION && last != RecyclerView.NO_POSITION && last >= first) {
        for (pos in first..last) {
          val newHeight = LocateUtils.getItemHeight(pos, null, rv)
          val vh = rv.findViewHolderForAdapterPosition(pos)

          // The last adapter position is measured but never cached.
          if (newHeight > 0 && rv.adapter?.itemCount != pos + 1) {
            // 最后一项不缓存高度
            itemHeights.put(pos, newHeight)
          }
          if (layoutState?.locate?.style == LocateStyle.MESSAGE_UPDATE_AND_CHANGE_FOOTER && layoutState?.targetPos == pos && trackHeights) {
            // A position never seen reads as 0, so its first delta is its whole height.
            val oldHeight = messageHeights.get(pos)
            val diff = newHeight - oldHeight
            heightDelta += diff
            messageHeights.put(pos, newHeight)
          }
        }
      }
    }

    layoutState?.let { st ->
      val recyclerHeight = st.recycler.height
      // overflowed is only set here, never cleared in this class; once set, the non-first-screen
      // welcome style returns 0.
      if (recyclerHeight + bottomMarginPx < st.requiredHeight && (!allowLastPage || !isLastPage)) {
        overflowed = true
      }
      // requiredHeight grows to the list height when the list is taller, and is reset to the list
      // height when the list plus bottom margin already covers it.
      val candidate = max(recyclerHeight, st.requiredHeight)
      if (candidate > st.requiredHeight) {
        layoutState = st.copy(requiredHeight = candidate)
      }

      if (recyclerHeight + bottomMarginPx >= candidate) {
        layoutState = st.copy(requiredHeight = recyclerHeight)
      }
    }

    // Under deferFooter the first layout posts updateFooter to the view's queue instead of running
    // it inside the layout pass; later passes run it directly.
    if (!TakoFirstFrameMeasureOptExperiment.configLazy.value.deferFooter || initialized) {
      initialized = true
      updateFooter()
    } else {
      initialized = true
      if (v != null) {
        HandlerHook.viewPost(v, Runnable { updateFooter() })
      }
    }
  }
  var welcomeShown: Boolean = false

  var useFixedHeight = false
  var mode = -1
  var firstScreen: Boolean = false
  var isLastPage: Boolean = false

  companion object {
    const val UNSET = 0

    @JvmStatic
    fun getTopDecorationOr(rv: RecyclerView, position: Int, defaultPx: Int): Int {
      // Falls back to defaultPx when the experiment is off, the position is negative, or the item
      // is not laid out; otherwise returns the layout manager's top decoration for that item view.
      if (!DecorationExperiment.isEnabled() || position < 0) return defaultPx
      val lm = rv.layoutManager ?: return defaultPx
      val vh = rv.findViewHolderForAdapterPosition(position) ?: return defaultPx
      val view = vh.itemView ?: return defaultPx
      return lm.getTopDecorationHeight(view)
    }
  }
}
