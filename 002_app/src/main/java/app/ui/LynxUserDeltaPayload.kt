/*
 * Pairs a linked user with the status type string that produced it.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multihost.biz.lynx.LynxCommonData

data class LynxUserDeltaPayload(
    val user: LynxCommonData.LinkedUser,
    val source: String
)
