/*
 * Reacts to a return-from-detail event by moving the search top bar and scrolling the RecyclerView
 * by a matching distance. When ExperimentHelper2.isEnabled() is true it works through the root
 * view's translationY. Otherwise it reads the cached display data and uses the top margin to
 * collapse the bar to its fixed part or hide it fully. Each path reports the new split through
 * updateOffset. If the list has no settled layout, a layout-change listener does the work instead.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.assem.arch.core.UIAssem
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.topbar.ui.SearchTopBarAssem

class TopBarScrollHandler(private val topBarAssem: SearchTopBarAssem, private val recyclerView: RecyclerView?): (UIAssem, ValueHolder<Boolean>) -> Unit {
    override fun invoke(assem: UIAssem, event: ValueHolder<Boolean>) {
        val isBack = event.value
        val rootView = assem.getView()
        val rv = recyclerView

        if(ExperimentHelper2.isEnabled() == true) {
            val totalHeight  = topBarAssem.getHeight()
            if(isBack == true) {
                // Top bar is partly hidden: restore it and move the list by the hidden amount
                val offset = -rootView.translationY.toInt()
                // Acts only when the bar is already shifted up: translationY -40 gives offset 40,
                // the bar moves to -totalHeight, the list scrolls 40 and updateOffset gets 0 and
                // totalHeight.
                if(offset > 0) {
                    ViewUtils.setTranslationY(rootView, -totalHeight.toFloat())
                    rv?.scrollBy(0, offset)
                    topBarAssem.getViewModel().updateOffset(0, totalHeight)
                }
            }
        } else {
            // Without cached data or display config there is nothing to size against, so the event
            // is dropped.
            val cachedData = topBarAssem.getViewModel().getState().cachedData?: return
            val topBarDisplay = cachedData.topBarDisplay?: return

            if (topBarDisplay.scrollAnimationType == SearchDisplayType.IMAGE_REFINE_TYPE.value
                || rootView.visibility != View.VISIBLE) return

            // fixedHeight is given in dp and converted to px; a null value counts as 0.
            val fixedHeight = DensityUtils.convertPx(DimensionUtils.convertDp(topBarDisplay.fixedHeight?: 0))
            // Equal fixed and total heights leave no collapsible part.
            if (topBarDisplay.fixedHeight != topBarDisplay.totalHeight) {
                val totalHeight  = topBarAssem.getHeight()

                // Diagnostic text; built but not emitted
                val message = "return from detail page:$isBack, marginTop: [${(rootView.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin?: 0}] height: [$totalHeight] tab: $fixedHeight"

                // Runs only if the bar is already shifted by its margin or the event marks a
                // return.
                if (((rootView.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin?: 0) != 0 || isBack == true) {
                    // Chooses the branch by visible height (margin plus height). Example: total
                    // 300, fixed 120, margin -50 gives 250, so collapse: differ 180, scroll 130,
                    // margin -180, updateOffset(120, 180).
                    if (((rootView.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin?: 0) + topBarAssem.getHeight() >= fixedHeight) {
                        // Scrolling is applied only once the list is laid out with no pending
                        // layout.
                        if (rv?.isLaidOut ?: false && rv?.isLayoutRequested?.not() ?: false) {
                            // Keep only the fixed part of the top bar visible
                            val differ = totalHeight - fixedHeight
                            val bottomEdge = differ + ((rootView.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin?: 0)
                            // Zero means the margin already equals -differ.
                            if (bottomEdge != 0) {
                                rv?.scrollBy(0, bottomEdge)

                                (rootView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = -differ
                                ViewUtils.updateLayoutParams(rootView, rootView.layoutParams as ViewGroup.MarginLayoutParams)
                                topBarAssem.getViewModel().updateOffset(totalHeight + ((rootView.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin?: 0), -((rootView.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin?: 0))
                            }
                        } else {
                            // Adjust once the list has been laid out
                            rv?.addOnLayoutChangeListener(ScrollOnLayoutListener3(totalHeight, fixedHeight, rootView , rv, topBarAssem))
                        }
                    } else {
                        // Example: margin -250, height 300 leaves 50 visible, under 120: scroll
                        // 50, margin -300, updateOffset(0, 300).
                        if (rv?.isLaidOut ?: false && rv?.isLayoutRequested?.not() ?: false) {
                            // Hide the whole top bar
                            rv?.scrollBy(0, ((rootView.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin?: 0) + totalHeight)

                            (rootView.layoutParams as ViewGroup.MarginLayoutParams).topMargin = -totalHeight
                            ViewUtils.updateLayoutParams(rootView, rootView.layoutParams as ViewGroup.MarginLayoutParams)
                            topBarAssem.getViewModel().updateOffset(totalHeight + ((rootView.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin?: 0), -((rootView.layoutParams as? ViewGroup.MarginLayoutParams?)?.topMargin?: 0))
                        } else {
                            // Adjust once the list has been laid out
                            rv?.addOnLayoutChangeListener(TopMarginLayoutListener(rootView, totalHeight, rv, topBarAssem))
                        }
                    }
                }
            }
        }
    }
}
