/*
 * Event-bus payload carrying one non-null reinforceWord string.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class SearchReinforceFetchedEvent(val reinforceWord: String) : IEvent {
}
