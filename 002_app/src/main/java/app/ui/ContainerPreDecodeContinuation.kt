package app.ui

/**
 * Pre-decodes the container for [hybridContext] and waits for the result.
 */
private suspend fun containerPreDecode(hybridContext: HybridContext2) {
    TraceLogger.begin("ContainerCore@c01.preDecode\$1\$1")
    // Suspends until the pre-decode finishes, so the trace span covers the whole wait.
    preDecodeAsync(hybridContext, null, null, 4).await()
    TraceLogger.end("ContainerCore@c01.preDecode\$1\$1")
}
