/*
 * Reads the cart decoupling config once, when the object is first initialized, and falls back to
 * an all-false default when the setting returns null. It maps a checkout type string to the
 * matching flag.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.core.ab.AddToCartConfig

/**
 * Cart decoupling switches per checkout type.
 */
object CartDecouplingFlags {

    /**
     * Any other checkout type, including null, gives null rather than false, so callers can tell
     * an unsupported type from a disabled one.
     */
    @JvmStatic
    fun getFlagForCheckoutType(checkoutType: String?): Boolean? = when (checkoutType) {
        "normal_checkout" -> normalOspEnabled
        "one_step_checkout" -> combinedSkuOspEnabled
        else -> null
    }

    val normalOspEnabled: Boolean
    val combinedSkuOspEnabled: Boolean

    init {
        val defaultConfig = AddToCartConfig(false, false, false)
        val model = SettingsManager2.getInstance()
            .getValue(AddToCartConfig::class.java, defaultConfig, "ecom_cart_decoupling_config", true)
            ?: defaultConfig
        normalOspEnabled = model.normalOsp
        combinedSkuOspEnabled = model.combinedSkuOsp
    }
}
