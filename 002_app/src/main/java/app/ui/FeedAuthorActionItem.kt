/*
 * Adds a feed action entry that logs a mute-panel event when shown. When clicked, it either opens
 * a two-step mute options flow or toggles muting of the post's author directly. Both paths build
 * their event data from the same fields, and the variant tag is chosen by
 * StoryConfig.isSplitEnabled() on each call.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.AwS558S0100000_24_I1

class FeedAuthorActionItem(
    eq: FeedActionConfig,
    fr: FeedActionParams,
    val fragment: Fragment,
    val context: Context
) : FeedActionItem(eq, fr) {

    override fun onShow(popupView: ImageView, selfView: View, rootViewType: Int) {
        // With no aweme or author, follow status falls back to 0, so the show event is still
        // logged.
        FriendsTabInitializer.logMuteEvent(MuteEventParams(FriendMuteHelper.isFriend(aweme?.author), pageName, "feed_panel", FriendsTabInitializer.getAwemeParam(aweme), aweme?.author?.followStatus ?: 0, "show", if (StoryConfig.isSplitEnabled()) "split_3" else "0", 192))
    }

    override fun onClick(selfView: View) {
        // The local copies let the null checks hold for the rest of the method; a missing video or
        // author ends the click with nothing logged.
        val aweme = this.aweme ?: return
        val author = aweme.author ?: return
        val isFriend = FriendMuteHelper.isFriend(author)
        val pageName = this.pageName
        val enterFrom = FriendsTabInitializer.getAwemeParam(aweme)
        val followStatus = author.followStatus
        val variant = if (StoryConfig.isSplitEnabled()) "split_3" else "0"
        val baseInfo = MuteEventParams(isFriend, pageName, "feed_panel", enterFrom, followStatus, "click", variant, 192)
        FriendsTabInitializer.logMuteEvent(baseInfo)
        // With the split flag set, only the options flow runs; otherwise the author's current
        // isMuted state picks mute or unmute, both with MuteType.ALL.
        if (StoryConfig.isSplitEnabled()) {
            FeedPersonalizationManager.instance.showMuteOptions(context, fragment, author, MuteEntrance.LONG_PRESS, null, MuteEventParams.copyOf(baseInfo, false, "show_step_2", null, 479))
        } else if (!author.isMuted) {
            FeedPersonalizationManager.instance.mute(null, null, fragment, MuteRequestParams(author.followStatus, pageName, "feed_panel", FriendsTabInitializer.getAwemeParam(aweme), null, 112), MuteEntrance.LONG_PRESS, MuteType.ALL, author, AwS558S0100000_24_I1(author, 625))
        } else {
            FeedPersonalizationManager.instance.unmute(author, fragment, null, MuteEntrance.LONG_PRESS, MuteType.ALL, null, AwS558S0100000_24_I1(author, 624))
        }
    }
}
