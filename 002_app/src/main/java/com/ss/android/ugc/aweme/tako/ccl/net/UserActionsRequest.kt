/*
 * Request body for a user action: a nullable key, and a type that defaults to 0 but may be set to
 * null.
 */
package com.ss.android.ugc.aweme.tako.ccl.net

import app.ui.SerializedName

data class UserActionsRequest(
    @SerializedName("action_key") val actionKey: String? = null,
    @SerializedName("action_type") val actionType: Int? = 0
)
