/*
 * Request body for a card BIN detail lookup, carrying the card number, country or region, merchant
 * ids and a configuration object, all optional and sent under snake_case JSON names.
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.api

import app.ui.SerializedName

import com.google.gson.n_2

data class UnifiedCardBinDetailRequest(
    @SerializedName("card_number")
    val cardNumber: String? = null,
    @SerializedName("configuration")
    val configuration: n_2? = null,
    @SerializedName("country_or_region")
    val countryOrRegion: String? = null,
    @SerializedName("merchant_id")
    val merchantId: String? = null,
    @SerializedName("merchant_user_id")
    val merchantUserId: String? = null,
)
