/*
 * Runs the given fetch once and returns its Result unchanged.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.ucp.impl.data.pdp.dto.UniversalProductDto

suspend fun fetchThroughCache(fetch: suspend () -> Result<UniversalProductDto>): Result<UniversalProductDto> {
    return fetch()
}
