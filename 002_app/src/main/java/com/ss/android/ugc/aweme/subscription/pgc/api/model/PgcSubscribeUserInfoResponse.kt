/*
 * Response model holding one subscribing field, defaulting to an empty PgcSubscribingInfo.
 */
package com.ss.android.ugc.aweme.subscription.pgc.api.model

import X._02u2

data class PgcSubscribeUserInfoResponse(
    @_02u2("subscribing")
    val subscribing: PgcSubscribingInfo = PgcSubscribingInfo()
)
