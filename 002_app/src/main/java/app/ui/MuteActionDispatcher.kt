/*
 * Turns mute and unmute callbacks into events on the given assembly. Adding a mute dispatches an
 * event class chosen by mute type, and removing one deletes matching entries from the assembly's
 * pending events.
 */
package app.ui

import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3ShareActionBridgeAssem

class MuteActionDispatcher(
    @JvmField val assembly: FriendsV3ShareActionBridgeAssem,
) : SkylightListener {
    override fun addMute(
        userId: String,
        type: MuteType,
    ) {
        // STORIES and ALL get their own classes; every other type becomes MuteTheirPost.
        val event = when (type) {
            MuteType.STORIES -> MuteTheirStory(userId, type)
            MuteType.ALL -> MuteTheirAll(userId, type)
            else -> MuteTheirPost(userId, type)
        }
        assembly.dispatchWhenResumed(event)
    }

    override fun removeMute(
        userId: String,
        type: MuteType,
    ) {
        val iterator = assembly.pendingEvents.iterator()
        while (iterator.hasNext()) {
            val pending = iterator.next()
            // All queued events with the same uid and type are removed, whichever of the three
            // mute classes they are.
            if ((pending is MuteTheirPost) && pending.uid == userId && pending.type == type ||
                    (pending is MuteTheirStory) && pending.uid == userId && pending.type == type ||
                    (pending is MuteTheirAll) && pending.uid == userId && pending.type == type
            ) {
                iterator.remove()
            }
        }
    }
}
