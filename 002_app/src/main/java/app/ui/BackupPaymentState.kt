/*
 * Holds an optional checked flag and optional agreement data, both null by default.
 */
package app.ui

data class BackupPaymentState(
    val checkedState: Boolean? = null,
    val agreementData: AgreementData? = null
)
