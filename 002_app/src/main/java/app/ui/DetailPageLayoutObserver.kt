/*
 * On each observed value, collapses a visible container that sits above a RecyclerView. It reads a
 * tab height in dp from the patch JSON and converts it to pixels. After the list's next layout, it
 * scrolls the list and sets a negative top margin so that either only the tab height or none of
 * the container stays visible. It then reports the remaining visible height to viewModel.
 */
package app.ui

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ugc.aweme.discover.mixfeed.DynamicPatch
import com.ss.android.ugc.aweme.search.pages.result.topsearch.hub.core.viewmodel.SearchHubVM

class DetailPageLayoutObserver<T>(
    private val container: ViewGroup,
    private val patch: DynamicPatch,
    private val recyclerView: RecyclerView,
    private val viewModel: SearchHubVM
) : Observer<T> {

    override fun onChanged(value: T) {
        // The value must be a Boolean or null; it is unwrapped only when the top margin is zero.
        val isFromTop = value as Boolean?
        if (container.visibility != View.VISIBLE) return

        // Top tab height in dp, read from "label_info.top_height" of the patch data
        val topHeightDp = try {
            // A missing rawData, a missing key or a parse failure all leave the height at 0.
            JsonUtils.parseObject(patch.rawData ?: "")
                ?.optJSONObject("label_info")
                ?.optInt("top_height") ?: 0
        } catch (e: Exception) {
            0
        }

        // The dp value is converted with the system display metrics, not the container's own
        // context.
        val topTabHeight = DimenUtils.round(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                topHeightDp.toFloat(),
                Resources.getSystem().displayMetrics
            )
        )

        // The message is built but not emitted
        val marginTop = (container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        @Suppress("UNUSED_VARIABLE")
        val debugMessage =
            "return from detail page, marginTop: [$marginTop] height: [${container.height}] tab: $topTabHeight"

        // This is the number of container pixels still shown below its top edge: margin -100 and
        // height 500 leave 400.
        val tabVisibleSegment = ((container.layoutParams as? ViewGroup.MarginLayoutParams)
            ?.topMargin ?: 0) + container.height

        // A zero margin means the container is fully shown, and it is left alone unless the value
        // is true.
        if (
            ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) == 0
            && !isFromTop!!
        ) {
            return
        }

        // The margin and height are read again inside doOnLayout, so they can differ from the
        // values that chose this branch.
        if (tabVisibleSegment >= topTabHeight) {
            // The tab is still visible: scroll away only the part below the top tab
            recyclerView.doOnLayout {
                val hiddenHeight = container.height - topTabHeight
                // The list scrolls only the extra distance. With height 500, tab 120 and margin
                // -100, hiddenHeight is 380, the scroll is 280 and the new margin is -380, which
                // leaves 120 visible.
                recyclerView.scrollBy(
                    0,
                    ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + hiddenHeight
                )
                (container.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    -hiddenHeight

                // The mutated params are reapplied so the new margin takes effect.
                ViewUtils.applyLayoutParams(container, container.layoutParams as ViewGroup.MarginLayoutParams)
                viewModel.updateVisibleHeight(container.height + ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            }
        } else {
            // The tab is hidden: scroll away the whole container and move it above the list
            recyclerView.doOnLayout {
                // With height 500 and margin -450, the list scrolls 50, the margin becomes -500
                // and the reported visible height is 0.
                recyclerView.scrollBy(
                    0,
                    ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) + container.height
                )
                (container.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    -container.height
                ViewUtils.applyLayoutParams(container, container.layoutParams as ViewGroup.MarginLayoutParams)
                viewModel.updateVisibleHeight(container.height + ((container.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0))
            }
        }
    }
}
