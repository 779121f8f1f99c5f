/*
 * Response model that adds a mix_id field on top of BaseResponse.
 */
package com.ss.android.ugc.aweme.mix.api.response

import X._02u2
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class ManageResponse(
        @_02u2("mix_id")
        val mixId: String) : BaseResponse()
