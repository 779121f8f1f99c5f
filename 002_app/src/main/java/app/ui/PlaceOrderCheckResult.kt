/*
 * Pairs an intercept reason with extra tracking params, which default to an empty map.
 */
package app.ui

data class PlaceOrderCheckResult @JvmOverloads constructor(
    val reason: ActionResult2,
    val extraParams: Map<String, Any> = emptyMap(),
)
