/*
 * Suspending wrapper that returns the token cache's refreshToken result for scopeParam, placed
 * between trace begin and end markers.
 */
package app.ui

class RefreshAuthContextSyncCoroutine(
    private val tokenGenerator: UcpTokenCache,
    private val scopeParam: String
) {
    suspend fun invokeSuspend(): ShopifyAuthContext {
        TraceLogger.begin("TokenGenerator@937f.refreshAuthContextSync$1")
        return tokenGenerator.refreshToken(scopeParam).also {
            TraceLogger.end("TokenGenerator@937f.refreshAuthContextSync$1")
        }
    }
}
