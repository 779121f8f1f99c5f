/*
 * Computes a Boolean condition for a social-publish avatar assem: false for the "homepage_nearby"
 * event type, otherwise the checker's verdict on the resolved item's aweme.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarAssemWrap
import com.ss.android.ugc.aweme.feed.assem.avatar.FeedAvatarSocialPublishAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams

class SocialPublishAvatarCondition(val assem: FeedAvatarSocialPublishAssem) : Function0<Boolean> {
    override fun invoke(): Boolean {
        // The cast throws ClassCastException if resolve returns anything other than
        // VideoItemParams.
        if ((AssemItemResolver.resolve(assem) as VideoItemParams).mEventType != "homepage_nearby") {
            val socialPublishChecker = FeedAvatarAssemWrap.socialPublishChecker
            return SocialPublishChecker.check((AssemItemResolver.resolve(assem) as VideoItemParams).aweme, null)
        }
        return false
    }
}
