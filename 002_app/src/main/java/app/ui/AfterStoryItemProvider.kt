package app.ui

/**
 * Builds cells that place live event items after the last item that is not
 * a self story.
 */
class AfterStoryItemProvider : SkylightItemProvider, SkylightListener {

    override fun onPrepare(holder: FeedDataHolder) {
        holder.addMode(PersistentFollowMode)
    }

    override fun buildItems(
        config: SkylightBuildContext,
        holder: SkylightSnapshot
    ): List<ListItem> {
        val items = holder.items
        val liveItems = items.filterIsInstance<LiveEventSkylightItem>()
        if (liveItems.isEmpty()) return emptyList()

        // Gate: only proceed if the last live item is an after-story event
        val ecLiveEvent = liveItems.last().interestUser.ecLiveEvent
        // Only the last live item's event decides. A null event, or an isAfterStory that is false
        // or null, yields no cells.
        if (ecLiveEvent?.isAfterStory != true) return emptyList()

        // Find the non-self-story item to anchor the highlight
        val highlightItem = items.lastOrNull { item ->
            item is AwemeItem && !item.isSelfStory
        }
        if (highlightItem == null) return emptyList()

        // Without a key for the anchor there is nothing to insert after, so the result is empty.
        val highlightKey = holder.keyOf(highlightItem) ?: return emptyList()
        val result = ArrayList<ListItem>()

        // Reversed, so live items A, B, C give cells for C, B, A, all anchored after the same
        // item.
        for (liveItem in liveItems.reversed()) {
            // A live item without a key is skipped, and the rest are still built.
            val itemKey = holder.keyOf(liveItem) ?: continue
            result.add(
                StoryInboxCell(
                    itemKey,
                    liveItem,
                    highlightKey,
                    InsertPosition.AFTER
                )
            )
        }
        return result
    }

    override fun onFilter(
        config: SkylightBuildContext,
        holder: FilterContext
    ): List<ListItem> = emptyList()
}
