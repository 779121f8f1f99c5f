/*
 * Event-bus payload carrying a single non-null file path string.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class DownloadedPath(val path: String): IEvent {
}
