/*
 * Response model holding the optional keyword strings read from the JSON field keywords.
 */
package com.ss.android.ugc.aweme.im.chatlist.impl.dmrisky.data.model

import app.ui.JsonFieldName
import com.ss.android.ugc.aweme.base.api.BaseResponse

data class RiskyKeywords(
    @JsonFieldName("keywords")
    val words: List<String>?) : BaseResponse()
