/*
 * Holds a payment option's style and whether it is selectable and actionable.
 */
package app.ui

data class PaymentOptionUiState(
    val style: String,
    val isOptionSelectable: Boolean,
    val isActionEnabled: Boolean,
)
