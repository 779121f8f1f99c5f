/*
 * Collects repository.stateFlow and restarts collectLatestContinuation whenever a newer snapshot
 * arrives.
 */
package app.ui

import kotlinx.coroutines.flow.collectLatest

/**
 * 订阅 repository.state，并在协程上下文中运行 collectLatest.
 */
private suspend fun ChatListViewModel.startContinuation() {
  repository.stateFlow.collectLatest { domain -> collectLatestContinuation(domain) }
}
