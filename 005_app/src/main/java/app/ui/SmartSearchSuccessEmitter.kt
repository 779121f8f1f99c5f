package app.ui

/**
 * Emits true to the operator's smart search flow.
 */
internal suspend fun SmartSearchSuccessEmitter(operatorHandler: SmartSearchOperator) {
    TraceLogger.enter("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$3")
    // This is the same TRUE that the completion emitter sends, so collectors cannot tell them
    // apart.
    operatorHandler.channels.smartSearch.emit(java.lang.Boolean.TRUE)
    TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$3")
}
