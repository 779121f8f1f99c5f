/*
 * Returns true only when the experiment flag is on, the current account authored the aweme and the
 * aweme is private. A missing aweme returns false.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.authorUid
import com.ss.android.ugc.aweme.feed.model.isPrivateV2

object PrivateAwemeChecker {

    @JvmStatic
    fun isPrivateOwnAweme(params: VideoItemParams): Boolean {
        val aweme = params.aweme ?: return false
        val isOwner = ServiceLocator3.getAccountService().curUserId == aweme.authorUid
        val isPrivate = aweme.isPrivateV2()
        return StoryExperimentFlags.isFeatureEnabled() && isOwner && isPrivate
    }
}
