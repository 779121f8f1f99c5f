/*
 * Fetches products by sending JSON-RPC "tools/call" requests for the "get_product" tool to an
 * /api/ucp/mcp path, and returns each outcome as a Result. All public fetches switch to
 * Dispatchers.IO. fetchProduct delegates to requestProduct, and fetchProductById forwards to
 * fetchGlobalProduct. fetchVariant builds its request in the same way as requestProduct. The
 * shared companion helper normalizes ids, builds catalog requests and extracts products from plain
 * content.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.JsonRpcRequestDto
import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UcpRealDataSource : UcpProductApi {

    /**
     * Passing true makes requestProduct use ApiConstants2.client rather than alternateClient.
     */
    override suspend fun fetchProduct(shopDomain: String, productId: String, params: Map<String, String>): Result<UniversalProductDto> = withContext(Dispatchers.IO) {
        requestProduct(shopDomain, productId, params, true)
    }

    override suspend fun fetchProductById(spuId: String, productId: String): Result<UniversalProductDto> = withContext(Dispatchers.IO) {
        // An empty spuId throws IllegalArgumentException out of the coroutine instead of returning
        // a failed Result. productId becomes the legacy id, and no params are sent.
        if (spuId.isNotEmpty()) {
            return@withContext fetchGlobalProduct(spuId = spuId, legacyProductId = productId, params = emptyMap())
        }
        throw IllegalArgumentException("spuId is required for legacy fallback")
    }

    override suspend fun fetchVariant(shopDomain: String, productId: String, params: Map<String, String>): Result<UniversalProductDto> = withContext(Dispatchers.IO) {
        val normalizedProductId = helper.normalizeId(productId)
        // A blank shopDomain, empty or whitespace only, gives a failed Result before any request
        // is built.
        if (shopDomain.isBlank()) {
            return@withContext Result.failure(IllegalArgumentException("shopDomain is required for UCP V3"))
        }
        // This passes true to buildVariantRequest, where requestProduct passes false.
        val request = helper.buildVariantRequest(normalizedProductId, params, true)
        val url = "https://$shopDomain/api/ucp/mcp"
        // Each call gets a fresh random UUID as its JSON-RPC id. The arguments carry the agent
        // profile URL from PdpSkuSettings under meta, next to the catalog request.
        val rpcRequest = JsonRpcRequestDto(
            "2.0",
            java.util.UUID.randomUUID().toString(),
            "tools/call",
            mapOf(
                "name" to "get_product",
                "arguments" to mapOf(
                    "meta" to mapOf("ucp-agent" to mapOf("profile" to PdpSkuSettings.get().agentProfileUrl)),
                    "catalog" to request
                )
            )
        )
        // Any Throwable from the call comes back as a failed Result instead of being rethrown.
        val response = try {
            ApiConstants2.client.getProductDetails(url, rpcRequest)
        } catch (e: Throwable) {
            return@withContext Result.failure(e)
        }
        // An RPC error becomes a failure whose message holds its code and message, and result is
        // not read.
        if (response.error != null) {
            return@withContext Result.failure(Exception("RPC Error: ${response.error.code} - ${response.error.message}"))
        }
        // The structuredContent product wins. Only when it is null does the helper parse the plain
        // content, which may also be null.
        val product = response.result?.structuredContent?.product
            ?: helper.extractProduct(response.result?.content)
        if (product != null) {
            Result.success(product)
        } else {
            // The message records which level was null, so a missing result can be told apart from
            // content that could not be parsed.
            Result.failure(Exception("Empty product in response, result is null? ${response.result == null}, structuredContent is null? ${response.result?.structuredContent == null}"))
        }
    }

    override suspend fun fetchGlobalProduct(spuId: String, legacyProductId: String, params: Map<String, String>): Result<UniversalProductDto> = withContext(Dispatchers.IO) {
        val normalizedLegacyId = helper.normalizeId(legacyProductId)
        // This throws only when both ids are empty after normalization, so either one alone is
        // enough.
        if (normalizedLegacyId.isEmpty() && spuId.isEmpty()) {
            throw IllegalArgumentException("ids list or spuId+legacyId is required for UCP V4 (G)")
        }
        val request = helper.buildRequest(spuId, normalizedLegacyId, null, params, false)
        // The host here is the fixed BuildConfig.PDP_DOMAIN, not a caller-supplied shop domain.
        val url = "https://${BuildConfig.PDP_DOMAIN}/api/ucp/mcp"
        // The Result from executeRequest is returned unchanged.
        executeRequest(url, request, "KEY_D")
    }

    // Asks the shop's MCP endpoint for a product; the flag picks which API client is used.
    suspend fun requestProduct(shopDomain: String, productId: String, params: Map<String, String>, useDefaultClient: Boolean): Result<UniversalProductDto> {
        val normalizedProductId = helper.normalizeId(productId)
        if (shopDomain.isBlank()) {
            return Result.failure(IllegalArgumentException("shopDomain is required for UCP V3"))
        }
        val request = helper.buildVariantRequest(normalizedProductId, params, false)
        val url = "https://$shopDomain/api/ucp/mcp"
        val rpcRequest = JsonRpcRequestDto(
            "2.0",
            UUID.randomUUID().toString(),
            "tools/call",
            mapOf(
                "name" to "get_product",
                "arguments" to mapOf(
                    "meta" to mapOf("ucp-agent" to mapOf("profile" to PdpSkuSettings.get().agentProfileUrl)),
                    "catalog" to request
                )
            )
        )
        val response = try {
            // The client is chosen inside the try, so a Throwable from reading either client also
            // becomes a failed Result.
            val service = if (useDefaultClient) ApiConstants2.client else ApiConstants2.alternateClient
            service.getProductDetails(url, rpcRequest)
        } catch (e: Throwable) {
            return Result.failure(e)
        }
        if (response.error != null) {
            return Result.failure(Exception("RPC Error: ${response.error.code} - ${response.error.message}"))
        }
        val product = response.result?.structuredContent?.product
            ?: helper.extractProduct(response.result?.content)
        if (product == null) {
            return Result.failure(Exception("Empty product in response, result is null? ${response.result == null}, structuredContent is null? ${response.result?.structuredContent == null}"))
        }
        return Result.success(product)
    }

    companion object {
        @JvmField
        val helper = UcpRequestHelper()
    }

}
