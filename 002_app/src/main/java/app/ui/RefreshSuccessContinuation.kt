package app.ui

/* Suspend block of refreshInternal that runs the refresh request for the given parameters. */
internal suspend fun PIPOCashierAgentBridgeImpl.refreshSuccessContinuation(request: BridgeRequestParams): String {
    // The trace section covers only the loadBasicInfo call and its result.
    TraceLogger.begin("PIPOCashierAgentBridgeImpl@ef2c.refreshInternal\$1\$success\$1")
    val result = loadBasicInfo(request)
    TraceLogger.end("PIPOCashierAgentBridgeImpl@ef2c.refreshInternal\$1\$success\$1")
    return result
}
