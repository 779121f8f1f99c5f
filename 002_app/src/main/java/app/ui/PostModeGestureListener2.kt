/*
 * Handles gestures on a post-mode text view. Single taps clear the selection and report the raw
 * tap point, and double taps report their point. A long press outside the laid-out text cancels
 * touches on the detail fragments and goes to the clear-mode handler. A long press inside the text
 * widens the touched offset to a word, or to a paragraph range from the helper's resolver, clears
 * every other live helper's selection, and shows a menu and handles. Scrolling parents are frozen
 * while the selection is set up and restored afterwards, and an enter event is tracked
 * asynchronously.
 */
package app.ui

import android.graphics.Path
import android.graphics.RectF
import android.os.Build
import android.text.Selection
import android.text.Spannable
import android.text.SpannableString
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.ability.IPhotoFloatGuideAbility
import com.ss.android.ugc.aweme.ui.view.PostModeTextSelectionHelper

class PostModeGestureListener2(
    val textView: TextView,
    val helper: PostModeTextSelectionHelper,
) : BaseGestureListener() {

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // The tap is consumed only when the helper is bound to this text view; otherwise false
        // reports it as unhandled.
        if (helper.boundView == textView) {
            helper.clearSelection()
            helper.detailDelegate.pageViewModel.tapLiveData.postValue(e.rawX to e.rawY)
            return true
        }
        return false
    }

    override fun onDown(e: MotionEvent): Boolean = true

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Raw screen coordinates go out as a pair, and returning false reports the double tap as
        // unhandled.
        helper.detailDelegate.pageViewModel.pairLiveData.postValue(e.rawX to e.rawY)
        return false
    }

    override fun onLongPress(e: MotionEvent) {
        val detail = helper.detailDelegate
        // The float guide ability is disabled before any other check, so it stays disabled even
        // when the press is then ignored.
        getCachedAbility()?.setEnabled(false)
        if (detail.halfScreen) {
            // In half-screen mode a nest header that intercepts touch takes priority, and the long
            // press does nothing.
            if (helper.nestHeaderAbility()?.interceptsTouch() == true) return
        }
        PostModeEventTracker.trackDetailEvent()
        val text = textView.text ?: return
        if (text.isEmpty()) return
        // Selection.setSelection below needs a Spannable, so plain text is replaced with a
        // SpannableString and then read back from the view.
        val spannable = if (text is Spannable) text else {
            textView.text = SpannableString(text)
            textView.text as? Spannable ?: return
        }
        val textLayout = textView.layout ?: return
        // View coordinates become layout coordinates by removing padding and adding scroll; e.g. x
        // 120, padding 16 and scrollX 0 give 104.
        val textX = e.x - textView.totalPaddingLeft + textView.scrollX
        val textY = (e.y - textView.totalPaddingTop + textView.scrollY).toInt()
        val line = textLayout.getLineForVertical(textY)

        // Outside means above or below the layout, or left or right of the touched line's extent,
        // so a press in the blank tail of a short last line also counts as outside.
        if (textY < 0 || textY > textLayout.height || textX < textLayout.getLineLeft(line) || textX > textLayout.getLineRight(line)) {
            // Nothing happens on the outside path while the page is open or already holds data.
            if (detail.pageViewModel.isOpen()) return
            if (detail.pageViewModel.dataLive.value != null) return

            val mainFragment = detail.fragment
            val mainView = mainFragment?.view
            if (mainView != null) {
                // Each fragment view gets its own copy of the event turned into ACTION_CANCEL, and
                // each copy is recycled even if dispatch throws.
                val cancelEvent = MotionEvent.obtain(e)
                cancelEvent.action = MotionEvent.ACTION_CANCEL
                try {
                    mainView.dispatchTouchEvent(cancelEvent)
                } finally {
                    cancelEvent.recycle()
                }
            }

            val secondaryFragment = detail.secondaryFragment
            val secondaryView = secondaryFragment?.view
            if (secondaryView != null) {
                val cancelEvent = MotionEvent.obtain(e)
                cancelEvent.action = MotionEvent.ACTION_CANCEL
                try {
                    secondaryView.dispatchTouchEvent(cancelEvent)
                } finally {
                    cancelEvent.recycle()
                }
            }

            // Setting aiLivePhotoApi makes PostModeTouchListener2 swallow the rest of this gesture
            // until an UP or CANCEL clears it.
            detail.pageViewModel.run {
                aiLivePhotoApi = true
                unitLiveData.setValue(Unit)
            }
            helper.detailDelegate.pageViewModel.clearModeHandler?.handle(detail.hostActivity,
                detail.secondaryFragment, detail.aweme, e, detail.params?.exploreFromGroupId, 0,
                null
            )
            super.onLongPress(e)
            return
        }

        // Expand the touched offset to the surrounding whitespace-delimited word.
        val offset = ViewUtils.offsetForX(textLayout, line, textX).let { pos ->
            val from = pos.clamp(0, text.length)
            // Both ends start at the same clamped offset and scan outward to whitespace; e.g. in
            // "hello world" offset 7 gives 6 to 11. An offset between two whitespace characters
            // gives start equal to end, and the press ends with no selection.
            val to = pos.clamp(0, text.length)
            var start = from
            while (start > 0 && !text[start - 1].isWhitespace()) start--
            var end = to
            while (end < text.length && !text[end].isWhitespace()) end++
            if (start >= end || start < 0 || end > text.length) return
            start to end
        }

        val selStart = offset.first
        val selEnd = offset.second

        // When the resolver is enabled and finds a paragraph, both word ends become points in that
        // paragraph, and that range replaces the plain selection below.
        val promotedRange = if (helper.rangeResolver.isEnabled()) {
            helper.rangeResolver.resolve(textView)?.let { paragraph ->
                SelectionRange(
                    SelectionPoint(paragraph, selStart),
                    SelectionPoint(paragraph, selEnd),
                )
            }
        } else null

        // Freeze scrolling parents so the selection does not move them; their state is restored below.
        val scrollableParents = ArrayList<RecyclerView>()
        // Scroll and progress views record their scrollY so it can be put back after the selection
        // is made.
        val scrollableViews = ArrayList<Pair<View, Int>>()
        var parent: ViewParent? = textView.parent
        // The walk goes up through every ViewGroup ancestor and stops at the first parent that is
        // not a ViewGroup.
        while (parent is ViewGroup) {
            when (parent) {
                is RecyclerView -> {
                    // A RecyclerView is kept only on API 29+, while attached and not computing
                    // layout, and only after suppressLayout succeeds; an IllegalStateException
                    // leaves it out, so it is never restored.
                    if (Build.VERSION.SDK_INT >= 29 && parent.isAttachedToWindow && !parent.isComputingLayout) {
                        try {
                            parent.suppressLayout(true)
                            scrollableParents.add(parent)
                        } catch (ignored: IllegalStateException) {
                        }
                    }
                }
                is ProgressView -> {
                    scrollableViews.add(parent to parent.scrollY)
                }
                is ScrollView -> {
                    scrollableViews.add(parent to parent.scrollY)
                }
            }
            parent = (parent as View).parent
        }

        val instances = PostModeTextSelectionHelper.instances
        val liveHelpers = ArrayList<PostModeTextSelectionHelper>()
        // Under the lock on the shared list, live helpers are copied out and cleared references
        // are pruned; their selections are cleared only after the lock is released.
        synchronized(instances) {
            for (reference in instances) {
                val instance = reference.get()
                if (instance != null) {
                    liveHelpers.add(instance)
                }
            }
            instances.removeAll { it.get() == null }
        }
        liveHelpers
            .filter { it.boundView !== textView }
            .forEach { it.clearSelection() }

        // helper.active is read by PostModeTouchListener2 on UP or CANCEL to refresh the handles
        // and reset the helper.
        helper.active = true
        PostModeTextSelectionHelper.prepareSelection(textView)
        helper.setupView(textView)
        helper.refreshState()
        textView.requestFocus()
        // pendingRange holds the resolver range, or null when the plain word selection is used.
        helper.pendingRange = promotedRange
        if (promotedRange != null) {
            helper.selectRange(promotedRange)
        } else {
            Selection.setSelection(spannable, selStart, selEnd)
        }
        helper.setupView(textView)

        // Place the selection menu above the selected text, or near the touch point if that fails.
        val rawX = e.rawX
        val rawY = e.rawY
        var menuPosition: MenuPosition? = null
        val selectionLayout = textView.layout
        if (selectionLayout != null) {
            val anchorView = helper.resolveView(textView)
            // The selection is read back from the TextView in order, so it reflects whichever path
            // set it; if it is empty or missing, the fallback placement is used.
            val min = minOf(textView.selectionStart, textView.selectionEnd)
            val max = maxOf(textView.selectionStart, textView.selectionEnd)
            if (min >= 0 && max > min) {
                menuPosition = try {
                    val path = Path()
                    val bounds = RectF()
                    selectionLayout.getSelectionPath(min, max, path)
                    path.computeBounds(bounds, true)
                    if (bounds.isEmpty) {
                        null
                    } else {
                        val lineForOffset = selectionLayout.getLineForOffset(min)
                        val anchorLocation = IntArray(2)
                        anchorView.getLocationOnScreen(anchorLocation)
                        val textLocation = IntArray(2)
                        textView.getLocationOnScreen(textLocation)
                        // These offsets move text-view coordinates into the anchor view's space;
                        // e.g. text at screen y 500 and anchor at y 300 give offsetY 200.
                        val offsetX = (textLocation[0] - anchorLocation[0]).toFloat()
                        val offsetY = (textLocation[1] - anchorLocation[1]).toFloat()
                        val centerX = offsetX + textView.totalPaddingLeft - textView.scrollX + bounds.centerX()
                        val centerY = textView.totalPaddingTop + offsetY - textView.scrollY + bounds.centerY()
                        val lineTop = offsetY + textView.totalPaddingTop - textView.scrollY +
                            selectionLayout.getLineTop(lineForOffset)
                        // The menu is centred on the selection horizontally. Its centre sits
                        // menuMargin plus half of menuHeight above the first selected line's top,
                        // both converted to px; e.g. line top 240, margin 8 and height 40 give
                        // 212.
                        MenuPosition(
                            centerX, centerY, centerX,
                            lineTop - PixelUtils.toPx(DimenUtils.dp(helper.menuMargin)) -
                                PixelUtils.toPx(DimenUtils.dp(helper.menuHeight)) / 2.0f,
                        )
                    }
                } catch (t: Throwable) {
                    // Any failure while measuring the selection falls back to placing the menu at
                    // the touch point.
                    null
                }
            }
        }
        if (menuPosition != null) {
            helper.showSelectionMenu(
                textView, menuPosition.selectionX, menuPosition.selectionY,
                menuPosition.menuX, menuPosition.menuY,
            )
        } else if (Build.VERSION.SDK_INT >= 29) {
            // The fallback runs only on API 29+ and uses the raw touch x and the helper's resolved
            // y. The menu is raised by half its height, half a line height and the margin. Below
            // API 29, no menu is shown when measuring fails.
            val anchorView = helper.resolveView(textView)
            val anchorLocation = IntArray(2)
            anchorView.getLocationOnScreen(anchorLocation)
            val menuY = helper.resolveMenuY(rawY, false)
            val x = rawX - anchorLocation[0]
            val y = menuY - anchorLocation[1]
            helper.showSelectionMenu(
                textView, x, y, x,
                y - (PixelUtils.toPx(DimenUtils.dp(helper.menuHeight)) / 2.0f + textView.lineHeight / 2.0f +
                    PixelUtils.toPx(DimenUtils.dp(helper.menuMargin))),
            )
        }

        textView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        // The handles are shown through HandlerHook.viewPost rather than synchronously, after the
        // layout has been touched above.
        HandlerHook.viewPost(textView, Runnable { helper.showHandlesForSelection(textView) })

        // Suppressed RecyclerViews go back through helper.restoreLayout, and scroll views return
        // to their recorded scrollY with x set to 0.
        scrollableParents.forEach { helper.restoreLayout(it) }
        for ((view, scrollY) in scrollableViews) {
            view.scrollTo(0, scrollY)
        }

        val awemeSnapshot = helper.aweme
        val detailParams = helper.detailDelegate.params
        // Tracking happens only when the helper has an item snapshot; the params are built here
        // and posted through runAsync.
        if (awemeSnapshot != null) {
            val params = EventParams()
            val enterMechanism = detailParams?.postModeEntranceMechanism?.value
            PhotoModeTracker.addParams(params, detailParams)
            PhotoModeTracker.addAweme(params, awemeSnapshot)
            params.putString("enter_method", enterMechanism)
            PhotoModeTracker.addPageInfo(params, awemeSnapshot)
            PhotoModeTracker.addEntry(params, awemeSnapshot)
            PhotoModeTracker.addSource(params, awemeSnapshot)
            PhotoModeTracker.addStatus(params, awemeSnapshot)
            PhotoModeTracker.runAsync(Runnable { PhotoModeTracker.post("photo_mode_enter", params) })
        }

        // When scroll positions were recorded, they are also handed to a pre-draw listener on the
        // text view's tree observer.
        if (scrollableViews.isNotEmpty()) {
            val preDrawState = PreDrawState()
            val viewTreeObserver = textView.viewTreeObserver
            val restoredPreDraw = PreDrawListenerWrapper(
                scrollableViews, preDrawState, viewTreeObserver,
            )
            ViewUtils.addOnPreDrawOncePreOptimized(viewTreeObserver, restoredPreDraw)
        }
    }

    /**
     * A negative abilityIndex uses the helper's lazy value. Otherwise the cached ability is
     * reused, or looked up from the detail fragment's ability owner, and the result is written
     * back to cachedAbility. A null result leaves the cache empty, so the lookup repeats next
     * time.
     */
    private fun getCachedAbility(): IPhotoFloatGuideAbility? {
        return if (helper.abilityIndex < 0) {
            helper.abilityLazy.value
        } else {
            helper.cachedAbility ?: helper.detailDelegate.fragment?.let { fragment ->
                AbilityLocator.find(
                    FragmentUtils.abilityOwnerOf(fragment, null),
                    IPhotoFloatGuideAbility::class.java,
                    null,
                )
            }.also { helper.cachedAbility = it }
        }
    }
}
