/*
 * Card configuration for shared live messages. It reports the card as enabled with a 0.001
 * threshold, routes clicks to a CardRendererImpl built from the same assem, and supplies a
 * replaceable label read from a string resource.
 */
package app.ui

import com.ss.android.ugc.aweme.im.messagelist.protocols.ShareLiveCardAssem
import online.lihon.tiktok.R

class ShareLiveCardConfig(assem: ShareLiveCardAssem) : BaseCardConfig() {
    private val enabled = true
    private val threshold = 1.0E-3f
    /**
     * The string is read from the assem's context each time the supplier runs, not once at
     * construction.
     */
    private var labelSupplier: Function0<String?> = {
        assem.getContext().getString(R.string.flc)
    }
    private val innerConfig: CardRendererImpl = CardRendererImpl(assem)

    override fun getClickListener(): BubbleClickListener {
        return innerConfig
    }

    override fun getEnabled(): Boolean {
        return enabled
    }

    override fun getThreshold(): Float {
        return threshold
    }

    override fun getLabelSupplier(): Function0<String?> {
        return labelSupplier
    }

    override fun setLabelSupplier(function: Function0<String?>) {
        labelSupplier = function
    }
}
