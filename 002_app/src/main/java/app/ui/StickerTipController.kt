/*
 * Shows a shimmer tip beside a sticker text view, and manages a height animation and a clipping
 * wrapper around that text view. setWrapped(true) wraps the text view in a clipping frame, turns
 * clipping off on the levels above, activates the animation controller and registers layout and
 * pre-draw listeners. setWrapped(false) hides the tip at once and undoes all of it. showTip adds
 * the tip to an ancestor shared by the text view and the container, or resets an attached tip to
 * full alpha and positions it. hideTip removes the tip and may start shrinking the animated height
 * line by line through consumeLines.
 */
package app.ui

import Y.ACListenerS163S0100000_36_I1
import Y.ACListenerS421S0100000_36_I1
import Y.ARunnableS126S0100000_30_I1
import Y.ARunnableS87S0200000_36_I1

import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import com.bytedance.bpea.transmit.hook.HandlerHook

import clickguard.ClickGuardWrapper

import app.click.TrackedClickListener

import kotlin.jvm.internal.AwS144S0400000_36_I1
import kotlin.jvm.internal.AwS129S0201000_36_I1

class StickerTipController(
    val container: ViewGroup,
    val textViewProvider: () -> StickerTextView2?,
    val isTextAttached: () -> Boolean,
    val onTipRemoved: () -> Unit,
    val onTipAdded: () -> Unit,
) {
    var tipView: ShimmerTipLayout? = null
    var savedTranslationY: Float? = null
    /**
     * This counts as content in hideTip even when the animated height is zero. It is reset on
     * every hide and on each fresh add.
     */
    var pendingHide: Boolean = false
    var isAdded: Boolean = false
    /**
     * While isAdded is true and this is false, positionTip does nothing. showTip sets that pair on
     * a fresh add, and hideTip clears both.
     */
    var isPositioned: Boolean = false
    var targetPreDrawListener: TargetPreDrawListener? = null
    var tipPreDrawListener: TipPreDrawListener? = null
    var isAnimatingIn: Boolean = false
    /**
     * Bumped by showTip once it has found a parent for the tip, and by hideTip before a removal.
     * The current value is handed to the removal runnable.
     */
    var animationToken = 0
    var isLayoutPending = false
    /**
     * Set by hideTip when there is content left. consumeLines shrinks the height only while this
     * is true.
     */
    var isTextConsuming = false
    /**
     * Starts at the text's line count when the tip is hidden and grows with each consumeLines
     * call.
     */
    var consumedLineCount = 0
    val animationController = AnimationController4(container, textViewProvider)
    val tipWrapper = TipWrapper(textViewProvider)
    /**
     * Views that currently hold layoutChangeListener. The list prevents adding the listener twice,
     * and setWrapped(false) uses it to remove the listener from all of them.
     */
    val layoutListenedViews = mutableListOf<View>()
    val layoutChangeListener = ACListenerS421S0100000_36_I1(this, 9)

    /**
     * Collects up to six views: the text view, up to three of its ancestors that are Views, the
     * container and the tip. Missing views are dropped. A view in two roles, such as a container
     * that is also an ancestor, is registered only once.
     */
    fun addLayoutListeners() {
        val textView = textViewProvider()
        val parent0 = textView?.parent as? View
        val parent1 = parent0?.parent as? View
        val parent2 = parent1?.parent
        val grand = parent2 as? View
        val tipView = this.tipView
        val views = listOfNotNull(textView, parent0, parent1, grand, container, tipView)
        for (view in views) {
            if (!layoutListenedViews.contains(view)) {
                view.addOnLayoutChangeListener(layoutChangeListener)
                layoutListenedViews.add(view)
            }
        }
    }

    fun removeTipPreDrawListener() {
        // Clearing the field first makes a second call do nothing. Removal goes to the observer of
        // the current text view, or of the container when there is no text view.
        val listener = tipPreDrawListener ?: return
        tipPreDrawListener = null
        val textView = textViewProvider() ?: container
        val observer = textView.viewTreeObserver
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
            ListenerRegistry.unregister(observer, listener, ViewTreeObserver.OnPreDrawListener::class.java)
        }
    }

    fun addPreDrawListener() {
        // Drops any earlier listener, so at most one tip listener is held.
        removeTipPreDrawListener()
        val target = textViewProvider() as View? ?: container
        val listener = TipPreDrawListener(target, this)
        tipPreDrawListener = listener
        val observer = target.viewTreeObserver
        // Registers only when the target is attached and its observer is alive. Otherwise a
        // runnable is posted on the target, while the field still holds the new listener.
        if (target.isAttachedToWindow && observer.isAlive) {
            observer.addOnPreDrawListener(listener)
            ListenerRegistry.register(observer, listener, ViewTreeObserver.OnPreDrawListener::class.java)
            return
        }
        HandlerHook.viewPost(target, ARunnableS126S0100000_30_I1(this, 118))
    }

    fun positionTip() {
        val textView = textViewProvider() ?: return
        val tipView = this.tipView ?: return
        val parent = tipView.parent as? ViewGroup ?: return
        // A freshly added tip is left alone until it has been marked as positioned.
        if (isAdded && !isPositioned) {
            return
        }
        val doPosition = AwS144S0400000_36_I1(this, tipView, parent, textView, 6)
        // Positions at once only when the tip and its parent both have non-zero width and height.
        // For example, a tip just added with width 0 is positioned from a runnable posted on the
        // tip.
        if (tipView.width > 0 && tipView.height > 0 && parent.width > 0 && parent.height > 0) {
            doPosition.invoke()
            return
        }
        HandlerHook.viewPost(tipView, ARunnableS126S0100000_30_I1(doPosition, 117))
    }

    fun removeTargetPreDrawListener(target: View?) {
        // Because the field is cleared first, a null target or a dead observer just drops the
        // reference without unregistering.
        val listener = targetPreDrawListener ?: return
        targetPreDrawListener = null
        if (target != null) {
            val observer = target.viewTreeObserver
            if (observer != null && observer.isAlive) {
                observer.removeOnPreDrawListener(listener)
                ListenerRegistry.unregister(observer, listener, ViewTreeObserver.OnPreDrawListener::class.java)
            }
        }
    }

    fun consumeLines(lines: Int) {
        // Does nothing unless hideTip started consumption and at least one line is requested.
        if (!isTextConsuming || lines <= 0) {
            return
        }
        val textView = textViewProvider() ?: return
        // Example: height 120, line height 50 and 3 lines give an amount of 150, so the target
        // clamps to 0. The height animates there over 520 ms, consumedLineCount rises by 3, and
        // consumption stops.
        val amount = textView.lineHeight * lines
        val animController = animationController
        val currentHeight = animController.height
        // A height already at or below zero ends consumption without animating.
        if (currentHeight <= 0) {
            isTextConsuming = false
            return
        }
        var target = currentHeight - amount
        if (target < 0) {
            target = 0
        }
        animController.animateTo(target, 520L, null, false)
        consumedLineCount += lines
        if (target == 0) {
            isTextConsuming = false
        }
    }

    fun hideTip(allowAnimation: Boolean) {
        // The saved offset survives the hide only while the text is still attached.
        if (!isTextAttached()) {
            savedTranslationY = null
        }
        val tipView = this.tipView
        isAdded = false
        isPositioned = false
        removeTargetPreDrawListener(tipView)
        isLayoutPending = false
        // pendingHide or a positive animated height means there is something left for consumeLines
        // to shrink. In that case consumption starts from the text's current line count.
        val hasContent = pendingHide || animationController.height > 0
        val shouldAnimateExit = allowAnimation && tipView?.parent != null
        if (hasContent) {
            isTextConsuming = true
            consumedLineCount = textViewProvider()?.layout?.lineCount ?: 0
        }
        pendingHide = false
        if (tipView != null && tipView.parent != null) {
            // A second animated hide does not restart an animated hide that is already running.
            if (this.isAnimatingIn && shouldAnimateExit) {
                return
            }
            this.isAnimatingIn = true
            // The new token and the tip go to the removal runnable. It runs at the end of a 400 ms
            // fade with a 4 dp downward slide, or runs at once when allowAnimation is false.
            val token = ++animationToken
            tipView.animate().cancel()
            val removeRunnable = AwS129S0201000_36_I1(token, this, tipView, 15)
            if (shouldAnimateExit) {
                val exitDistance = DimenUtils.roundToInt(DpConverter.dpToPx(4)).toFloat()
                tipView.animate()
                    .alpha(0.0f)
                    .translationY(exitDistance)
                    .setDuration(400L)
                    .setInterpolator(InterpolatorHolder.interpolator)
                    .withEndAction(ARunnableS126S0100000_30_I1(removeRunnable, 117))
                    .start()
                return
            }
            removeRunnable.invoke()
            return
        }
        // A tip that is not attached needs no exit. Any animation on it is cancelled, and its
        // alpha and offset are reset.
        this.isAnimatingIn = false
        if (tipView != null) {
            tipView.animate().cancel()
            ViewUtils.applyAlpha(tipView, 1.0f)
            ViewUtils.applyTranslationY(tipView, 0.0f)
        }
    }

    fun addPreDrawListenerFor(target: View) {
        // Works like addPreDrawListener but for the given target. It replaces
        // targetPreDrawListener, and posts a runnable carrying the target when the observer cannot
        // take the listener yet.
        removeTargetPreDrawListener(target)
        val listener = TargetPreDrawListener(target, this)
        targetPreDrawListener = listener
        val observer = target.viewTreeObserver
        if (target.isAttachedToWindow && observer.isAlive) {
            observer.addOnPreDrawListener(listener)
            ListenerRegistry.register(observer, listener, ViewTreeObserver.OnPreDrawListener::class.java)
            return
        }
        HandlerHook.viewPost(target, ARunnableS87S0200000_36_I1(this, target, 30))
    }

    fun setWrapped(enabled: Boolean) {
        if (enabled) {
            val wrapper = tipWrapper
            val view = wrapper.viewProvider()
            if (view != null) {
                val existing = wrapper.wrapperLayout
                // Wrapping is skipped when the text view is already a child of the stored frame,
                // so repeated calls do not nest frames.
                if (existing == null || view.parent !== existing) {
                    val group = view.parent as? ViewGroup
                    if (group != null) {
                        val index = group.indexOfChild(view)
                        // A view that is not found in its parent stays unwrapped. The controller
                        // is still activated and the listeners are still added below.
                        if (index >= 0) {
                            // Wrap the view in a clipping frame at its old position
                            val layoutParams = view.layoutParams
                            ViewUtils.detachFrom(view, group)
                            val frame = FrameLayout(group.context)
                            frame.clipChildren = true
                            frame.clipToPadding = true
                            // The text view keeps its old layout params inside the frame. The
                            // frame takes the text view's old index, so sibling order is
                            // unchanged.
                            frame.addView(view, layoutParams)
                            val frameParams = FrameLayout.LayoutParams(-1, -1)
                            frameParams.gravity = 8388659
                            group.addView(frame, index, frameParams)
                            wrapper.wrapperLayout = frame
                            // stopAt is the old parent's parent, so the loop changes at most two
                            // levels. If that parent is not a ViewGroup, only the old parent
                            // itself is changed.
                            val stopAt = group.parent as? ViewGroup
                            wrapper.restoreClipStates()
                            // Turn off clipping on the parent and grandparent, remembering the old values
                            var current: ViewGroup = group
                            while (true) {
                                wrapper.clipStates.add(ClipState(current, current.clipChildren, current.clipToPadding))
                                current.clipChildren = false
                                current.clipToPadding = false
                                if (current === stopAt) {
                                    break
                                }
                                current = current.parent as? ViewGroup ?: break
                            }
                        }
                    }
                }
            }
            animationController.setActive(true)
            addLayoutListeners()
            addPreDrawListener()
            return
        }
        // Teardown starts with a non-animated hide so the tip is removed at once. It then clears
        // consumption state and every listener before unwrapping.
        hideTip(false)
        isTextConsuming = false
        consumedLineCount = 0
        savedTranslationY = null
        isAdded = false
        isPositioned = false
        removeTargetPreDrawListener(tipView)
        removeTipPreDrawListener()
        animationController.setActive(false)
        layoutListenedViews.forEach { it.removeOnLayoutChangeListener(layoutChangeListener) }
        layoutListenedViews.clear()
        val wrapper = tipWrapper
        val view = wrapper.viewProvider() ?: return
        val frame = wrapper.wrapperLayout ?: return
        val group = frame.parent as? ViewGroup
        // If the text view has already left the frame, or the frame has no parent, there is
        // nothing to put back. The frame is forgotten and the clip states are restored.
        if (view.parent !== frame) {
            wrapper.wrapperLayout = null
            wrapper.restoreClipStates()
            return
        }
        if (group == null) {
            wrapper.wrapperLayout = null
            wrapper.restoreClipStates()
            return
        }
        // Put the view back where the wrapping frame was
        val frameIndex = group.indexOfChild(frame)
        val index = if (frameIndex >= 0) frameIndex else 0
        val layoutParams = view.layoutParams
        // The view leaves the frame before the frame leaves the group. The view then takes the
        // frame's slot with its own layout params, or index 0 if the frame was not found.
        ViewUtils.detachFromWrapper(view, frame)
        ViewUtils.detachFrom(frame, group)
        group.addView(view, index, layoutParams)
        wrapper.restoreClipStates()
        wrapper.wrapperLayout = null
    }

    fun showTip(enabled: Boolean, allowAnimation: Boolean) {
        if (!enabled) {
            hideTip(allowAnimation)
            return
        }
        // A new show cancels any line consumption left over from the previous hide.
        isTextConsuming = false
        consumedLineCount = 0
        savedTranslationY = null
        val textView = textViewProvider() ?: return
        // Nearest ancestor of the text view that also contains the container
        var ancestor: ViewParent? = textView.parent as? ViewGroup
        // The search runs only while the container has a View parent, and it checks the
        // container's ancestors starting from its parent. If no ancestor matches, the climb ends
        // at null and the tip falls back to the text view's parent.
        while (ancestor != null && container.parent is View) {
            var cursor = container.parent
            var found = false
            while (cursor != null) {
                if (cursor === ancestor) {
                    found = true
                    break
                }
                cursor = cursor.parent
            }
            if (found) {
                break
            }
            ancestor = ancestor.parent
            if (ancestor !is ViewGroup) {
                ancestor = null
            }
        }
        val tipParent = ancestor as? ViewGroup ?: textView.parent as? ViewGroup ?: return
        animationToken++
        isAnimatingIn = false
        // The tip view is built once and then reused. Its click handler is wrapped by
        // ClickGuardWrapper when FeatureFlags8 enables it, and then always by
        // TrackedClickListener.
        val tip = tipView ?: ShimmerTipLayout(tipParent.context).also { newTip ->
            val clickListener: View.OnClickListener = ACListenerS163S0100000_36_I1(this, 144)
            val guardedListener: View.OnClickListener =
                if (FeatureFlags8.clickGuardEnabled) ClickGuardWrapper(clickListener) else clickListener
            val wrappedListener: View.OnClickListener = TrackedClickListener(guardedListener)
            if (AppContextHolder6.current.isOffline()) {
                ViewInjector.instance.injectViewListener(newTip)
            }
            newTip.setOnClickListener(wrappedListener)
            tipView = newTip
        }
        tip.animate().cancel()
        val currentParent = tip.parent
        // A tip left in a different parent is detached first so it can be added to the chosen one.
        if (currentParent is ViewGroup && currentParent !== tipParent) {
            ViewUtils.detachFrom(tip, currentParent)
        }
        // A fresh add starts invisible with no offset and a height of 29 dp. It marks the tip
        // added but not positioned, and leaves placement to the pre-draw listener on the tip
        // instead of calling positionTip.
        if (tip.parent == null) {
            pendingHide = false
            ViewPropertyHooks.beforeSet(tip)
            tip.alpha = 0.0f
            ViewPropertyHooks.beforeSet(tip)
            tip.translationY = 0.0f
            tipParent.addView(
                tip,
                FrameLayout.LayoutParams(
                    -2,
                    DimenUtils.roundToInt(DpConverter.dpToPx(29))
                ).apply {
                    gravity = 8388659
                }
            )
            isAdded = true
            isPositioned = false
            onTipAdded()
            addLayoutListeners()
            tip.bringToFront()
            addPreDrawListenerFor(tip)
            return
        }
        // A tip that is already attached is shown at full alpha right away and repositioned.
        ViewPropertyHooks.beforeSet(tip)
        tip.alpha = 1.0f
        ViewPropertyHooks.beforeSet(tip)
        tip.translationY = 0.0f
        addLayoutListeners()
        tip.bringToFront()
        positionTip()
    }
}
