/*
 * Adds click-timing fields to an event's extras map, using both the current session and its peer
 * session. For tracked names, and for resume, break and container_close, it takes click info
 * according to the parsed event type and records the positive gap since that click. On destroy it
 * also clears the stored click info. It then copies fast-click times and clears the last-click
 * sessions for untracked names.
 */
package app.ui

class SessionTimingReporter : SessionEventHandler {
    override fun onEvent(session: SessionContext, entry: TrackEvent, extras: MutableMap<String, Any>) {
        // Without session info, nothing is added or cleared.
        val sessionInfo = session.sessionInfo ?: return
        val peerInfo = session.peerSessionInfo
        val name = entry.name
        if (SessionEventNames.names.contains(name) || name == "resume" || name == "break" || name == "container_close") {
            val eventType = EventParser.parse(entry.name).eventType
            var clickTimestamp: Long? = null
            var clickTag: String? = null
            var clickRefer: String? = null
            // Generate reads the peer's click, and destroy reads its own clickSession or else its
            // clickInfo. Any other type leaves the timestamp null, so no interval is written.
            when (eventType) {
                "session_event_type_generate" -> {
                    val clickInfo = peerInfo.showSession?.clickInfo
                    if (clickInfo != null) {
                        clickTimestamp = clickInfo.timeStamp
                        clickTag = clickInfo.clickTag
                        clickRefer = clickInfo.clickRefer
                    }
                }
                "session_event_type_destroy" -> {
                    val showSession = sessionInfo.showSession
                    if (showSession != null) {
                        val clickInfo = showSession.clickSession ?: showSession.clickInfo
                        if (clickInfo != null) {
                            clickTimestamp = clickInfo.timeStamp
                            clickTag = clickInfo.clickTag
                            clickRefer = clickInfo.clickRefer
                        }
                        // Cleared on both sides even when no click was found or the gap turns out
                        // non-positive, so a later destroy cannot reuse it.
                        showSession.clickInfo = null
                        peerInfo.showSession?.clickInfo = null
                    }
                }
            }
            if (clickTimestamp != null) {
                // Example: an event at 5000 with a click at 3200 gives 1800. A gap of 0 or less
                // adds no keys, including tag and refer.
                val interval = entry.timestamp - clickTimestamp
                if (interval > 0L) {
                    extras["time_interval_between_current_and_click"] = interval
                    if (clickTag != null) {
                        extras["last_click_tag"] = clickTag
                    }
                    if (clickRefer != null) {
                        extras["last_click_refer"] = clickRefer
                    }
                }
            }
        }
        if (SessionEventNames.names.contains(entry.name)) {
            val fastClick = peerInfo.showSession?.clickSession
            if (fastClick != null && fastClick.fastClickTime > 0L) {
                extras["time_fast_click"] = fastClick.fastClickTime
            }
        }
        // If otherclick is also a tracked name, this write replaces the value set just above.
        if (entry.name == "otherclick") {
            val otherClick = peerInfo.showSession?.otherClickSession
            if (otherClick != null && otherClick.fastClickTime > 0L) {
                extras["time_fast_click"] = otherClick.fastClickTime
            }
        }
        // Also runs for resume, break and container_close, unless they are tracked names.
        if (!SessionEventNames.names.contains(entry.name)) {
            sessionInfo.showSession?.lastClickSession = null
            peerInfo.showSession?.lastClickSession = null
        }
    }
}
