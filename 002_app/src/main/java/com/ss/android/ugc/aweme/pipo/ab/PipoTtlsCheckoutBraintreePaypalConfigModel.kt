/*
 * Carries an optional token, merchant account id and display name, each mapped to a snake-case key
 * and null by default.
 */
package com.ss.android.ugc.aweme.pipo.ab

import app.ui.SerializedName

data class PipoTtlsCheckoutBraintreePaypalConfigModel(
    @SerializedName("token")
    val token: String? = null,
    @SerializedName("merchant_account_id")
    val merchantAccountId: String? = null,
    @SerializedName("display_name")
    val displayName: String? = null
)
