/*
 * Holds the product page's preload state and connects helpers to it. It keeps a page state flow
 * that starts in loading, a one-shot event flow, and a SKU outcome flow that starts Pending. SKU,
 * scheduling and image helpers read and write these through lambdas.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class PdpPreloadState(repository: UcpDataRepository, private val scope: CoroutineScope) {
  private val stateFlow = MutableStateFlow<PageEvent2>(PdpLoadingState(null))
  val loadingState: StateFlow<PageEvent2> = stateFlow.asStateFlow()
  /**
   * The extra buffer capacity of 1 lets a helper's tryEmit buffer one event for a slow collector
   * instead of failing.
   */
  private val eventChannel = MutableSharedFlow<PageEvent2>(extraBufferCapacity = 1)
  val eventFlow: SharedFlow<PageEvent2> = eventChannel.asSharedFlow()

  var onReady: PdpIdentity? = null
  var supplementData: PdpSupplementData? = null

  private val _skuResult = MutableStateFlow<SkuOutcome>(SkuOutcome.Pending)
  val resultFlow: StateFlow<SkuOutcome> = _skuResult.asStateFlow()

  private val requestEvents = MutableSharedFlow<PageEvent2>(extraBufferCapacity = 1)
  private var params = mutableMapOf<String, String>()

  /**
   * Initializers run top to bottom, so every flow passed here and below must be declared above
   * this line. The lambdas read onReady and supplementData at call time, so later assignments are
   * seen.
   */
  private val components = SkuPreloadComponents(
    repository = repository,
    scope = scope,
    stateFlow = stateFlow,
    identityProvider = { onReady },
    skuIdProvider = { loadingState.value.defaultSku?.value ?: "" },
  )

  private val skuRequester = PdpSkuRequester(
    repository,
    scope,
    stateFlow,
    requestEvents,
    { onReady },
    { supplementData },
    { eventChannel.tryEmit(it) },
    skuResultFlow = _skuResult,
  )

  /**
   * The image loader's callbacks emit events, replace the page state and merge into params, where
   * putAll overwrites keys already present.
   */
  private val imageLoader = PdpImageLoader(
    repository,
    scope,
    { eventChannel.tryEmit(it) },
    { stateFlow.value = it },
    { params.putAll(it) },
  )

}
