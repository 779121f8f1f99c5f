/*
 * Configures the shared SKU options panel for the PDP page, with plain 12sp text labels, its own
 * row layout and PdpSkuSection rows. Item spacing is 16dp, converted to pixels once per panel.
 */
package app.ui

import android.view.View
import android.widget.TextView
import com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp.PdpViewModel
import online.lihon.tiktok.R

/**
 * SKU options panel for the PDP page.
 */
class PdpSkuAdapter(
    activity: HostActivity,
    anchorView: View,
    val model: PdpViewModel,
    val onVariantSelected: ((optionName: String, value: String) -> Unit)?,
) : SkuOptionsPanel(anchorView, activity) {

    val layoutRes: Int = R.layout.ieu
    val spacing: Int = MathUtils.roundToInt(DisplayUtils.dpToPx(16))

    override fun createTextView(): TextView {
        return TextView(context).apply {
            textSize = 12f
        }
    }

    override fun createSkuAdapter(optionList: List<*>, onSkuSelected: (String, String) -> Unit): SkuOptionAdapter {
        return PdpSkuSection(optionList, onSkuSelected)
    }

    /**
     * The optional caller callback runs first, then any pending SKU action is cleared, and only
     * then does the one-entry selection reach the SKU controller.
     */
    override fun onSkuSelected(optionName: String, value: String) {
        onVariantSelected?.invoke(optionName, value)
        model.clearPendingSkuAction()
        model.skuController.setSelectedOptions(mapOf(optionName to value))
    }

    override fun itemSpacing(): Int = spacing
    override fun getItemLayoutId(): Int = layoutRes
}
