/*
 * Response model whose JsonKey annotations bind "privacy_highlights_teens" to phlTeens and
 * "log_pb" to logPb, on top of BaseResponse's fields.
 */
package com.ss.android.ugc.aweme.compliance.privacy.phl

import app.ui.JsonKey

import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.LogPbBean
import com.ss.android.ugc.tiktok.privacy.api.phl.model.PrivacyHighlightsForTeens

data class PhlVideosResponse(
    @JsonKey("privacy_highlights_teens")
    val phlTeens: PrivacyHighlightsForTeens,
    @JsonKey("log_pb")
    val logPb: LogPbBean,
) : BaseResponse()
