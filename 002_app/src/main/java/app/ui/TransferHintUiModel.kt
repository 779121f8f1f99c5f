/*
 * Immutable data-class pairing of a hint message with its TransferType.
 */
package app.ui

data class TransferHintUiModel(
    val message: String,
    val type: TransferType
)
