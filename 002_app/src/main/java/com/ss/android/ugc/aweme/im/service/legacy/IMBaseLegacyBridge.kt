/*
 * Declares a service that maps a SessionInfo to a Boolean callback.
 */
package com.ss.android.ugc.aweme.im.service.legacy

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo

interface IMBaseLegacyBridge {
    fun getLegacyBridge(sessionInfo: SessionInfo): Function1<Boolean,Unit>

    companion object
}
