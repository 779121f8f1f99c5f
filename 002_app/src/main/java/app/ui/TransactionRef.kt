/*
 * Identifies a transaction by id, API id, invoke phase and optional call-site key.
 */
package app.ui

data class TransactionRef(
    val transactionId: String,
    val apiId: Int,
    val invokePhase: String,
    val callSiteKey: String?
)
