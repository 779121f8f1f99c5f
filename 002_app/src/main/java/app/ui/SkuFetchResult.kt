/*
 * Fetches the universal product for the scheduler's mode, product id and source id with the given
 * params, and returns the repository's Result.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto

class SkuFetchResult(
  private val scheduler: PdpPreloadScheduler,
  private val params: Map<String, String>,
) {
  suspend fun run(): Result<UniversalProductDto> = scheduler.repository.fetchUniversalProduct(
    scheduler.mode, scheduler.productId, scheduler.sourceId, params
  )
}
