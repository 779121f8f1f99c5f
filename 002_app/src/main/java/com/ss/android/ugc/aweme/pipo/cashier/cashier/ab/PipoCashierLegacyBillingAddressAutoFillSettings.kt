/*
 * Lists the cashier types for legacy billing-address auto-fill; the default list is empty.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ab

import X.SerializedName

object PipoCashierLegacyBillingAddressAutoFillSettings {
    val defaultConfig = Config()

    data class Config(
        @SerializedName("cashier_type")
        val cashierTypes: List<String> = emptyList()
    )
}
