/*
 * Delayed view tracking for one visible bubble. After one second it builds a view session, stores
 * it on the entry and starts tracking. It ends tracking one second later.
 */
package app.ui

import kotlinx.coroutines.delay

class ThoughtDwellStartJob(
    private val bubble: VisibleBubble,
    private val registry: ThoughtDwellRegistry,
    private val tracked: ThoughtLoadEntry
) {

    suspend fun run() {
        delay(1000)
        val session = ThoughtReporter.createBubbleData(
            bubble.thought,
            bubble.author,
            registry.currentUidProvider(),
            "friends_thoughts_panel",
            null,
            null
        )
        // The session is stored before trackStart, so a later cancel in the registry can report
        // play time for it.
        tracked.session = session
        ShootViewTracker.trackStart(session)
        delay(1000)
        ShootViewTracker.trackEnd(session)
    }
}
