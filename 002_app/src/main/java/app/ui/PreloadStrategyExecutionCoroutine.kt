/*
 * Runs a preload strategy on the request's payload, filters the results against the request,
 * finishes the executor, and hands the filtered list on.
 */
package app.ui

suspend fun PreloadStrategyExecutionCoroutine(request: PreloadRequest, executor: PreloadStrategy) {
    TraceLogger.enter("IMPreloadStrategyManager@518e.executeStrategy\$1");
    // Any Exception from these steps is swallowed, and the exit trace is still recorded.
    try {
        val payload = request.getPayload();
        // With no payload there is nothing to execute.
        if (payload == null) {
            TraceLogger.exit("IMPreloadStrategyManager@518e.executeStrategy\$1");
            return;
        }
        val resolved = executor.execute(payload) as List<*>;
        val filtered = PreloadStrategyManager.filter(resolved, request);
        executor.finish();
        PreloadResultHandler.handle(filtered);
    } catch (e: Exception) {
        executor.type;
        executor.id;
        e.message;
    }

    TraceLogger.exit("IMPreloadStrategyManager@518e.executeStrategy\$1");
}
