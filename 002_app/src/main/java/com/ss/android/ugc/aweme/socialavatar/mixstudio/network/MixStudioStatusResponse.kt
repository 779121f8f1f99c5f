/*
 * Status reply for a mix studio task: the task itself, the suggested polling interval in
 * milliseconds, whether more generations are allowed, and an input source type defaulting to 0.
 */
package com.ss.android.ugc.aweme.socialavatar.mixstudio.network

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class MixStudioStatusResponse(
  @SerializedName("task")
  val mixStudioTask: MixStudioTask? = null,
  @SerializedName("polling_interval_ms") val pollingIntervalMs: Int? = null,
  @SerializedName("allowed_to_generate_more") val allowedToGenerateMore: Boolean? = null,
  @SerializedName("input_source_type") val inputSourceType: Int = 0
) : BaseResponse()
