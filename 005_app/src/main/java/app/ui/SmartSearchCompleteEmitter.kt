package app.ui

/**
 * Emits true to the operator's smart search flow once the smart search result subscription completes.
 */
internal suspend fun SmartSearchCompleteEmitter(operatorHandler: SmartSearchOperator) {
    TraceLogger.enter("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$subscribeSmartSearchResult\$1\$onComplete\$1")
    // This is the same value as SmartSearchSuccessEmitter, so collectors see completion and
    // success alike.
    operatorHandler.channels.smartSearch.emit(java.lang.Boolean.TRUE)
    TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$subscribeSmartSearchResult\$1\$onComplete\$1")
}
