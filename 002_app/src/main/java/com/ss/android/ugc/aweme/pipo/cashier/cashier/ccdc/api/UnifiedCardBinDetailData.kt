/*
 * Holds the card type returned in a card BIN detail response, read from the JSON field
 * "card_type".
 */
package com.ss.android.ugc.aweme.pipo.cashier.cashier.ccdc.api

import app.ui.SerializedName

data class UnifiedCardBinDetailData(
    @SerializedName("card_type")
    val cardType: String? = null,
)
