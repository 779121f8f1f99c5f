/*
 * Groups the scope, shared state flow and identity and SKU id providers with a preload scheduler
 * built from the repository and scope.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

class SkuPreloadComponents(
  repository: UcpDataRepository,
  val scope: CoroutineScope,
  val stateFlow: MutableStateFlow<PageEvent2>,
  val identityProvider: () -> PdpIdentity?,
  val skuIdProvider: () -> String,
) {
  val scheduler = PdpPreloadScheduler(repository, scope)
}
