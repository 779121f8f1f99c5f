/*
 * Lazy endpoint URLs for token refresh and checkout cancel under the shared host.
 */
package app.ui

object HostConstants {
    val lazyPathC = LazyFactory.create { "$hostName/api_3/payment/token/refresh" }
    val hostName = HostNames.hostName
    val lazyPathD = LazyFactory.create {
        "$hostName/api_3/checkout/cancel"
    }
}
