/*
 * Holds the feature switches for the cashier's card-form element checks. `defaultConfig` has every
 * switch on. `configLazy` yields that default when first read, and `config` delegates to it.
 * `isDateSwitchOn` reads the date switch through that path, so all switches stay on unless the
 * resolved config says otherwise.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ab

import X.LazyFactory
import X.LazyValue
import X.SerializedName

object PipoCashierElementVerifierSettings {

    val defaultConfig = PipoCashierElementVerifierConfig()

    /**
     * The factory lambda returns the shared `defaultConfig` instance, so the first read of
     * `config` yields the all-true defaults.
     */
    val configLazy: LazyValue<PipoCashierElementVerifierConfig> =
        LazyFactory.create<PipoCashierElementVerifierConfig> { defaultConfig }

    val config: PipoCashierElementVerifierConfig by configLazy

    /**
     * This is recomputed on every read, so it follows whatever `config` resolved to.
     */
    val isDateSwitchOn: Boolean
        get() = config.dateSwitch

    /**
     * All twelve constructor parameters default to true. The first seven are read-only; the five
     * from keyboard to billing postal code are `var` and can be changed after construction.
     */
    class PipoCashierElementVerifierConfig(
        @SerializedName("main_switch")
        val mainSwitch: Boolean = true,

        @SerializedName("card_number_switch")
        val cardNumberSwitch: Boolean = true,

        @SerializedName("unified_card_bin_detail_switch")
        val unifiedCardBinDetailSwitch: Boolean = true,

        @SerializedName("luhn_switch")
        val luhnSwitch: Boolean = true,

        @SerializedName("date_switch")
        val dateSwitch: Boolean = true,

        @SerializedName("cvv_switch")
        val cvvSwitch: Boolean = true,

        @SerializedName("card_holder_switch")
        val cardHolderSwitch: Boolean = true,

        @SerializedName("keyboard_switch")
        var keyboardSwitch: Boolean = true,

        @SerializedName("billing_street_switch")
        var billingStreetSwitch: Boolean = true,

        @SerializedName("billing_state_switch")
        var billingStateSwitch: Boolean = true,

        @SerializedName("billing_city_switch")
        var billingCitySwitch: Boolean = true,

        @SerializedName("billing_postal_code_switch")
        var billingPostalCodeSwitch: Boolean = true
    )
}
