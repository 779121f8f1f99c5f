/*
 * Carries a page of shared messages with an extra block, a status code and a has-more flag; by
 * default there are no messages, the status is 0 and hasMore is false.
 */
package com.ss.android.ugc.aweme.tako.otherpage.share.api

import app.ui.SerializedName
import com.ss.android.ugc.aweme.tako.ccl.model.api.Message

class LoadShareMessageResponse(
  @JvmField
  @SerializedName("messages")
  var messages: List<Message> = emptyList(),
  @JvmField
  @SerializedName("extra")
  var ext: Extra? = null,
  @JvmField
  @SerializedName("status_code")
  var statusCode: Int = 0,
  @JvmField
  @SerializedName("has_more")
  var hasMore: Boolean = false,
)
