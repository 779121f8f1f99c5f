/*
 * Groups a payment handler id, credential type and instrument type as one value.
 */
package app.ui

data class AcpPaymentSpec(
    val handlerId: String,
    val credentialType: String,
    val instrumentType: String
)
