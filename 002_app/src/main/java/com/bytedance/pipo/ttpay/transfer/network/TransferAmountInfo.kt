/*
 * Describes the amount section of a consult reply: the currency, a preset amount, whether it may
 * be edited, and the minimum and maximum limits, all nullable.
 */
package com.bytedance.pipo.ttpay.transfer.network

import common.JsonKey

data class TransferAmountInfo(@JsonKey("currency") val currency: String? = null, @JsonKey("amount") val amount: String? = null, @JsonKey("amount_editable") val amountEditable: Boolean? = null, @JsonKey("min_limited_amount") val minLimitedAmount: String? = null, @JsonKey("max_limited_amount") val maxLimitedAmount: String? = null)
