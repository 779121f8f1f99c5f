/*
 * Turns every story collection item in a snapshot into cells inserted before the snapshot's first
 * item; onPrepare registers PersistentStoryMode on the holder, and onFilter adds nothing.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector

/**
 * Builds cells that place story collection items before the first item
 * of the snapshot.
 */
class BeforeStoryItemProvider : SkylightItemProvider, SkylightListener {

    override fun onPrepare(holder: FeedDataHolder) {
        holder.addMode(PersistentStoryMode)
    }

    override fun buildItems(
        config: SkylightBuildContext,
        holder: SkylightSnapshot
    ): List<ListItem> {
        val items = holder.items
        if (items.isEmpty()) return emptyList()

        val storyItems = items
            .asSequence()
            .filterIsInstance<StoryCollectionItem>()
            .toList()
        if (storyItems.isEmpty()) return emptyList()

        // Items is non-empty here, so index 0 exists; that first item is the anchor for every cell
        // built below.
        val firstItem = ListProtector.get(items, 0)
        val topKey = holder.keyOf(firstItem).orEmpty()
        val result = ArrayList<ListItem>()

        for (storyItem in storyItems) {
            val collectionKey = InboxCellKeys.keyFor(storyItem.storyCollection)
            // The identity and key checks keep an item from being anchored before itself; each
            // other story item adds a plain cell and then a story cell, in snapshot order.
            if (storyItem !== firstItem && collectionKey != topKey) {
                result.add(PlainInboxCell(collectionKey))
                result.add(
                    StoryInboxCell(
                        collectionKey,
                        storyItem,
                        topKey,
                        InsertPosition.BEFORE,
                        firstItem
                    )
                )
            }
        }
        return result
    }

    override fun onFilter(
        config: SkylightBuildContext,
        holder: FilterContext
    ): List<ListItem> = emptyList()
}
