/*
 * Supplies shared PdpApi2 behaviour in which both the fetch and the cache lookup call the
 * implementation's fetchProductNoCache with the same arguments, so neither adds caching of its
 * own.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto

object UcpRepositoryDefaults {
    suspend fun fetchProductDefault(
        self: PdpApi2,
        schema: String,
        endpoint: String,
        selected: Map<String, String>,
    ): Result<UniversalProductDto> {
        return self.fetchProductNoCache(schema, endpoint, selected)
    }

    suspend fun getCacheDataDefault(
        self: PdpApi2,
        schema: String,
        endpoint: String,
        selected: Map<String, String>,
    ): Result<UniversalProductDto> {
        return self.fetchProductNoCache(schema, endpoint, selected)
    }
}
