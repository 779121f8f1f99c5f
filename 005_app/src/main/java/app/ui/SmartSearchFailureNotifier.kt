package app.ui

/**
 * Clears the operator's result flows after a failed smart search request by emitting null to each in turn.
 */
internal suspend fun SmartSearchFailureNotifier(operatorHandler: SmartSearchOperator) {
    TraceLogger.enter("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$handleSmartSearchRequestFailed\$2")
    // Each emit suspends in turn, so later flows are cleared only after earlier ones.
    // relatedVideosSecond is not cleared here.
    operatorHandler.channels.firstResult.emit(null)
    operatorHandler.channels.secondResult.emit(null)
    operatorHandler.channels.thirdResult.emit(null)
    operatorHandler.channels.relatedVideos.emit(null)
    operatorHandler.channels.lastResult.emit(null)
    TraceLogger.exit("SmartSearchOperatorHandler@abb6.dispatchSmartSearchAction\$1\$handleSmartSearchRequestFailed\$2")
}
