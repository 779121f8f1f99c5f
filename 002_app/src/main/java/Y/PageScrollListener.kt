/*
 * Routes RecyclerView scroll callbacks to a handler chosen by kind, and kind also decides what
 * target is cast to. Kind 0 drives a language page, kind 1 drives an address suggestion page, and
 * any other value falls back to the base listener. Both handled kinds add vertical scroll into
 * scrollOffset. For kind 1, a drag start resets the sum, and the next idle state reports which way
 * the finished gesture moved.
 */
package Y

import androidx.recyclerview.widget.RecyclerView
import X.ScrollListenerBase
import X.SuggestionRequester
import X.ViewUtils
import com.ss.android.ugc.aweme.ecommerce.base.address.associate.AddressAssociateFragment
import com.ss.android.ugc.aweme.journey.step.LanguageBaseFragment

class PageScrollListener(var target: Any, val kind: Int) : ScrollListenerBase() {

    /**
     * Running sum of dy in pixels. Only the kind 1 drag-start branch resets it, so for kind 0 it
     * keeps growing across gestures.
     */
    var scrollOffset = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            1 -> handleAddressIdle(this, recyclerView, newState)
            else -> super.onScrollStateChanged(recyclerView, newState)
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            0 -> handleLanguageScrolled(this, recyclerView, dx, dy)
            1 -> handleOffsetScrolled(this, recyclerView, dx, dy)
            else -> super.onScrolled(recyclerView, dx, dy)
        }
    }

    private fun handleAddressIdle(
        dispatcher: PageScrollListener,
        recyclerView: RecyclerView,
        newState: Int
    ) {
        when (newState) {
            0 -> {
                // A zero sum means there is no direction to report. Otherwise the sign decides,
                // e.g. dy of 30 then -10 sums to 20 and reports "more".
                if (dispatcher.scrollOffset != 0) {
                    val direction = if (dispatcher.scrollOffset > 0) "more" else "less"
                    val fragment = dispatcher.target as AddressAssociateFragment
                    val helper = fragment.viewModel.suggestionHelper
                    val instance = AddressAssociateFragment.instance
                    if (instance != null) {
                        // The request is made only when the fragment's static instance exists, and
                        // the helper is read before the request is built.
                        SuggestionRequester().request(instance) { helper.onListScrolled(direction) }
                    }
                }
            }
            1 -> {
                dispatcher.scrollOffset = 0
            }
        }
    }

    private fun handleLanguageScrolled(
        dispatcher: PageScrollListener,
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        dispatcher.scrollOffset += dy
        val fragment = dispatcher.target as LanguageBaseFragment
        if (!fragment.isViewValid) return
        val lv = fragment.listView
        if (lv.height <= 0) return
        // The fraction is offset over list height, e.g. 150 px on a 600 px list gives 0.25. The
        // height check above keeps this from dividing by zero.
        ViewUtils.setFraction(lv, dispatcher.scrollOffset * 1f / lv.height)
    }

    private fun handleOffsetScrolled(
        dispatcher: PageScrollListener,
        recyclerView: RecyclerView,
        dx: Int,
        dy: Int
    ) {
        dispatcher.scrollOffset += dy
    }
}
