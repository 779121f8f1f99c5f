/*
 * Handles clicks on SKU panel items by updating the widget state. Each call stores the clicked
 * position as the selected index and replaces the selected options with a fresh mutable copy of
 * the construction-time options. The view, item and finder are ignored.
 */
package app.ui

import android.view.View
import com.bytedance.android.btm.api.model.PageFinder
import com.ss.android.ugc.aweme.ecommerce.base.sku.sea.widget.SkuPanelBaseWidget

class SkuPanelStateUpdater(
    val widget: SkuPanelBaseWidget,
    val options: List<String>
) : Function4<View?, Int, PanelItemData?, PageFinder, Unit> {
    override fun invoke(view: View?, position: Int, item: PanelItemData?, finder: PageFinder) {
        widget.withState(widget.viewModel) { state ->
            state.selectedIndex = position
            state.selectedOptionsState = options.toMutableList()
        }
    }
}
