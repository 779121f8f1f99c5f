/*
 * Holds the action bar response: optional button configs under action_bar and log data under
 * log_pb, both null when absent.
 */
package com.ss.android.ugc.tools.chat.input.model

import app.ui.SerializedKey
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.feed.model.LogPbBean

data class BusinessActionBarResponse(
    @SerializedKey("action_bar")
    val actionBarConf: List<ActionBarButtonConfBusiness>? = null,
    @SerializedKey("log_pb")
    val logPb: LogPbBean? = null
): BaseResponse()
