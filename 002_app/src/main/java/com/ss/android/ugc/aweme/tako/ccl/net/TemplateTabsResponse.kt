/*
 * Holds the template tabs under the tabs key, an empty list by default, in a base response.
 */
package com.ss.android.ugc.aweme.tako.ccl.net

import app.ui.SerializedName
import com.ss.android.ugc.aweme.tako.ccl.model.api.TakoBaseResponse

data class TemplateTabsResponse(
    @SerializedName("tabs") val tabs: List<TemplateTabData> = emptyList()
) : TakoBaseResponse(null, 0, "")
