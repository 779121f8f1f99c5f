/*
 * Holds an amount and its currency as optional strings, each mapped by JsonKey.
 */
package com.bytedance.pipo.ttpay.transfer.network

import common.JsonKey

data class TransferAmount(@JsonKey("value") val value: String? = null, @JsonKey("currency") val currency: String? = null)
