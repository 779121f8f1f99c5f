/*
 * Model wrapping a single SubInfo under the annotated key "sub_info", defaulting to a new SubInfo.
 */
package com.ss.android.ugc.aweme.subscription.pgc.api.model

import X._02u2
import com.bytedance.android.livesdk.chatroom.api.SubInfo

data class PgcSubscribingInfo(
    @_02u2("sub_info")
    val subInfo: SubInfo = SubInfo()
)
