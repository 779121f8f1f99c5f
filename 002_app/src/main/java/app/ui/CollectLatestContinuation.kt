/*
 * Maps each domain snapshot to UI rows and copies them, together with the loading, paging and
 * error flags, into the view model's _state.
 */
package app.ui

import kotlinx.coroutines.flow.update

/**
 * 收集最新快照，并构造 View 任务的 continuation.
 */
internal suspend fun ChatListViewModel.collectLatestContinuation(domain: ChatListDomainState) {
  val rowUi = domain.rows.map { row ->
    var title = row.title
    // Whitespace-only titles count as blank and also fall back to "AI Chat".
    if (title.isBlank()) {
      title = "AI Chat"
    }
    ChatListRowUi(row.conversationId, title, row.subtitle, row.coverUrl, row.progress, row.updateTime)
  }
  // debug message, built but not emitted
  "repository.state emit -> " +
    "domain=${domain.toSnapshot()}, " +
    "mappedUiSample=${rowUi.take(3).joinToString(prefix = "[", postfix = "]") { it.title }}" +
    (if (rowUi.size > 3) "..." else "")

  // copy keeps every other field of the current state. The lambda may rerun under contention, so
  // it builds next only from engineState.
  _state.update { engineState ->
    val next =
      engineState.copy(
        rows = rowUi,
        isLoading = domain.isLoading,
        isLoadingMore = domain.isLoadingMore,
        hasMore = domain.hasMore,
        error = domain.error
      )

    "state.update from collectLatest -> " +
      "current=${engineState.toUiSnapshot()}, " +
      "next=${next.toUiSnapshot()}, " +
      "changed=${engineState != next}"
    next
  }
}
