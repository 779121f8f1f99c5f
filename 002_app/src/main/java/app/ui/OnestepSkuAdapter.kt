/*
 * Configures the shared SKU options panel for one-step checkout. It supplies the label view, item
 * layout and section adapter. It reads panel state to dim the panel while a variant loads and to
 * treat a single-SKU product as having no options.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.onestep.OnestepCheckoutViewModel
import online.lihon.tiktok.R

/**
 * SKU options panel for the one-step checkout page.
 */
class OnestepSkuAdapter(
    activity: HostActivity,
    anchorView: View,
    val model: OnestepCheckoutViewModel,
) : SkuOptionsPanel(anchorView, activity) {

    val layoutRes: Int = R.layout.ie7

    override fun createTextView(): TextView {
        return TuxTextView(context).apply {
            tuxFont = 71
        }
    }

    override fun createSkuAdapter(optionList: List<*>, onSkuSelected: (String, String) -> Unit): SkuOptionAdapter {
        return OnestepSkuSection(optionList, onSkuSelected)
    }

    /**
     * Sends only the option just picked, as a one-entry map, to the checkout page controller.
     */
    override fun onSkuSelected(optionName: String, value: String) {
        model.state.pageController.setSelectedOptions(
            mapOf(optionName to value)
        )
    }

    override fun verticalSpacing(): Int = 0

    override fun isDimmed(selection: SkuPanelState): Boolean =
        selection.isVariantLoading

    override fun hasNoOptions(selection: SkuPanelState): Boolean =
        selection.isSingleSku

    override fun getItemLayoutId(): Int = layoutRes
}
