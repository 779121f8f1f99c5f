package app.ui

/**
 * Emits false to the operator's smart search flow after a failed request.
 */
internal suspend fun SmartSearchFailureEmitter(operatorHandler: SmartSearchOperator) {
    TraceLogger.enter("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$handleSmartSearchRequestFailed\$1")
    // Emits FALSE on the same smartSearch flow that receives TRUE on success.
    operatorHandler.channels.smartSearch.emit(java.lang.Boolean.FALSE)
    TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$handleSmartSearchRequestFailed\$1")
}
