/*
 * Response envelope for a try-on result: code, message and a data payload, each null when absent.
 */
package com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.aitryon.utils

import X._02u2
import com.google.gson.n_2

data class GetTryOnResultResponse(
    @_02u2("code")
    val code: Int? = null,
    @_02u2("message")
    val message: String? = null,
    @_02u2("data")
    val data: n_2? = null
)
