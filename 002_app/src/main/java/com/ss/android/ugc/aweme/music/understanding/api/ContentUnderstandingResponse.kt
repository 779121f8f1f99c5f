/*
 * Holds the parsed reply of a content-understanding request: each property maps one JSON key
 * through @JsonFieldName, every property is nullable with a null default, and shared response
 * fields come from BaseResponse.
 */
package com.ss.android.ugc.aweme.music.understanding.api

import app.ui.JsonFieldName
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.creative.model.common.LogPbBean

data class ContentUnderstandingResponse(
    @JsonFieldName("recommend_info")
    val recommendInfo: RecommendInfo? = null,
    @JsonFieldName("extra_params")
    val extraParams: String? = null,
    @JsonFieldName("logid")
    val logid: String? = null,
    @JsonFieldName("status")
    val status: Int? = null,

    @JsonFieldName("log_pb")
    val logPb: LogPbBean? = null,
) : BaseResponse()
