package app.ui

/**
 * Suspend body of HorizontalTopLayoutHelper.buttonTypeMapping: runs the find-friends interaction
 * for the given host activity.
 */
class HorizontalButtonTypeTask(private val activity: HostActivity) {
    suspend fun run() {
        // Begin and end use the same label string so the trace span pairs up.
        TraceLogger.begin("HorizontalTopLayoutHelper@b54c.buttonTypeMapping\$1\$1\$1")
        FindFriendsInteraction.interact(activity)
        TraceLogger.end("HorizontalTopLayoutHelper@b54c.buttonTypeMapping\$1\$1\$1")
    }
}
