/*
 * When the popup is dismissed, publishes a new view model state and resets toastShown to false.
 */
package app.ui

import android.widget.PopupWindow

import com.ss.android.ugc.aweme.poi.osp.PoiOrderSubmitViewModel
import kotlin.jvm.internal.AwS23S0010000_25_I1

class OspDismissListener(
    private val viewModel: PoiOrderSubmitViewModel
) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        viewModel.setState(AwS23S0010000_25_I1(true, 13))
        viewModel.toastShown = false
    }
}
