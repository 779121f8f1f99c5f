/*
 * Request pairing a nullable uniq_key string with a nullable event_type integer.
 */
package com.ss.android.ugc.aweme.creation.fyp.postgrowth

import X._02u2

data class CreationPostGrowthMotivationEventRequest(
    @_02u2("uniq_key")
    val uniqKey: String?,
    @_02u2("event_type")
    val eventType: Int?,
)
