package com.ss.android.ugc.aweme.biz.bnpl.biz.bill.model

import serialization.SerializedKey
import java.io.Serializable

/** How a currency is written: its code, its symbol (grapheme), its separators and its decimal places. */
data class CurrencyFormat(
    @JvmField @field:SerializedKey("code") val code: String? = null,
    @JvmField @field:SerializedKey("grapheme") val grapheme: String? = null,
    @JvmField @field:SerializedKey("decimal_separator") val decimalSeparator: String? = null,
    @JvmField @field:SerializedKey("grouping_separator") val groupingSeparator: String? = null,
    @JvmField @field:SerializedKey("precision") val precision: Int? = null,
) : Serializable
