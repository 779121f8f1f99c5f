/*
 * Pairs the button's base title with the inputs RechargeButtonMapper maps.
 */
package app.ui

data class GetRechargeButtonInput(
    val title: CharSequence,
    val inputs: RechargeButtonInputs
)
