/*
 * Turns inbox list items into cells keyed by friend uid. applyFilter makes every item a plain cell
 * when the story tab has more pages or ThoughtGate allows the context. Otherwise it hands the list
 * to ThoughtInboxHelper with the default groups, a SkylightItem2 test and friendKey. What
 * filterItems returns depends on OnThisDayBizFlag.
 */
package app.ui

class SkylightFriendsFilter : FilterProcessor<ListItem2> {

    override fun applyFilter(
        context: FilterContext3,
        items: List<ListItem2>
    ): List<InboxResult<ListItem2>> {
        val storyTabState = context.tabState(FetchGroupState.STORY)
        // A missing or non-Boolean "has_more" counts as false.
        val hasMoreStory = storyTabState["has_more"] as? Boolean ?: false

        return when {
            hasMoreStory ->
                items.map { PlainInboxCell(friendKey(it)) }

            ThoughtGate.allows(context) ->
                items.map { PlainInboxCell(friendKey(it)) }

            else ->
                ThoughtInboxHelper.buildInbox(
                    items, context, getDefaultItems(),
                    { it is SkylightItem2 },
                    ::friendKey
                )
        }
    }

    override fun filterItems(items: List<ListItem2>): List<InboxResult<ListItem2>> {
        val enabled = OnThisDayBizFlag.flag.value

        if (!enabled) {
            // Flag off: every SkylightItem2 becomes a cell, and other items are dropped.
            return items.filterIsInstance<SkylightItem2>().map { PlainInboxCell(friendKey(it)) }
        }

        // Returns the repeated entries: every item whose uid was already seen.
        val uids = mutableSetOf<String>()
        return items.filter { item ->
            when (item) {
                is SkylightItem2 -> {
                    // Items without data or uid are dropped and do not mark any uid as seen.
                    val uid = item.data?.uid?.toString() ?: return@filter false
                    // Example: uids a, b, a yield one cell, for the third item.
                    !uids.add(uid)
                }
                else -> false
            }
        }.map { PlainInboxCell(friendKey(it)) }
    }

    /**
     * Fallback groups for the buildInbox call, in this order.
     */
    override fun getDefaultItems(): List<FetchGroupState> = listOf(
        FetchGroupState.LIVE,
        FetchGroupState.LIVE_EVENT,
        FetchGroupState.STORY,
        FetchGroupState.HIGHLIGHT,
        FetchGroupState.ACTIVE_STATUS,
        FetchGroupState.ON_THIS_DAY
    )

    companion object {
        @JvmStatic
        fun friendKey(item: ListItem2): String {
            val prefix = FetchGroupState.FRIENDS
            // A non-Skylight item or a missing uid gives an empty uid, so all such items share one
            // key.
            val uid = (item as? SkylightItem2)?.data?.uid?.toString() ?: ""
            return InboxCellKeys.key(prefix, uid)
        }
    }
}
