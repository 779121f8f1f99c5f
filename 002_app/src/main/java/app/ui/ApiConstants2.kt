/*
 * Holds the API host and endpoint URLs built under it; apiHost is the same string as hostName.
 */
package app.ui

object ApiConstants2 {

    val hostName: String = HostNames.hostName

    val apiHost = hostName

    val tokenCache = UcpTokenCache()

    /**
     * Each URL is formatted from hostName by LazyFactory's block, for example hostName plus
     * "/api/a/create".
     */
    val lazyKeyA = LazyFactory.create { "$hostName/api/a/create" }
    val lazyKeyB = LazyFactory.create { "$hostName/api/b/modify" }
    val lazyKeyC = LazyFactory.create { "$hostName/api/c/authenticate" }
    val lazyKeyD = LazyFactory.create { "$hostName/api/d/unlock" }
    val lazyKeyE = LazyFactory.create { "$hostName/api/e/session/token/paymentMethod" }
    val lazyKeyF = LazyFactory.create { "$hostName/api/f/update" }
    val lazyKeyG = LazyFactory.create { "$hostName/api/g/sdk/signature/generate" }
}
