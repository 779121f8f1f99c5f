/*
 * Event-bus payload carrying one non-null uid string.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class SkylightFollowingUserReadEvent(
    val uid: String
) : IEvent {
}
