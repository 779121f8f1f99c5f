/*
 * Keeps a panel's height and position in step with the keyboard: it sizes the panel to the space
 * above a translated container, grows the edit text and its parent, and shifts the container up by
 * the IME height. Deferred work goes through PanelRunnable posts, and scheduleUpdate keeps a
 * single pending runnable. Related views are resolved lazily without synchronization, so they must
 * be read from a single thread.
 */
package app.ui

import android.view.View
import app.callbacks.PanelRunnable
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS539S0100000_36_I1

class PanelHeightController(
  hostView: PromptEditText,
) {
  val hostView: View = hostView
  var initialized = false
  /**
   * Resting translationY captured once at setup; applyTranslation measures from it.
   */
  var translationYOrigin: Float? = null
  var previousHeight: Int? = null
  var originalHeight: Int? = null
  var hasPendingUpdate = false
  var lastLayoutHeight = -1
  var lastTranslation = -1
  /**
   * Navigation bar bottom inset, subtracted from the IME shift.
   */
  var panelHeightOffset = 0
  var extraPanelOffset = 0
  var pendingUpdateRunnable: PanelRunnable? = null
  val basePadding = DensityUtils.toPx(DimensionUtils.dimenRes(12))
  val offsetBottom = DensityUtils.toPx(DimensionUtils.dimenRes(44))
  val gapSize = DensityUtils.toPx(DimensionUtils.dimenRes(127))
  val minPanelHeight = DensityUtils.toPx(DimensionUtils.dimenRes(168))
  val animationDelay = 80L

  val topBar by lazy(LazyThreadSafetyMode.NONE, AwS539S0100000_36_I1(this, 924))
  val bottomBar by lazy(LazyThreadSafetyMode.NONE, AwS539S0100000_36_I1(this, 925))
  val animatedView by lazy(LazyThreadSafetyMode.NONE, AwS539S0100000_36_I1(this, 922))
  val extraView by lazy(LazyThreadSafetyMode.NONE, AwS539S0100000_36_I1(this, 921))
  val panelView by lazy(LazyThreadSafetyMode.NONE, AwS539S0100000_36_I1(this, 923))

  fun updatePanelHeight() {
    val panel = panelView as View? ?: return
    val params = panel.layoutParams ?: return
    val container = animatedView as View? ?: return
    // Falls back to measuredHeight while the view has not been laid out and reports zero height.
    val topHeight = (topBar as View?)?.let { it.height.takeIf { h -> h > 0 } ?: it.measuredHeight } ?: 0
    val bottomHeight = (bottomBar as View?)?.let { it.height.takeIf { h -> h > 0 } ?: it.measuredHeight } ?: 0
    if (originalHeight == null) {
      originalHeight = params.height
    }
    val visible = container.top + container.translationY
    // Space above the container minus both bars, floored at minPanelHeight; container top 1000,
    // translation -300 and bars of 100 and 50 give 550.
    val target = (visible.toInt() - topHeight - bottomHeight).let { height ->
      if (height < minPanelHeight) minPanelHeight else height
    }
    val mutable = params
    if (mutable.height != target) {
      mutable.height = target
      ViewUtils.updateLayoutParams(panel, mutable)
    }
  }

  fun scheduleUpdate(delayMs: Long) {
    // Cancelling the previous runnable keeps a single update pending.
    pendingUpdateRunnable?.let { HandlerHook.viewRemoveCallbacks(hostView, it) }
    val runnable = PanelRunnable(this, 113)
    pendingUpdateRunnable = runnable
    // A positive delay posts with that delay; otherwise the update runs on the next animation
    // frame.
    if (delayMs > 0L) {
      HandlerHook.viewPostDelay(hostView, runnable, delayMs)
    } else {
      hostView.postOnAnimation(runnable)
    }
  }

  fun setPanelHeight(height: Int, editText: PromptEditText) {
    val editTextParams = (editText.layoutParams ?: return).also { it.height = height }
    ViewUtils.updateLayoutParams(editText, editTextParams)
    val parentView = editText.parent as? android.view.View
    parentView?.let { parent ->
      val parentParams = parent.layoutParams ?: return@let
      // The parent gets the edit text height plus 40, 24 and 12 dp converted to pixels.
      val desired = height +
        DensityUtils.toPx(DimensionUtils.dimenRes(40)) +
        DensityUtils.toPx(DimensionUtils.dimenRes(24)) +
        DensityUtils.toPx(DimensionUtils.dimenRes(12))
      parentParams.height = desired
      ViewUtils.updateLayoutParams(parent, parentParams)
    }

    val container = animatedView as View?
    if (container != null) {
      val insetHolder = InsetsProvider.get(hostView)
      // Inset type 8 is the IME, type 2 the navigation bars.
      val imeInsets = insetHolder?.getInsets(8)?.let { insets ->
        val bottom = insets.bottom.takeIf { it > 0 }
        bottom
      }
      // The container is shifted only while the IME reports a positive bottom inset, and a
      // negative navigation inset is stored as 0.
      if (imeInsets != null && imeInsets > 0) {
        insetHolder.getInsets(2)?.let { navInsets ->
          panelHeightOffset = if (navInsets.bottom >= 0) navInsets.bottom else 0
        }
        applyTranslation(imeInsets, container)
      }
    }
    editText.requestLayout()
    parentView?.requestLayout()
    HandlerHook.viewPost(editText, PanelRunnable(this, 114))
  }

  fun applyTranslation(imeHeight: Int, container: android.view.View) {
    if (imeHeight <= 0) return
    val basis = translationYOrigin ?: container.translationY
    // With basePadding 36, an IME height of 900 and a nav offset of 120, the offset is 816, so an
    // origin of 0 gives translationY -816.
    val offset = basePadding + imeHeight.toFloat() - panelHeightOffset
    val target = basis - offset
    if (container.translationY != target) {
      ViewUtils.setTranslationYCompat(container, target)
    }
  }
}
