/*
 * Fetches one product detail on the IO dispatcher: it posts a get_products request built from the
 * trimmed product id and the scene parameters, then pulls a UniversalProductDto out of the reply
 * and passes it to mergeSelectedOptions. Any exception thrown inside runCatching, including a
 * rejected status, ends up as Result.failure instead of propagating.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ACPGetProductsResponseDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.ACPGetProductsWrappedProductDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ACPProductGateway.fetchProductBody(
    productId: String,
    headers: Map<String, String>
): Result<UniversalProductDto> = withContext(Dispatchers.IO) {
    val normalizedProductId = productId.trim()
    // A blank or whitespace-only id fails at once, before any network call.
    if (normalizedProductId.isBlank()) {
        return@withContext Result.failure(
            IllegalArgumentException("productId is required for ACP PDP")
        )
    }

    runCatching {
        val response = api.getProductDetails(
            "${AcpApiHost.BASE_URL}/api/ad/v1/ac/get_products",
            DEFAULT_PROXY_HEADERS,
            buildProductsRequest(
                productId = normalizedProductId,
                sceneExtraParams = headers
            )
        )

        val parsedResponse = JsonParserHelper.fromJson(ACPGetProductsResponseDto::class.java, response)
        // An unparseable reply (null) is not an error here; only a parsed reply that reports no
        // success throws.
        if (parsedResponse != null && !parsedResponse.isSuccess) {
            throw IllegalStateException(
                "ACP PDP get_products failed: statusCode=${parsedResponse.statusCode}, message=${parsedResponse.message}"
            )
        }

        // The product is looked for first in the reply's data field, then in the whole body, each
        // time as a wrapped product before validateProductDto.
        val productDto = parsedResponse?.data?.let { data ->
            JsonParserHelper.fromJson(ACPGetProductsWrappedProductDto::class.java, data)?.product
                ?: validateProductDto(data)
        } ?: JsonParserHelper.fromJson(ACPGetProductsWrappedProductDto::class.java, response)?.product
            ?: validateProductDto(response)
            ?: throw IllegalStateException("ACP PDP response missing product payload")

        mergeSelectedOptions(productDto, normalizedProductId, headers)
    }.fold(
        onSuccess = { Result.success(it) },
        onFailure = { throwable -> Result.failure(throwable) }
    )
}
