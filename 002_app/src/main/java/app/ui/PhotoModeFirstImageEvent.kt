/*
 * Event-bus payload with one optional aid string, which may be null.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class PhotoModeFirstImageEvent(val aid: String?) : IEvent {
}
