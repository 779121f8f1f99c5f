package app.ui

/**
 * 加载更多.
 *
 * @see ChatListState.hasMore
 * @see ChatListState.isLoadingMore
 */
private suspend fun ChatListViewModel.loadMoreContinuation() {
  val state = repository.state.value
  // debug message, built but not emitted
  "loadMore() with snapshot=${state.toDomain().toSnapshot()}"

  // Nothing is requested while a load is already running or when no pages remain.
  if (!state.hasMore || state.isLoadingMore) {
    "loadMore() ignored, hasMore=${state.hasMore}, isLoadingMore=${state.isLoadingMore}"
    return
  }

  /**
   * 更新状态.
   */
  repository.updateState { copy(isLoadingMore = true) }

  /**
   * 加载更多
   */
  repository.pageHandle?.loadMore("inbox_load_more")
}
