/*
 * Carries the reply to a song availability check, mapping JSON keys to a list of per-song results
 * and a region.
 */
package com.ss.android.ugc.aweme.music.app.auth.addtodsp.model

import serialization.JsonFieldName
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class SongsCheckResponse(
    @JsonFieldName("check_availability_result")
    val songAvailabilityResult: List<SongCheckAvailability> = emptyList(),
    @JsonFieldName("region")
    val region: String = ""
) : BaseResponse()
