/*
 * Adapts SKU panel item callbacks. Clicks go to a four-argument handler along with the stored page
 * finder, item shows are ignored, and index selection writes the index into the widget's
 * view-model state.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBaseWidget

class SkuPanelItemListener(
    clickHandler: SkuPanelStateUpdater,
    val finder: PageFinder,
    val widget: SkuPanelBaseWidget
) : SkuPanelItemCallback {
    /**
     * Typed as the generic function, so the updater is called through its invoke.
     */
    val clickHandler: Function4<View?, Int, PanelItemData?, PageFinder, Unit> = clickHandler

    override fun onItemClick(view: View?, position: Int, item: PanelItemData) {
        clickHandler(view, position, item, finder)
    }

    override fun onItemShow(view: View?, position: Int) {}
    override fun selectIndex(index: Int) {
        widget.withState(widget.viewModel) { state ->
            state.selectedIndex = index
        }
    }
}
