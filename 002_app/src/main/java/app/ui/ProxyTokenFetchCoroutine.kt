/*
 * Each call requests a token from the API that the cache resolves, checks the response, and then
 * stores the new context and the fetch time on the cache before returning it. Every failure leaves
 * as a CheckoutException of kind TOKEN. Exceptions that are already of that class are rethrown
 * unchanged, and any other exception is wrapped with the original as its cause. The trace end
 * marker is reached only on the success path.
 */
package app.ui

// Fetches an access token through the server proxy and caches it on the token cache.
class ProxyTokenFetchCoroutine(
    private val  tokenGenerator: UcpTokenCache,
    private val  scopeParam: String?
) {
    suspend fun invokeSuspend(): ShopifyAuthContext {
        TraceLogger.begin("TokenGenerator@937f.performProxyFetch$2")
        try {
            // scopeParam is never sent to the server; a non-empty value only triggers a debug log
            // call.
            if (!scopeParam.isNullOrEmpty()) {
                val scopeSb = StringBuilder()
                scopeSb.append("Server token api ignores scopeParam=")
                scopeSb.append(scopeParam)
                scopeSb.append(" and uses server-side defaults")
                UcpServiceRegistry.getLogger().debug {  }
            }
            UcpServiceRegistry.getLogger().debug {  }
            val resp = tokenGenerator.resolveApi().getAccessToken()
                ?: throw CheckoutException(
                    ErrorKind.TOKEN,
                    null,
                    null,
                    "Empty token response from server proxy",
                    null,
                    null,
                    null
                )
            // Success needs status code 0 and a non-empty token. A response with status 0 but an
            // empty token still throws, using the server message or the fallback text.
            if (resp.statusCode != 0 || resp.accessToken.isNullOrEmpty()) {
                throw CheckoutException(
                    ErrorKind.TOKEN,
                    null,
                    null,
                    resp.message ?: "Failed to get access token from server proxy",
                    null,
                    null,
                    null
                )
            } else {
                val ctx = ShopifyAuthContext(resp.accessToken, resp.clientIp)
                // The context and its fetch time, in epoch milliseconds, are written together so
                // the cache always holds a matching pair.
                tokenGenerator.cachedContext = ctx
                tokenGenerator.cachedAt = System.currentTimeMillis()
                val okSb = StringBuilder()
                okSb.append("Token fetch success via server proxy, hasClientIp=")
                okSb.append(!resp.clientIp.isNullOrEmpty())
                UcpServiceRegistry.getLogger().debug {  }
                TraceLogger.end("TokenGenerator@937f.performProxyFetch$2")
                return ctx
            }
        } catch (e: CheckoutException) {
            // Rethrowing here keeps the generic catch below from relabelling token errors as
            // network errors.
            throw e
        } catch (e: Exception) {
            throw CheckoutException(
                ErrorKind.TOKEN,
                null,
                null,
                "Network error while fetching token from server proxy",
                null,
                null,
                e
            )
        }
    }
}
