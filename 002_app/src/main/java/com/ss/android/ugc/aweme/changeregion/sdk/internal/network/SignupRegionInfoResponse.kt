/*
 * Wraps a nullable list of signup region entries with an optional message.
 */
package com.ss.android.ugc.aweme.changeregion.sdk.internal.network

import X._02u2

data class SignupRegionInfoResponse(
    @_02u2("data")
    val data: List<SignupRegionInfoPayload>? = null,
    @_02u2("message")
    val message: String? = null
)
