/*
 * Handles a click on a story inbox cell's bubble in two stages: it first sends the user to a
 * destination, then reports the click. Routing picks a branch by cell state (isStoryMode, then
 * isNewUserGuide, then neither), and inside each branch by ThoughtFeatureGate and FeatureGate2.
 * When both gates are off, it logs the legacy note-bubble event and returns early. Otherwise it
 * looks up the item user's thought and reports a bubble click, using a rank from
 * InboxSkylightTracker.getRank.
 */
package app.ui

import android.view.View
import com.bytedance.router.SmartRouter
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.social.thought.api.SocialThoughtService
import com.ss.android.ugc.aweme.story.experiment.StoryInboxLegacyNoteBubbleShowEtFixExp
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import com.ss.android.ugc.aweme.story.note.IStoryNotePanelServiceV2

/**
 * Keeps only the cell; the item, view and guide state are all read at click time, not when the
 * listener is built.
 */
class StoryBubbleClickListener(private val cell: StoryInboxCell) : ClickAction() {

    override fun onClick(v: View) {
        if (cell.isStoryMode) {
            if (FeatureGate2.isEnabled()) {
                // If the user service or the current user is missing, the id is empty, and
                // publishThought still receives it.
                val userId = pluggableSpi(IUserService::class.java)?.currentUser?.uid ?: ""

                // 发布新心绪
                val activity = ActivityUtils.resolveActivity(cell.itemView.context)
                // If the context does not resolve to an activity, nothing is published and the
                // click is only reported.
                if (activity != null) {
                    pluggableSpi(SocialThoughtService::class.java)?.publishThought(
                        activity, userId, "notification_page", "top_cell_bubble",
                        false, null, null
                    )
                }
            } else {
                // 直接打开心绪编辑页面
                val request = SmartRouter.buildRoute(cell.itemView.context, "//story_thought_creation_activity")
                request.withParam("enter_from", "notification_page")
                request.withParam("enter_method", "top_cell_bubble")
                request.withParam("is_from_new_user_guide",
                    AvatarThoughtChecker.isNewUserGuideFromCollection(cell.storyNoteData,
                        FeedType.INBOX_SKYLINE, cell.isNewUserGuide, false))
                request.withParam("is_from_avatar_thought_prompt", cell.getContentView().getEnableStarSticker())
                request.withParam("has_avatar_prompt", cell.isNewUserGuideShowing())
                request.open()
            }
        } else if (cell.isNewUserGuide) {
            val userId = pluggableSpi(IUserService::class.java)?.currentUser?.uid ?: ""
            val dataCenter = pluggableSpi(SocialThoughtService::class.java)?.getDataCenterService()
            // hasThought is false when the service, its data center or the lookup yields null,
            // which sends the click to the FeatureGate2 or note-panel paths.
            val hasThought = dataCenter?.getThought(userId) != null
            // The thought page opens only when the gate is on and the current user already has a
            // thought; the gate alone falls through to the next checks.
            if (ThoughtFeatureGate.isEnabled() && hasThought) {
                pluggableSpi(SocialThoughtService::class.java)?.openThoughtPage(cell.itemView.context, "notification_page", "top_cell_bubble")
            } else if (FeatureGate2.isEnabled()) {
                // 打开心绪编辑页面
                val activity = ActivityUtils.resolveActivity(cell.itemView.context)
                if (activity != null) {
                    pluggableSpi(SocialThoughtService::class.java)?.publishThought(
                        activity, userId, "notification_page", "top_cell_bubble",
                        false, null, null
                    )
                }
            } else {
                val notePanelService = pluggableSpi(IStoryNotePanelServiceV2::class.java)
                notePanelService?.openNotePanel(cell.itemView.context, "notification_page", "top_cell_bubble")
            }
        } else {
            if (ThoughtFeatureGate.isEnabled()) {
                val item = cell.item
                val user = item?.user
                val userId = user?.uid ?: ""

                val thoughtService = pluggableSpi(SocialThoughtService::class.java)
                // An empty uid skips the lookup, so thought stays null and no like is sent.
                val thought = if (userId.isNotEmpty()) thoughtService?.getDataCenterService()?.getThought(userId) else null
                val activity = ActivityUtils.resolveActivity(cell.itemView.context)
                // reportLike runs only when all four values are present; if any is null, the click
                // does nothing in this branch.
                if (thought != null && user != null && thoughtService != null && activity != null) {
                    thoughtService.reportLike(activity, "notification_page", "top_cell_bubble", thought, user, false)
                }
            } else {
                val item = cell.item
                // Without latest note info, this branch opens nothing.
                item?.latestStoryNoteInfo?.let {
                    val notePanelService = pluggableSpi(IStoryNotePanelServiceV2::class.java)
                    notePanelService?.openNoteDetail(cell.itemView.context, it)
                }
            }
        }

        // Legacy note bubble click tracking
        if (!ThoughtFeatureGate.isEnabled() && !FeatureGate2.isEnabled()) {
            val item = cell.item
            val aweme = item?.latestStoryNoteInfo
            val author = cell.item?.storyCollection?.author
            val isStoryMode = cell.isStoryMode
            // legacyEnable is true unless the experiment's fallback is on. When it is off,
            // bubbleText stays null, and only a latest note or story mode can allow the event.
            val legacyEnable = !StoryInboxLegacyNoteBubbleShowEtFixExp.fallback()
            // Note data is only reported for a new-user guide outside story mode
            val noteData = if (legacyEnable && cell.isNewUserGuide && !isStoryMode) cell.storyNoteData else null
            val bubbleText = if (legacyEnable && cell.isNewUserGuide && !isStoryMode) {
                noteData?.text ?: cell.getContentView().getContentText()?.toString()
            } else if (legacyEnable) {
                cell.getContentView().getContentText()?.toString()
            } else {
                null
            }
            // Example: outside story mode, with no latest note, legacyEnable on and content text
            // "hi", canEnter is true. With blank text and no rich text, it is false and nothing is
            // logged.
            val canEnter = (aweme != null || isStoryMode) || (legacyEnable && ((noteData?.richText?.isNotEmpty() == true) || !bubbleText.isNullOrBlank()))
            if (canEnter) {
                EnterPositionHelper.onNoteBubbleClick(
                    author, "note_bubble_click", "notification_page", "top_cell_bubble",
                    cell.getTotalCount(), cell.getTotalCount(),
                    isStoryMode, false,
                    aweme, cell.getContentView().isPromptEnabled(),
                    cell.getContentView().getNotePromptText(), cell.isNewUserGuideShowing(),
                    aweme?.let { AvatarThoughtChecker.isLatestNote(it) },
                    cell.getContentView().getNoteSource(), cell.getContentView().getMentionUidsString(),
                    bubbleText, noteData?.richText
                )
            }
            return
        }

        val item = cell.item
        val userId = item?.user?.uid ?: ""
        val thoughtService = pluggableSpi(SocialThoughtService::class.java)
        // Same empty-uid rule as above; here a null thought is still passed to reportBubbleClick.
        val thought = if (userId.isNotEmpty()) thoughtService?.getDataCenterService()?.getThought(userId) else null

        val serviceV2 = pluggableSpi(SocialThoughtService::class.java)
        // The bubble click is reported only when the service exists and returns non-null cell
        // classes.
        if (serviceV2 != null && serviceV2.getCellClasses() != null) {
            val isMentionsBubble = cell.isStoryMode
            val toUid = cell.item?.user?.uid
            // toBubble is the same story-mode flag as isMentionsBubble.
            val toBubble = isMentionsBubble
            val fromClick = AwemeExtraReporter.describeAvatar(cell.getAvatarView())
            val followStatus = ThoughtReporter.resolveFollowStatus(
                cell.item?.user,
                cell.item?.user?.uid
            )
            // A 1-based count of the ranked items placed before this cell in its
            // BulletinRecyclerView; it is 1 when the cell is not in one.
            val rank = InboxSkylightTracker.getRank(cell)
            val requestId = cell.item?.user?.requestId
            ThoughtReporter.reportBubbleClick(toUid, thought, "notification_page", "top_cell_bubble", toBubble, fromClick, followStatus, rank, requestId)
        }
    }
}
