/*
 * Records one impression per anchor id and posts tracking work to EventTracker2's executor.
 * trackImpression removes duplicates, notes whether the group changed and labels the event manual,
 * visible or invisible. triggerManual re-sends a manual event only for an anchor already seen in
 * the current group.
 */
package app.ui

class ImpressionTracker2 {
    val seenIds = mutableSetOf<String>()
    var currentGroup: String? = null
    var lastInvisible = false
    var wasManual = false
    var forceManual = false

    fun trackImpression(om: DescRequest, isVisible: Boolean, isManual: Boolean): Boolean {
        // A repeated anchor returns false and leaves the group, label and flags unchanged.
        if (om.anchorId in seenIds) return false

        seenIds.add(om.anchorId)
        val changed = currentGroup != om.groupId
        currentGroup = om.groupId

        // forceManual overrides the caller, so every later impression is labelled manual.
        val manual = forceManual || isManual
        lastInvisible = !manual && !isVisible
        val label = when {
            manual -> "manual"
            isVisible -> "visible"
            else -> "invisible"
        }

        EventTracker2.executor().execute(LiveHighlightMobRunnable(ImpressionTask(this, om, changed, label)))
        return true
    }

    fun triggerManual(om: DescRequest): Boolean {
        if (currentGroup != om.groupId || om.anchorId !in seenIds) return false

        EventTracker2.executor().execute(LiveHighlightMobRunnable(ImpressionTask(this, om, false, "manual")))
        return true
    }

    companion object {
        fun buildParams(om: DescRequest): ParamBuilder =
            ParamBuilder().apply {
                putEncoded("author_id", om.authorId)
                putEncoded("group_id", om.groupId)
                putEncoded("enter_from", om.enterFrom)
                putEncoded("anchor_id", om.anchorId)
                putEncoded("room_id", om.roomId)
                // item_id is filled from groupId, the same value as group_id.
                putEncoded("item_id", om.groupId)
            }
    }
}
