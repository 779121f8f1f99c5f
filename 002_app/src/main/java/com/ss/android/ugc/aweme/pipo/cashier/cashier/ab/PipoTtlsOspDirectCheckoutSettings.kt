/*
 * Lists payment method ids for direct checkout; the JSON key can be either of two names.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ab

import X.SerializedName

object PipoTtlsOspDirectCheckoutSettings {

    val defaultConfig = Config()

    data class Config(
        @SerializedName(value = "pm_id_list", alternate = ["payment_method_id_list"])
        val pmIdList: List<String>? = listOf("pm_pi_ccdc_all")
    )
}
