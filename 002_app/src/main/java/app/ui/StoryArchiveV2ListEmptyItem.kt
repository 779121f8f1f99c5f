/*
 * Empty-list placeholder carrying a span count. With the gate off, the diff checks use data-class
 * equals, so two placeholders with spanCount 3 match. With the gate on, only the same instance
 * matches, so a newly built placeholder counts as a new item.
 */
package app.ui

data class StoryArchiveV2ListEmptyItem(val spanCount : Int) : ArchiveEntry() {
    override fun areItemTheSame(any: ListItem2): Boolean {
        if (!StoryArchiveV2Gate.isEnabled) {
            return any == this
        }
        return any is StoryArchiveV2ListEmptyItem && this === any
    }

    override fun areContentsTheSame(any: ListItem2): Boolean {
        if (!StoryArchiveV2Gate.isEnabled) {
            return any == this
        }
        return any is StoryArchiveV2ListEmptyItem && this === any
    }
}
