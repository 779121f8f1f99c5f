/*
 * Loads product detail data for one region, SKU and product, and lets only one fetch run at a time
 * for each such combination. invoke builds a key, takes a mutex for it from the repository's
 * shared requestCache and runs fetchPdp under that lock. fetchPdp gets the main product DTO and
 * adds a catalog DTO only in some cases. It then builds the card result through the repository
 * config.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.api.model.PdpSupplementData
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto
import kotlinx.coroutines.sync.withLock

class FetchPdpDataSuspend(
    private val productId: String,
    private val regionCode: Int,
    private val skuId: String,
    private val repository: UcpDataRepository,
    private val supplementData: PdpSupplementData,
) {
    suspend operator fun invoke(): Result<PdpCardResult> {
        TraceLogger.begin("PDPDataRepository@79c7.fetchPDPData\$2")
        // For example, region 5, SKU "s1" and product "p9" give the key "5|s1|p9".
        val requestKey = listOf(regionCode.toString(), skuId, productId).joinToString("|")
        // One mutex per request key, so fetches of the same product run one at a time.
        val mutex = repository.requestCache[requestKey]
            ?: MutexFactory.create().let { created ->
                repository.requestCache.putIfAbsent(requestKey, created) ?: created
            }
        // putIfAbsent returns the mutex of any caller that inserted one first, so racing callers
        // share one lock.
        val result = mutex.withLock {
            fetchPdp()
        }
        // The entry is dropped once this call finishes, so a later call creates a fresh mutex.
        repository.requestCache.remove(requestKey)
        TraceLogger.end("PDPDataRepository@79c7.fetchPDPData\$2")
        return result
    }


    private suspend fun fetchPdp(): Result<PdpCardResult> {
        val fetchMethod = repository.selectSource(regionCode)
        val primaryResult = repository.fetchVariantProduct(
            source = fetchMethod,
            skuId = skuId,
            groupId = productId,
            variantId = null,
            regionCode = regionCode,
            resultFetch = PdpProductResultFetch(
                fetchUcp = repository,
                source = fetchMethod,
                regionCode = regionCode,
                productId = productId,
                skuId = skuId,
                variantId = null,
            ),
        )

        // A failed primary fetch passes its own exception on. A success with no value becomes a
        // separate failure.
        val dto = if (primaryResult.isSuccess) {
            primaryResult.getOrNull()
                ?: return Result.failure(Exception("UCP fetch succeeded with empty result"))
        } else {
            return Result.failure(primaryResult.exceptionOrNull() ?: Exception("UCP fetch failed"))
        }

        // This shadows the constructor's productId, and a null DTO id becomes an empty string.
        val productId = dto.id.orEmpty()
        val allImageUrls = ProductDetailMapper.getDistinctImageUrls(supplementData)

        // 01. Collect the selected option name/label pairs for the catalog query.
        val matchOptions = dto.selected?.mapNotNull { option ->
            val name = option.name
            val label = option.label

            // Options missing a name or label are skipped. With repeated names, toMap keeps the
            // last label.
            if (name.isNullOrBlank() || label.isNullOrBlank()) {
                return@mapNotNull null
            }

            name to label
        }?.toMap().orEmpty()

        // 02. Determine catalog fetch strategy
        val firstVariantId = dto.variants?.firstOrNull()?.id
        // The catalog is queried only if all three conditions hold, so any supplement image URL
        // skips it.
        val shouldFetchCatalog = fetchMethod.isDebugMode() && allImageUrls.isEmpty() && !firstVariantId.isNullOrBlank()

        val catalogDto = if (shouldFetchCatalog) {
            // The !! cannot throw, because shouldFetchCatalog already required a non-blank id.
            fetchCatalogDto(firstVariantId!!, matchOptions)
        } else {
            null
        }

        return Result.success(
            repository.config.buildResult(
                dto = dto,
                catalogDto = catalogDto,
                productId = productId,
                supplementData = supplementData,
                regionCode = regionCode,
            )
        )
    }

    private suspend fun fetchCatalogDto(
        variantId: String,
        matchOptions: Map<String, String>,
    ): UniversalProductDto? {
        // A failed catalog fetch becomes null, so the result is still built without catalog data.
        return repository.fetchCatalogProduct(
            regionCode = regionCode,
            dataSourceId = "catalog.shopify.com",
            productId = variantId,
            matchOption = matchOptions,
        ).getOrNull()
    }
}
