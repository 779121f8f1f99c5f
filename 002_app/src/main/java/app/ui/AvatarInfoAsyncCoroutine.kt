/*
 * Wraps the top-users avatar lookup in a trace span and returns what SharePanelTopUsers.fetch
 * yields: up to three avatars, or null when the lookup throws.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.profile.business.ur.longpress.LongPressServiceImpl

class AvatarInfoAsyncCoroutine(private val impl: LongPressServiceImpl) {

    suspend fun fetch(): List<UrlModel>? {
        TraceLogger.begin("LongPressServiceImpl@1400.startActivity\$1\$avatarInfoAsync\$1")
        val result = SharePanelTopUsers().fetch()
        TraceLogger.end("LongPressServiceImpl@1400.startActivity\$1\$avatarInfoAsync\$1")
        return result
    }
}
