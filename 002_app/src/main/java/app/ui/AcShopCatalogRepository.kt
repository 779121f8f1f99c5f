/*
 * Fetches product detail data from the shop catalog service behind the PdpApi2 interface.
 * fetchProduct and getCacheData both go through UcpRepositoryDefaults, which calls back into
 * fetchProductNoCache. Every path therefore ends in a FetchProductTaskCoroutine started by
 * CoroutineLauncher.runOn with _03Sq.LIZJ. The companion's buildCatalogRequest turns the selection
 * map into the request DTO.
 */
package app.ui

import X._03Sq
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.AcShopCatalogRequestDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.VariantOptionDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.network.AcShopCatalogApiService

import kotlin.Pair

class AcShopCatalogRepository : PdpApi2 {

    override val isDebugMode: Boolean
        get() = false

    val api: AcShopCatalogApiService = ApiConstants2.getAcShopCatalogService()

    override suspend fun fetchProduct(
        pdpSchema: String,
        endpoint: String,
        selectedOptions: Map<String, String>,
    ): Result<UniversalProductDto> = UcpRepositoryDefaults.fetchProductDefault(this, pdpSchema, endpoint, selectedOptions)

    override val isCacheEnabled = true

    override suspend fun getCacheData(
        schema: String,
        endpoint: String,
        selected: Map<String, String>,
    ): Result<UniversalProductDto> = UcpRepositoryDefaults.getCacheDataDefault(this, schema, endpoint, selected)

    override suspend fun fetchProductNoCache(
        pdpSchema: String,
        endpoint: String,
        selectedOptions: Map<String, String>,
    ): Result<UniversalProductDto> {
        return CoroutineLauncher.runOn(
            _03Sq.LIZJ,
            FetchProductTaskCoroutine(this, pdpSchema, endpoint, selectedOptions),
        )
    }

    override val isPrefetchEnabled: Boolean
        get() = false

    companion object {
        fun buildCatalogRequest(
            endpoint: String,
            pdpSchema: String,
            selectedOptions: Map<String, String>,
        ): AcShopCatalogRequestDto {
            // Each pair becomes a VariantOptionDto with the key prefixed, e.g. {"size" to "M"}
            // gives ("option.size", "M"); an empty map sends null options rather than an empty
            // list.
            val options = selectedOptions.map { (k, v) -> VariantOptionDto("option.$k", v) }
                .ifEmpty { null }
            return AcShopCatalogRequestDto(
                endpoint,
                pdpSchema,
                options,
                mapOf(Pair("currency", PdpSkuSettings.getCatalogCurrency())),
            )
        }
    }
}
