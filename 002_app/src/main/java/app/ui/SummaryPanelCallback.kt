/*
 * Keeps the order summary panel in step with its bottom sheet: the mask follows the slide offset,
 * and expanding or collapsing sets or closes the ORDER_SUMMARY sheet state.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.poi.osp.assem.PoiOrderSummaryPanelAssem
import kotlin.jvm.internal.AwS45S0001000_20_I1
import kotlin.jvm.internal.AwS559S0100000_25_I1

class SummaryPanelCallback(private val assem: PoiOrderSummaryPanelAssem): PanelSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        assem.binding().maskView.showIfAnimatableOrSkip(slideOffset)
    }

    override fun onStateChanged(newState: Int, bottomSheet: View) {
        LazyLogger.log(AwS45S0001000_20_I1(newState, 5))
        when (newState) {
            // expanded
            3 -> {
                assem.binding().maskView.showIfAnimatableOrSkip(1F)
                // Setting the state on expand also covers drags, so the view model matches a panel
                // opened by gesture.
                assem.getSheetViewModel().setState(AwS559S0100000_25_I1(SheetState3.ORDER_SUMMARY, 989))
            }
            // collapsed or hidden
            4, 5 -> {
                assem.binding().maskView.showIfAnimatableOrSkip(0F)
                // After the mask is reset to offset 0, show() is called on it as well.
                assem.binding().maskView.show()
                assem.getSheetViewModel().closeSheet(SheetState3.ORDER_SUMMARY)
            }

            else -> {}
        }
    }
}
