/*
 * Handles actions on the upvote bar by dispatching on action type to the bound
 * UpvoteVideoAssemNew. Each call is traced with two nested MethodIDManager begin/end pairs. A call
 * that ClickGuard reports as a fast click does nothing but close the traces. Type 0 refreshes the
 * summary and logs a click, and types 1 and 3 switch the upvote backward or forward. Type 4 opens
 * either a comment repost or the repost input dialog and logs a bubble event. Other types do
 * nothing.
 */
package app.ui

import android.view.View
import com.bytedance.pumbaa.utility.method_id.MethodIDManager
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.upvote.detail.input.RepostInputFragment
import com.ss.android.ugc.aweme.upvote.detail.whitebar.UpvoteVideoAssemNew
import kotlin.jvm.internal.AwS558S0100000_24_I1

/**
 * 白条点击事件处理器
 */
class UpvoteBarClickListener(val upvoteAssem: UpvoteVideoAssemNew) :
    SevenArgFunction<View, Int, Int, Any?, Any?, Boolean, String?, Unit> {
    override fun onBarAction(
        view: View,
        actionType: Int,
        actionDetail: Int,
        isIndicator: Any?,
        extra: Any?,
        isSingleLine: Boolean,
        source: String?
    ) {
        // Both begin calls use the same id; each returned flag says whether its matching endMethod
        // must run, and on every path the inner one is closed before the outer.
        val traced = MethodIDManager.beginMethod(71966)
        val tracedInner = MethodIDManager.beginMethod(71966)
        // A fast click skips all actions but still closes the inner trace, keeping begin and end
        // calls balanced.
        if (ClickGuard.isFastClick(view)) {
            if (tracedInner) {
                MethodIDManager.endMethod()
            }
        } else {
            when (actionType) {
                0 -> {
                    upvoteAssem.getBarListener()?.onBarClicked()
                    // The summary is refreshed only when summary state exists; summaryType is
                    // "single_text" when isSingleLine is false and "summary" when it is true,
                    // stamped with the current time.
                    if (upvoteAssem.summaryState != null) {
                        upvoteAssem.refreshSummary(
                            summaryType = if (!isSingleLine) "single_text" else "summary",
                            requestTimestamp = System.currentTimeMillis()
                        )
                    }

                    // The cast requires upvote_report to return a VideoItemParams; a null source
                    // is logged as "bubble".
                    ClickLogger.logBarEvent(
                        "click",
                        (upvote_report(upvoteAssem) as VideoItemParams).mEventType,
                        upvoteAssem.getBarModel().displayType,
                        isSingleLine,
                        loadFrom = source ?: "bubble"
                    )
                }

                1 -> {
                    upvoteAssem.getBarListener()?.onSwitchBackward()
                    // A missing params object, aweme or aid silently skips the switch, though the
                    // listener has already been notified.
                    val params = upvote_report(upvoteAssem) as VideoItemParams?
                    val aid = params?.getAweme()?.getAid()
                    if (aid != null) {
                        // false here and true in the type 3 branch pick the switch direction; the
                        // callback wraps the assem with a different integer in each branch.
                        upvoteAssem.switchUpvote(aid, false, AwS558S0100000_24_I1(upvoteAssem, 547))
                    }
                }

                3 -> {
                    upvoteAssem.getBarListener()?.onSwitchForward()
                    val params = upvote_report(upvoteAssem) as VideoItemParams?
                    val aid = params?.getAweme()?.getAid()
                    if (aid != null) {
                        upvoteAssem.switchUpvote(aid, true, AwS558S0100000_24_I1(upvoteAssem, 548))
                    }
                }

                4 -> {
                    val activity = FragmentUtils3.getActivity(upvoteAssem)
                    // Nothing happens unless the assem's activity is a HostActivity with a
                    // non-null fragment manager.
                    if (activity is HostActivity) {
                        val supportFragmentManager = activity.supportFragmentManager
                        if (supportFragmentManager != null) {
                            // A "head" source only refreshes the summary, tagged with load source
                            // "head", and opens no dialog.
                            if (source == "head") {
                                upvoteAssem.refreshSummary(
                                    summaryType = if (!isSingleLine) "single_text" else "summary",
                                    requestTimestamp = System.currentTimeMillis(),
                                    loadFrom = "head"
                                )
                            } else {
                                // Example: source "bubble" maps to "anchor_guide_bubble", while
                                // any other source that reaches here, including null, maps to
                                // "bubble".
                                val loadFrom = if (source == "bubble") "anchor_guide_bubble" else "bubble"
                                // The current upvote is consulted only with FeatureFlags17
                                // enabled; when it is disabled, repost is null and the input
                                // dialog path is always taken.
                                val repost = if (FeatureFlags17.isEnabled()) upvoteAssem.currentUpvote() else null
                                // Comment reposts open the comment repost view instead of the
                                // input dialog; if the aweme is null, nothing is opened or logged.
                                if (repost != null && repost.isCommentRepost()) {
                                    val aweme = (upvote_report(upvoteAssem) as VideoItemParams).getAweme()
                                    if (aweme != null) {
                                        val user = repost.commentInfo?.comment?.getUser()
                                        // A null carrier id is passed as an empty string here but
                                        // as null to the bubble log below.
                                        CommentEventTracker.openCommentRepost(
                                            activity,
                                            aweme,
                                            repost.carrierIdForRequest() ?: "",
                                            repost.upvoteId,
                                            (upvoteAssem.paramsHolder?.item as VideoItemParams).mEventType,
                                            loadFrom,
                                            null,
                                            user?.getUid(),
                                            CommentUserUtils.extraInfo(user)
                                        )
                                        BubbleEventTracker.logBubbleEvent(
                                            eventType = (upvoteAssem.paramsHolder?.item as VideoItemParams).mEventType,
                                            loadFrom = loadFrom,
                                            aweme = (upvoteAssem.paramsHolder?.item as VideoItemParams).getAweme(),
                                            actionType = "click",
                                            index = 0,
                                            trigger = "bubble",
                                            carrierId = repost.carrierIdForRequest(),
                                            authorId = user?.getUid(),
                                            contentType = "comment"
                                        )
                                    }
                                } else {
                                    RepostInputFragment._pnsPageId
                                    // The dialog is preloaded against the activity before it is
                                    // created and shown under the "REPOST_INPUT" tag.
                                    RepostInputDialogFactory.preload(activity)

                                    val aweme = (upvote_report(upvoteAssem) as VideoItemParams).getAweme()
                                    val eventType = (upvoteAssem.paramsHolder?.item as VideoItemParams).mEventType
                                    val tabName = (upvoteAssem.paramsHolder?.item as VideoItemParams)
                                        .baseFeedPageParams?.param?.getTabName()
                                    RepostInputDialogFactory.create(
                                        aweme = aweme,
                                        isUpvote = true,
                                        eventType = eventType,
                                        loadFrom = loadFrom,
                                        tabName = tabName,
                                        triggerType = InputEntryType.FOLLOW_TEXT_BUTTON
                                    ).show(
                                        supportFragmentManager,
                                        "REPOST_INPUT"
                                    )

                                    // contentType is "video" when FeatureFlags17 is enabled and
                                    // null otherwise; unlike the comment path, no carrier or
                                    // author id is logged.
                                    BubbleEventTracker.logBubbleEvent(
                                        eventType = (upvoteAssem.paramsHolder?.item as VideoItemParams).mEventType,
                                        loadFrom = loadFrom,
                                        aweme = (upvoteAssem.paramsHolder?.item as VideoItemParams).getAweme(),
                                        actionType = "click",
                                        index = 0,
                                        trigger = "bubble",
                                        contentType = if (FeatureFlags17.isEnabled()) "video" else null
                                    )
                                }
                            }
                        }
                    }
                }
            }
            if (tracedInner) {
                MethodIDManager.endMethod()
            }
        }
        if (traced) {
            MethodIDManager.endMethod()
        }
    }
}
