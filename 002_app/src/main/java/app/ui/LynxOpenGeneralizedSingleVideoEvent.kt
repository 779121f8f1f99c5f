/*
 * Event-bus payload carrying one non-null entryAwemeId string.
 */
package app.ui

import com.ss.android.ugc.governance.eventbus.IEvent

data class LynxOpenGeneralizedSingleVideoEvent(
    val entryAwemeId: String
) : IEvent
