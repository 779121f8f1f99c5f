/*
 * Pairs the data source and parser chosen for a checkout protocol.
 */
package app.ui

data class CheckoutSceneComponents(
    val checkoutGateway: CheckoutDataSource,
    val mapper: CheckoutSessionParser
)
