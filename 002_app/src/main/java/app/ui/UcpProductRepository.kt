/*
 * Implements PdpApi by passing each product fetch on to a UcpRealDataSource it creates itself, and
 * reports proxy, cache and debug mode as always on.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto

/**
 * UCP 商品数据仓库
 * UCP Product Data Repository
 */
internal class UcpProductRepository : PdpApi {
    private val source: UcpProductApi = UcpRealDataSource()

    override suspend fun fetchProduct(productId: String, from: String?, headers: Map<String, String>?): Result<UniversalProductDto> {
        return source.fetchGlobalProduct(productId, from, headers)
    }

    override suspend fun fetchVariant(
        productId: String,
        from: String?,
        headers: Map<String, String>?
    ): Result<UniversalProductDto> {
        return source.fetchVariant(productId, from, headers)
    }

    override suspend fun fetchProductByParams(
        productId: String,
        from: String?,
        headers: Map<String, String>
    ): Result<UniversalProductDto> {
        // An empty header map selects the plain fetch, which sends no scene parameters; a
        // non-empty map is sent as scene parameters.
        val sceneExtraParams = headers.takeIf { it.isNotEmpty() }
        return if (sceneExtraParams != null) {
            source.fetchProductByParams(productId, from, sceneExtraParams)
        } else {
            source.fetchProductPlain(productId, from)
        }
    }

    override fun isProxyEnabled(): Boolean = true

    override fun isCacheEnabled(): Boolean = true

    override fun isDebugMode(): Boolean = true
}
