/*
 * Adds a small marked label next to the toolbar red-dot badge in offline or test builds, and
 * removes it when selection ends. The label is kept in the behavior's view cache under
 * "LayoutRefactor". This lets later calls reuse the label and move it to the current container,
 * instead of creating a new one each time.
 */
package app.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import online.lihon.tiktok.R

class RedDotBadgeConsumer<T>(
    private val cache: QuickConnectBehavior,
    private val host: ButtonHolder,
) : Consumer2<Boolean> {
    override fun accept(isSelecting: Boolean) {
        // The trace section opens on entry and closes on exit, and no branch returns early, so
        // both calls stay paired.
        TraceLogger.begin("ToolbarMultiGuestBehavior@36f1.onLoad\$24")
        if (isSelecting) {
            val decoration = host.findViewById<View>(R.id.view_red_dot_num)
            val showMark = OfflineTestFlags.isOfflineOrTest
            if (showMark) {
                // The grandparent of the red dot must be a FrameLayout. Otherwise nothing is
                // added.
                val redDotParent = decoration?.parent?.parent
                val container = redDotParent as? FrameLayout
                if (decoration != null && container != null) {
                    var mark = cache.views["LayoutRefactor"]
                    if (mark == null) {
                        val textView = AnimatedTextView(decoration.context)
                        mark = textView
                        textView.setTextAppearance(R.style.a7c)
                        textView.text = "Ⓛ"
                        // Visibility 0 is View.VISIBLE.
                        ViewUtils.setVisibility(textView, 0)
                        cache.views["LayoutRefactor"] = mark
                    }
                    // The label is moved only when it belongs to another parent. It is removed
                    // from that parent first, because a view cannot have two parents.
                    if (mark.parent != container) {
                        val oldParent = mark.parent
                        if (oldParent is ViewGroup) {
                            ViewUtils.removeFromParent(mark, oldParent)
                        }
                        // Copies the red dot's layout params as a base, then sets wrap-content
                        // size and pins the label to the top right.
                        val params = FrameLayout.LayoutParams(decoration.layoutParams)
                        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        params.gravity = Gravity.RIGHT or Gravity.TOP
                        container.addView(mark, params)
                    }
                }
            }
        } else {
            // Removing the entry from the cache lets the next selection create a new label.
            val mark = cache.views.remove("LayoutRefactor")
            if (mark != null) {
                FeatureFlags7.detachView(mark)
            }
        }
        TraceLogger.end("ToolbarMultiGuestBehavior@36f1.onLoad\$24")
    }
}
