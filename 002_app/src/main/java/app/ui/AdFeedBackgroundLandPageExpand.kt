/*
 * Event-bus payload carrying one optional URL string, null by default.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class AdFeedBackgroundLandPageExpand(val loadUrl: String? = null) : IEvent {

}
