/*
 * Has the same three fields as AcpPaymentSpec but is a separate, incompatible type.
 */
package app.ui

data class UcpPaymentSpec(
    val handlerId: String,
    val credentialType: String,
    val instrumentType: String
)
