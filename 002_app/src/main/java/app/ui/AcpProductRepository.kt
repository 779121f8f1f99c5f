/*
 * Fetches product detail data from the ACP product service behind PdpApi2. fetchProduct and
 * getCacheData are both routed through UcpRepositoryDefaults to fetchProductNoCache, which starts
 * a FetchProductContinuation via CoroutineLauncher.runOn. The companion's helpers shape a
 * get_product request body and parse Gson elements, rejecting those with no displayable data. They
 * also patch a product's id, selection and variant eligibility from the caller's inputs.
 */
package app.ui

import X._03Sq
import com.google.gson.n_2
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ACPGetProductsArgumentsDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ACPGetProductsCatalogDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ACPGetProductsContextDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ACPGetProductsRequestDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.VariantEligibleDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.VariantOptionDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.network.ACPProductApiService

import kotlin.Pair

class AcpProductRepository : PdpApi2 {

    override val isDebugMode: Boolean
        get() = false

    val api: ACPProductApiService = ApiConstants2.getAcpProductService()

    override suspend fun fetchProduct(
        pdpSchema: String,
        endpoint: String,
        selectedOptions: Map<String, String>,
    ): Result<UniversalProductDto> =
        UcpRepositoryDefaults.fetchProductDefault(
            this, pdpSchema, endpoint, selectedOptions
        )

    override val isCacheEnabled: Boolean
        get() = true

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
        // pdpSchema is not passed on; the continuation gets only endpoint, this repository and the
        // selection.
        return CoroutineLauncher.runOn(_03Sq.LIZJ, FetchProductContinuation(endpoint, this, selectedOptions))
    }

    override val isPrefetchEnabled: Boolean
        get() = false

    companion object {
        fun buildProductsRequest(landingPageUrl: String, selected: Map<String, String>): ACPGetProductsRequestDto {
            val options = selected.map { (k, v) -> VariantOptionDto("option.$k", v) }.ifEmpty { null }
            // The body nests as action "get_product", then arguments, then catalog. The catalog
            // holds the landing page URL, a currency context and the "option."-prefixed options,
            // which are null when nothing is selected.
            return ACPGetProductsRequestDto(
                "get_product",
                ACPGetProductsArgumentsDto(
                    ACPGetProductsCatalogDto(
                        landingPageUrl,
                        ACPGetProductsContextDto(PdpSkuSettings.getCatalogCurrency()),
                        options,
                    ),
                ),
            )
        }

        fun mergeSelectedOptions(
            product: UniversalProductDto,
            endpoint: String,
            selected: Map<String, String>,
        ): UniversalProductDto {
            // The product's own non-empty selection wins; otherwise it is rebuilt from the
            // caller's map, and stays null if that map is empty as well.
            val restored = product.selected?.takeIf { it.isNotEmpty() } ?: selected.map { (k, v) ->
                VariantOptionDto("option.$k", v)
            }.ifEmpty { null }

            // Variants whose eligible.nativeCheckout is already set are kept as they are; any
            // other variant, including one with null eligible, gets VariantEligibleDto(true). A
            // null variants list stays null.
            val fixedVariants = product.variants?.map { variant ->
                if (variant.eligible?.nativeCheckout != null) variant
                else variant.copy(eligible = VariantEligibleDto(true))
            }

            // A null or blank id falls back to endpoint, e.g. id "" with endpoint "p1" gives id
            // "p1".
            return product.copy(
                id = product.id.takeIf { !it.isNullOrBlank() } ?: endpoint,
                selected = restored,
                variants = fixedVariants,
            )
        }

        val DEFAULT_HEADERS: Map<String, String> = mapOf(Pair("Content-Type", "application/json"))

        fun validateProductDto(element: n_2): UniversalProductDto? {
            val dto = JsonParser4.parse(UniversalProductDto::class.java, element) ?: return null
            // Any one field with content is enough: a DTO whose only data is a non-empty media
            // list passes, while one with every listed field null, blank or empty returns null.
            val hasDisplayData = !dto.id.isNullOrBlank() || !dto.title.isNullOrBlank()
                    || dto.priceRange != null
                    || !dto.selected.isNullOrEmpty() || !dto.options.isNullOrEmpty()
                    || !dto.variants.isNullOrEmpty() || !dto.media.isNullOrEmpty()
            return if (!hasDisplayData) null else dto
        }
    }
}
