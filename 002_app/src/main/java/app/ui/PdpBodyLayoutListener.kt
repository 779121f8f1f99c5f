/*
 * Reacts to layout passes of a product page body and acts only once the recycler view has
 * children, a view model and host exist, and the page isn't closed. While the view model is
 * restoring, it restores UI state and stays registered. When scrolling is allowed and no restore
 * is running, it attaches the page, tracks the body as shown, posts an event and unregisters
 * itself. When scrolling isn't allowed, it attaches the page and unregisters. In both cases, when
 * a search container flag is set, it bumps a search-jump counter in the page source params.
 */
package app.ui

import android.view.ViewTreeObserver
import com.bytedance.als.extensions.LIZ
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.PdpFragment
import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.core.page.body.PdpBodyAssem
import java.util.concurrent.CancellationException

class PdpBodyLayoutListener(private val assem: PdpBodyAssem) :
    ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Early layout passes can arrive before any rows are bound, and returning here keeps the
        // listener registered so a later pass can retry.
        if (assem.getRecyclerView().childCount == 0) {
            return
        }
        val pdpViewModel = assem.getPdpViewModel() ?: return
        val assemHost = assem.findHost() ?: return
        val fragment: PdpFragment = assem.findFragment()
        if (pdpViewModel.isClosed) {
            return
        }
        if (assem.isLaidOut) {
            if (pdpViewModel.canScroll) {
                // The listener isn't unregistered on this path, so attaching and show tracking
                // wait for a layout pass after restoring has ended.
                if (pdpViewModel.isRestoring) {
                    assem.LIZ {
                        if (!pdpViewModel.isSkipRestoration) {
                            pdpViewModel.restoreUIState()
                        }
                    }
                } else {
                    assem.getRecyclerView()
                    pdpViewModel.attachPage(assemHost, fragment)
                    pdpViewModel.tracker?.trackBodyShown(pdpViewModel)

                    EventBus.post(
                        EventFactory.create(
                            pdpViewModel.productPackStruct?.productId.orEmpty(),
                            pdpViewModel.delegatedProperties?.awemeId,
                            pdpViewModel.delegatedProperties?.clickFrom,
                            pdpViewModel.hasPreview,
                        )
                    )
                    // Unregistering keeps the show tracking and the posted event from repeating on
                    // later layout passes.
                    assem.unregisterGlobalLayoutListener()
                }
            } else {
                assem.LIZ {
                    // isClosed is read again inside the block rather than reusing the result of
                    // the check at the top.
                    if (!pdpViewModel.isClosed) {
                        pdpViewModel.attachPage(assemHost, fragment)
                    }
                }
                assem.unregisterGlobalLayoutListener()
            }

            val hasContainer =
                PageSourceProvider.getParam("ec_has_search_container") == "1"
            if (hasContainer) {
                try {
                    // A missing or non-numeric value counts as 0, so the stored value becomes "1";
                    // a stored "4" becomes "5".
                    val numberOfSearches =
                        PageSourceProvider.getParam("search_jump_in_num")
                            ?.toIntOrNull() ?: 0
                    val view = assem.contentView
                    PageSourceProvider.applyParams(
                        view,
                        mapOf("search_jump_in_num" to (numberOfSearches + 1).toString()),
                        true
                    )
                } catch (e: CancellationException) {
                    throw e
                } catch (ignored: Throwable) {
                    // ignore
                }
            }
        }
    }
}
