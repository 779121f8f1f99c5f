/*
 * Lazy URLs for order update and order lookup, built on the shared host.
 */
package app.ui

object OrderApiHolder {
    val hostName: String = ApiConstants2.hostName

    val primaryLazy = LazyFactory.create {
        "$hostName/api/order/update"
    }

    val secondaryLazy = LazyFactory.create {
        "$hostName/api/order/get"
    }

}
