package com.ss.android.ugc.aweme.socialavatar.mixstudio.network

import app.ui.SerializedName
import com.ss.android.ugc.aweme.base.api.BaseResponse

/**
  Contains a single field: the task ID of a mixStudio generation
 */
data class MixStudioCreationResponse(@SerializedName("task_id") val mixStudioTaskId: String? = null) : BaseResponse()
