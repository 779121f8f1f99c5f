/*
 * Waits for the body container to hold children while the widget is mounted and the body isn't
 * ready. Then it attaches the body, tracks view and load on the view pager, posts an event and
 * marks the widget laid out. One exception is the action bar scene with scrolling, which only
 * tracks the view. Afterwards, if a search container flag is set, it increments the search-jump
 * counter in the page source params.
 */
package app.ui

import android.view.ViewGroup
import android.view.ViewTreeObserver
import com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.widget.SeaPdpBodyWidget
import java.util.concurrent.CancellationException
import online.lihon.tiktok.R

class SeaPdpBodyLayoutListener(private val widget: SeaPdpBodyWidget) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val rootView = widget.rootView ?: return
        val bodyContainer = rootView.findViewById<ViewGroup>(R.id.u28) ?: return
        if (bodyContainer.childCount <= 0) return
        // Once the view model reports the body ready, every later layout pass returns here without
        // tracking again.
        if (widget.viewModel.bodyReady) return
        if (!widget.mounted) return

        if (widget.viewModel.actionBarScene) {
            // On this path only trackView runs, and markLaidOut isn't called.
            if (widget.viewModel.canScroll) {
                widget.viewModel.viewPager?.trackView(widget.viewModel, false, true)
            } else {
                widget.viewModel.attachBody(widget.host, widget.rootView?.findViewById(R.id.u28))
                widget.viewModel.viewPager?.trackLoad(widget.viewModel)


                EventBus.post(
                    EventFactory.create(
                        widget.viewModel.productPackStruct?.productId.orEmpty(),
                        widget.viewModel.delegatedProperties?.awemeId,
                        widget.viewModel.delegatedProperties?.clickFrom,
                        widget.viewModel.isRefine
                    )
                )
                widget.markLaidOut()
            }
        } else {
            // Outside the action bar scene, the first-load flag is passed to trackView before the
            // load is tracked.
            widget.viewModel.attachBody(widget.host, widget.rootView?.findViewById(R.id.u28))
            widget.viewModel.viewPager?.trackView(
                widget.viewModel,
                widget.viewModel.isFirstLoad,
                false
            )
            widget.viewModel.viewPager?.trackLoad(widget.viewModel)
            val trackParams = widget.viewModel.delegatedProperties?.trackParams ?: emptyMap()
            // The track params are copied into a new HashMap, and null track params give an empty
            // one.
            val params = HashMap<String, String?>(trackParams)

            EventBus.post(
                EventFactory.create(
                    widget.viewModel.productPackStruct?.productId.orEmpty(),
                    widget.viewModel.delegatedProperties?.awemeId,
                    widget.viewModel.delegatedProperties?.clickFrom,
                    widget.viewModel.isRefine
                )
            )

            PdpPrefetchTracer.trackStep("pdp real", params)
            widget.markLaidOut()
        }

        // If the root view has become null by now, the search counter update is skipped.
        val view = widget.rootView ?: return
        val hasContainer =
            PageSourceProvider.getParam("ec_has_search_container") == "1"
        if (hasContainer) {
            try {
                val numberOfSearches =
                    PageSourceProvider.getParam("search_jump_in_num")?.toIntOrNull()
                        ?: 0
                PageSourceProvider.applyParams(
                    view,
                    mapOf("search_jump_in_num" to (numberOfSearches + 1).toString()),
                    true
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown and every other failure is ignored.
                throw e
            } catch (ignored: Throwable) {
                // ignore
            }
        }
    }
}
