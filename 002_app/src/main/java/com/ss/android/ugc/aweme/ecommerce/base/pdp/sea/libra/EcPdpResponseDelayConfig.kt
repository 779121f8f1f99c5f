/*
 * Holds an enable flag and a first-entry delay in milliseconds, both nullable and defaulting to
 * zero.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.sea.libra

import app.ui.SerializedName

data class EcPdpResponseDelayConfig(
    @SerializedName("enable") val enable:Int? = 0,

    @SerializedName("first_enter_delay_ms") val firstEnterDelayMs:Long? = 0L
)
