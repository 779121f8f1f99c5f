/*
 * Carries an optional User taken from the user key. The user is null when that key is absent.
 */
package com.ss.android.ugc.aweme.tako.ccl.net

import app.ui.SerializedName
import com.ss.android.ugc.aweme.profile.model.User
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse

data class TakoUserOtherResponse(
    @SerializedName("user") val user: User? = null
) : TakoBaseResponse(null, 0, "")
