/*
 * Carries a share-message reply: an optional extra block, a status code that defaults to 0, and
 * the "dm_msg_content" string that defaults to empty. All fields are mutable vars, and the class
 * extends ExceptionUtils.
 */
package com.ss.android.ugc.aweme.tako.otherpage.share.api

import app.ui.ExceptionUtils
import app.ui.SerializedName

data class ShareMessageResponse(@JvmField
                                @SerializedName("extra")
                                var ext: Extra? = null,
                                @JvmField
                                @SerializedName("status_code")
                                var statusCode: Int = 0,
                                @JvmField
                                @SerializedName("dm_msg_content")
                                var dmMsgContent: String = "") : ExceptionUtils()
