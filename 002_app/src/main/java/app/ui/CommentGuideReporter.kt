/*
 * Logs analytics for the double-tap-to-like comment guide. reportGuideShow sends a show event when
 * given a video. reportGuideAction acts only when the guide fragment is found by its tag in the
 * activity's fragment manager. It then sends an action event and runs a transaction on that
 * fragment. Both events carry group_id, is_video_author as 1 or 0, and follow_status. guideShown
 * and guideLazy are not read by these methods.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.commentpage.ui.CommentDoubleTapToLikeGuideFragment
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.getAuthorUid

object CommentGuideReporter {
    var guideShown = false
    /**
     * Reads the settings once, on first access, and keeps that value.
     */
    val guideLazy by lazy { CommentGuideSettings.isGuideEnabled() }

    fun reportGuideShow(aweme: Aweme?) {
        aweme ?: return
        val param = ParamBuilder()
        // A missing aid is sent as an empty group_id rather than skipping the event.
        param.putEncoded("group_id", aweme.aid ?: "")
        param.putInt(if (AuthorUtils.isVideoAuthor(getAuthorUid(aweme))) 1 else 0, "is_video_author")
        param.putObject(FollowStatusHelper.followStatus(aweme.author), "follow_status")
        EventTracker2.logEvent("double_tap_like_comment_guide_show", param.values)
    }

    fun reportGuideAction(activity: HostActivity?, actionType: String, aweme: Aweme?) {
        activity ?: return
        val fragmentManager = activity.supportFragmentManager
        val findFragmentByTag = fragmentManager.findFragmentByTag("comment_double_tap_to_like_guide_fragment")
        if (findFragmentByTag is CommentDoubleTapToLikeGuideFragment) {
            // A null video only skips the event; the fragment transaction below still runs.
            if (aweme != null) {
                val param = ParamBuilder()
                param.putEncoded("group_id", aweme.aid ?: "")
                param.putInt(if (AuthorUtils.isVideoAuthor(getAuthorUid(aweme))) 1 else 0, "is_video_author")
                param.putObject(FollowStatusHelper.followStatus(aweme.author), "follow_status")
                param.putEncoded("action_type", actionType)
                EventTracker2.logEvent("double_tap_like_comment_guide_action", param.values)
            }
            // This transaction runs only when the tagged fragment exists and is a
            // CommentDoubleTapToLikeGuideFragment.
            val beginTransaction = fragmentManager.beginTransaction()
            beginTransaction.LJIJ(findFragmentByTag)
            beginTransaction.LJIIJJI()
        }
    }
}
