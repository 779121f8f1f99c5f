package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model

import serialization.SerializedKey
import java.io.Serializable

/**
 * A sum of money as the pay-later server gives it: the plain decimal [value], its currency code,
 * and the text to show for it; [currencyFormat] tells how to write it where it is known.
 */
data class Amount(
    @JvmField @field:SerializedKey("value") val value: String = "",
    @JvmField @field:SerializedKey("currency") val currency: String = "",
    @JvmField @field:SerializedKey("show_amount_str") val showAmountStr: String = "",
    @JvmField @field:SerializedKey("show_value_str") val showValueStr: String = "",
    @JvmField @field:SerializedKey("currency_symbol") val currencySymbol: String = "",
    @JvmField @field:SerializedKey("currency_format") val currencyFormat: CurrencyFormat? = null,
) : Serializable
