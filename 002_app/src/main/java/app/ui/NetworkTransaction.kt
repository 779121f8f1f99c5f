/*
 * Ties a transaction reference, invoke context and execution target together.
 */
package app.ui

data class NetworkTransaction(
    val ref: TransactionRef,
    val invokeContext: OriginalInvokeContext,
    val executionTarget: ExecutionTargetRef
)
