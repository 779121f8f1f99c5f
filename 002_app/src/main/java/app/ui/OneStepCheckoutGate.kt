/*
 * Returns true only when the settings flag is on, the style equals "one_step_checkout" and
 * CheckoutFeatureToggle reports enabled. The toggle is checked only after both earlier checks
 * pass.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager

object OneStepCheckoutGate {

    @JvmStatic
    fun isOneStepCheckout(style: String): Boolean {
        SettingsManager.LIZLLL()
        val isCcdcEnabled = SettingsManager.LIZ("pipo_tts_osp_ccdc_select_style_one_step_checkout", false)
        if (!isCcdcEnabled) return false
        if (style != "one_step_checkout") return false
        return CheckoutFeatureToggle.isEnabled()
    }
}
