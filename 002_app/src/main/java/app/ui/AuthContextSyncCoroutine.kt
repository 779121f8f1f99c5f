/*
 * Suspending wrapper that returns the token cache's getOrFetchToken result for scopeParam, placed
 * between trace begin and end markers.
 */
package app.ui

class AuthContextSyncCoroutine(
    private val tokenGenerator: UcpTokenCache,
    private val scopeParam: String
) {
    suspend fun invokeSuspend(): ShopifyAuthContext {
        TraceLogger.begin("TokenGenerator@937f.getAuthContextSync$1")
        return tokenGenerator.getOrFetchToken(scopeParam).also {
            TraceLogger.end("TokenGenerator@937f.getAuthContextSync$1")
        }
    }
}
