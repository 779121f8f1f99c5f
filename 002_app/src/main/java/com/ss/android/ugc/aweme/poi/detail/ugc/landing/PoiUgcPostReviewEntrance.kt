/*
 * Wraps one optional string, keyed eligible_extra_info_str, for the review posting entry.
 */
package com.ss.android.ugc.aweme.poi.detail.ugc.landing

import X._02u2

import java.io.Serializable

data class PoiUgcPostReviewEntrance(
    @_02u2("eligible_extra_info_str")
    val extraInfo: String? = null
) : Serializable
