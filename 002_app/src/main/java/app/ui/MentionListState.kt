/*
 * Keeps the mention candidate list and the search flags used to present it. filterItems turns the
 * raw items into display copies for the current query and selection, and reportSelection turns a
 * click into a metrics call using the candidates in the current snapshot.
 */
package app.ui

internal class MentionListState(
    viewModel: ComposerViewModel,
    val onComposerEvent: (ComposerEvent) -> Unit,
    val onSendState: (SendState) -> Unit,
    val metricsProvider: () -> SendMetrics,
) {
    val host: ComposerHost = viewModel

    var pendingRefresh = false

    var hasSearchQuery = false

    var pendingImageKey: String? = null

    var searchQuery: String? = null

    var selfHasSocialAvatar = true

    var items: List<MentionCandidate> = emptyList()

    fun filterItems(query: String?, selected: Set<String>): List<MentionCandidate> {
        // A null or whitespace-only query keeps every item; otherwise names must contain the
        // trimmed query, ignoring case.
        val normalizedQuery = query.orEmpty().trim()
        val filtered = items
            .filterNot { item ->
                normalizedQuery.isNotEmpty() && !item.name.contains(normalizedQuery, ignoreCase = true)
            }
            .map { item ->
                when {
                    // Only the user's own avatar takes the social-avatar and search flags from
                    // this state.
                    item.isMyCreateAvatar -> {
                        item.copy(
                            hasSocialAvatar = selfHasSocialAvatar,
                            hasSearch = hasSearchQuery,
                            isSelected = selected.contains(item.id),
                        )
                    }

                    else -> {
                        item.copy(
                            isSelected = selected.contains(item.id),
                        )
                    }
                }
            }
        return filtered
    }

    fun reportSelection(item: MentionCandidate?, element: String, action: String) {
        val candidates = host.current().snapshot.mentionCandidates
        val selectedIndex = if (item != null) candidates.indexOfFirst { it.id == item.id } else -1
        val metrics = metricsProvider()
        val itemId = item?.id
        val hasSocialAvatar = selfHasSocialAvatar
        val socialAvatarCount = candidates.count { it.hasSocialAvatar }
        // The reported position counts from 1: index 2 gives 3, and an item that is missing or
        // null is reported at position 1.
        val position = (if (selectedIndex >= 0) selectedIndex else 0) + 1
        metrics.reportMentionClick(socialAvatarCount, position, itemId, element, action, hasSocialAvatar)
    }
}
