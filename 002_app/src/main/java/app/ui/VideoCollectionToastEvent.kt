/*
 * Event-bus payload carrying one non-null message string.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class VideoCollectionToastEvent(
    val message: String
) : IEvent
