/*
 * Holds routeKeys, delegated to IapLazy wrapping a call to loadRouteKeys.
 */
package app.ui

internal object IapRouteConfig {
    val routeKeys: List<String> by IapLazy { loadRouteKeys() }
}
