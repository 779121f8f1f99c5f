/*
 * Names the product, base plan and offer whose client param is to be resolved, with an optional
 * cached value.
 */
package app.ui

data class ClientParamResolutionInput(
    val entryPoint: String,
    val productId: String,
    val basePlanId: String,
    val offerId: String,
    val cachedClientParam: String?
)
