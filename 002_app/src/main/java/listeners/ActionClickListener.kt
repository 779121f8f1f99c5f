/*
 * Routes clicks on action buttons by the type fixed at construction: type 0 launches an action
 * from stored report and event parameters, and type 1 handles a tab strip item according to its
 * mode. The three slots are untyped and cast on every click, so their contents must match the
 * type. Tab clicks always run the item callback and the wrapped listener first; the mode then
 * clears the selection, schedules a delayed reset, or animates an overlay copy of the tapped
 * button using state kept on the layout helper.
 */
package listeners

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.ss.android.ugc.aweme.feed.model.fcp.FcpStandardTuxFontResolver
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.jvm.internal.AwS541S0100000_38_I1
import app.ui.ActionButton2
import app.ui.ActionLauncher
import app.ui.ButtonLayoutHelper
import app.ui.ClickItem
import app.ui.ClickMode
import app.ui.EventParams20
import app.ui.ExpandAnimationUpdater
import app.ui.ListUtils3
import app.ui.ReportParams5
import app.ui.ViewChildIterator3
import app.ui.ViewGroupChildren2
import shared.ViewUtils

/**
 * Type 0 expects report parameters, a Context and event parameters in primary, secondary and
 * tertiary; type 1 expects the layout helper, the clicked item and the wrapped click listener.
 */
class ActionClickListener(
    var secondary: Any?,
    var tertiary: Any?,
    var primary: Any?,
    val type: Int,
) : View.OnClickListener {

    private fun handleTabClick(v: View) {
        val helper = primary as ButtonLayoutHelper
        val item = secondary as ClickItem
        // Runs for every mode before any mode handling, with the item key and the clicked view,
        // and is skipped when no callback is set.
        helper.onItemClick?.invoke(item.key, v)

        when (item.mode) {
            ClickMode.NONE -> {
                (tertiary as View.OnClickListener).onClick(v)
            }
            ClickMode.NORMAL -> {
                (tertiary as View.OnClickListener).onClick(v)
                helper.clearSelection(null)
            }
            ClickMode.DELAY -> {
                (tertiary as View.OnClickListener).onClick(v)
                // Removing the pending reset first keeps only one queued, so a second tap 300 ms
                // after the first pushes the reset to 800 ms after the first tap.
                helper.hostView.removeCallbacks(helper.resetRunnable)
                ViewUtils.postDelayed(500L, helper.hostView, helper.resetRunnable)
            }
            ClickMode.EXPAND -> {
                (tertiary as View.OnClickListener).onClick(v)
                val key = item.key
                val onDone = AwS541S0100000_38_I1(helper, 670)
                // The running expansion is cancelled and its state reset before a new one is
                // built, so an earlier animation does not keep running beside this one.
                helper.expandAnimator?.cancel()
                helper.resetExpandState()
                val container = helper.tabContainer
                // Each early exit below still calls onDone, so the completion step runs whether or
                // not an animation starts.
                if (container == null) {
                    onDone.invoke()
                    return
                }
                val overlay = helper.overlayLayer
                if (overlay == null) {
                    onDone.invoke()
                    return
                }
                val button = (helper.buttonsByKey as LinkedHashMap<*, *>)[key] as ActionButton2?
                if (button == null) {
                    onDone.invoke()
                    return
                }
                val buttonItem = (helper.itemsByButton as LinkedHashMap<*, *>)[button] as ClickItem?
                if (buttonItem == null) {
                    onDone.invoke()
                    return
                }
                val width = button.width
                val left = button.left
                val top = button.top
                val height = button.height
                // This is the width inside the padding: a 1080 px container with 32 px padding on
                // each side gives 1016. If this value or the button width is not positive, the
                // code skips to onDone without animating.
                val availableWidth = container.width - container.paddingStart - container.paddingEnd
                if (width > 0 && availableWidth > 0) {
                    // A copy of the tapped button is laid over it and animated across the container.
                    val expandedButton = ButtonLayoutHelper.createButton(overlay.context)
                    helper.bindButton(expandedButton, buttonItem)
                    val fontConfig = helper.fontConfig
                    if (fontConfig != null) {
                        val font: String
                        val size: Int
                        // The text size follows the large-font flag, 72 when it is set and 52
                        // otherwise, and is resolved together with the matching font name.
                        if (helper.useLargeFont) {
                            font = fontConfig.largeFont
                            size = 72
                        } else {
                            font = fontConfig.normalFont
                            size = 52
                        }
                        expandedButton.setTuxFont(FcpStandardTuxFontResolver.resolve(font, size))
                    }
                    if (helper.iconHiddenKeys.contains(buttonItem.key)) {
                        expandedButton.setButtonStartIcon(null)
                    }
                    // The copy takes the tapped button's size and its left and top offsets.
                    val params = FrameLayout.LayoutParams(width, height)
                    params.leftMargin = left
                    params.topMargin = top
                    ViewUtils.applyLayoutParams(expandedButton, params)
                    expandedButton.isClickable = false
                    overlay.addView(expandedButton)
                    ViewUtils.setVisibilityOf(0, overlay)
                    ViewUtils.setVisibility(button, 4)
                    helper.originalButton = button
                    helper.expandedButton = expandedButton
                    helper.expandedKey = key
                    // Collect every other child of the container; the tapped button is left out.
                    val children = ViewGroupChildren2(container, 38)
                    val list = ArrayList<Any?>()
                    val iterator = children.iterator()
                    while (true) {
                        val childIterator = iterator as ViewChildIterator3
                        if (!childIterator.hasNext()) {
                            break
                        }
                        val child = childIterator.next()
                        if (child != button) {
                            list.add(child)
                        }
                    }
                    val otherButtons = ListUtils3.toList(list)
                    val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
                    animator.duration = 100L
                    animator.interpolator = helper.expandInterpolator
                    // The updater receives the start width, the available width, the start left
                    // offset and the views to move, and it is driven by a fraction from 0 to 1
                    // over 100 ms.
                    animator.addUpdateListener(ExpandAnimationUpdater(width, availableWidth, left, expandedButton, otherButtons))
                    // onDone goes to the animator listener instead of being called here. The
                    // animator is stored on the helper so the next expansion can cancel it.
                    animator.addListener(ActionAnimatorListener(helper, onDone, 11))
                    helper.expandAnimator = animator
                    animator.start()
                    return
                }
                onDone.invoke()
            }
        }
    }

    override fun onClick(v: View) {
        // Types other than 0 and 1 do nothing.
        when (type) {
            0 -> {
                val helper = primary as ReportParams5
                val context = secondary as Context
                ActionLauncher.launch(
                    helper,
                    context,
                    tertiary as EventParams20,
                    false,
                    true,
                    4,
                )
            }
            1 -> {
                handleTabClick(v)
            }
        }
    }
}
