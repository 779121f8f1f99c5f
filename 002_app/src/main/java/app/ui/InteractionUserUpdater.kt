/*
 * Applies a like event for the signed-in user to the viewer list cached for one story. It reads
 * the cached response and returns early unless the event is an ICON event for the given userId and
 * the current account has a uid. It then writes the event's total into the cache and reports it.
 * Action 1 puts the current user at the head of the list if they are not already there, and action
 * 0 removes their entry. Each callback gets the entry that was added or removed.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.story.model.StoryInteraction
import com.ss.android.ugc.aweme.story.model.StoryInteractionUser

object InteractionUserUpdater {
    fun updateInteraction(
        storyId: String?,
        userId: String?,
        event: DiggEvent,
        onTotalUpdated: (() -> Unit)?,
        onUserChanged: ((StoryInteractionUser) -> Unit)?,
    ) {
        val cache = StoryInteractionCache.INSTANCE ?: return
        val response = cache.viewersOf(storyId) ?: return
        // The list is copied so the cached response is only changed when a new list is assigned to
        // it; a missing list ends the call.
        val interactions = response.interactionUserList?.let { ArrayList(it) } ?: return
        // The cast assumes userService() returns a UserService and throws otherwise.
        val currentUser = (AccountProxy.userService() as UserService).curUser

        val type: EventType = event.type
        // Guards run after the cache lookups, so an event of another type or for another user
        // changes nothing, and neither callback fires.
        if (type != EventType.ICON || userId != event.userId || currentUser == null || currentUser.uid == null) {
            return
        }

        val viewersState = cache.viewersOf(storyId)
        if (viewersState != null) {
            // The total is written even when the action is neither 0 nor 1, and onTotalUpdated
            // fires in that case too.
            viewersState.total = event.total
        }
        onTotalUpdated?.invoke()

        // Entries are matched by uid, so a user who is already listed is not added a second time.
        if (event.action == 1) {
            val iterator = interactions.iterator()
            var matched = false
            while (iterator.hasNext()) {
                if (iterator.next().user?.uid == currentUser.uid) {
                    matched = true
                    break
                }
            }
            if (!matched) {
                val inserted = StoryInteractionUser(
                    currentUser,
                    StoryInteraction(2, null, null, 0L, 0L, false, null, null),
                )
                // Index 0 places the current user first in the list the viewer sheet reads from
                // the cache.
                ListProtector.add(interactions, 0, inserted)
                val viewersState = cache.viewersOf(storyId)
                if (viewersState != null) {
                    viewersState.interactionUserList = ListCopier.copy(interactions)
                }
                onUserChanged?.invoke(inserted)
            }
        }

        if (event.action == 0) {
            val iterator = interactions.iterator()
            // removedIndex counts the entries already passed, so a match on the third entry
            // removes index 2.
            var removedIndex = 0
            while (true) {
                if (!iterator.hasNext()) break
                if (iterator.next().user?.uid == currentUser.uid) {
                    val removed = ListProtector.remove(interactions, removedIndex)
                    val viewersState = cache.viewersOf(storyId)
                    if (viewersState != null) {
                        viewersState.interactionUserList = interactions
                    }
                    if (removed != null) {
                        onUserChanged?.invoke(removed as StoryInteractionUser)
                    }
                    // Returns after the first match, so only one entry per uid is removed.
                    return
                }
                removedIndex++
            }
        }
    }
}
