/*
 * Keeps a story inbox cell's thought view and avatar in step with its note's lifecycle. Each of
 * the three callbacks returns at once when storyNoteEnabled is off. Delete sets noteDeleted, then
 * shows or hides the thought view depending on two feature flags, and rechecks the avatar. Publish
 * start clears noteDeleted and shows the new note data on the avatar right away. Publish finish
 * rebinds the avatar from the thought manager's note data.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.story.StoryNoteDataCollection
import com.ss.android.ugc.aweme.framework.services.IUserService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.inbox.view.StoryInboxCell
import com.ss.android.ugc.aweme.story.note.StoryNoteStatusChangeCallback
import kotlin.jvm.internal.AwS137S1100000_11_I1

/**
 * Story inbox cell note-status callback.
 *
 * Implements [StoryNoteStatusChangeCallback]; reacts to delete / publish events
 * of the cell's note by updating the thought view and the avatar.
 */
class StoryInboxCellNoteCallback(
    @JvmField val storyInboxCell: StoryInboxCell
) : StoryNoteStatusChangeCallback {

    override fun onStoryNoteDelete() {
        if (!storyInboxCell.storyNoteEnabled) return
        // TopCellBubbleClickHandler reads this flag as the isPrivate value it reports.
        storyInboxCell.noteDeleted = true
        // If either flag is on, the thought view stays visible and the thought is shown again;
        // otherwise the view is hidden.
        if (FeatureFlags40.isEnabled() || FeatureFlagsHelper.isEnabled()) {
            ViewUtils.setVisibility(View.VISIBLE, storyInboxCell.contentView.thoughtView)
            storyInboxCell.contentView.showThought()
        } else {
            ViewUtils.setVisibility(View.GONE, storyInboxCell.contentView.thoughtView)
        }
        storyInboxCell.pendingNote = null
        // The user service lookup is a safe call, so currentUser can be null; it is passed on as
        // is.
        val currentUser = pluggableSpi(IUserService::class.java)?.currentUser
        val uid = storyInboxCell.noteId
        val avatar = storyInboxCell.avatarView
        val cell = storyInboxCell
        AvatarThoughtChecker.checkAvatar(avatar, currentUser, cell, AwS137S1100000_11_I1(cell, uid, 3))
    }

    override fun onStoryNotePublishStart(data: StoryNoteDataCollection) {
        if (!storyInboxCell.storyNoteEnabled) return
        storyInboxCell.noteDeleted = false
        val currentUser = pluggableSpi(IUserService::class.java)?.currentUser
        AvatarThoughtChecker.showThought(
            avatar = storyInboxCell.avatarView,
            thoughtInfo = storyInboxCell.contentView,
            storyInboxCell = storyInboxCell,
            checkFirst = true,
            note = data,
            isSelf = true,
            user = currentUser,
            feedType = FeedType.INBOX_SKYLINE,
            delayCheckInterval = AwS137S1100000_11_I1(storyInboxCell, storyInboxCell.noteId, 4)
        )
    }

    override fun onStoryNotePublishFinished(
        noteId: String,
        data: StoryNoteDataCollection,
        aweme: Aweme
    ) {
        if (!storyInboxCell.storyNoteEnabled) return
        // The ignored noteId, data and aweme arguments show that the avatar is rebuilt from the
        // thought manager's state, not from the publish event.
        val noteData = storyInboxCell.thoughtManager.getNoteData(true)
        val currentUser = pluggableSpi(IUserService::class.java)?.currentUser
        storyInboxCell.bindAvatar(currentUser, noteData)
    }
}
