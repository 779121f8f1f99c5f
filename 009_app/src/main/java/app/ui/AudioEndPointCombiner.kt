package app.ui

// Emits the latest values of the combined flows as one list
internal suspend fun audioEndPointCombiner(
    collector: kotlinx.coroutines.flow.FlowCollector<List<AudioRoute2>>,
    routes: Array<AudioRoute2>
) {
    MethodTracer.begin("AudioEndPointManagerImpl@11a5.<init>\$5\$invokeSuspend\$\$inlined\$combine\$1\$3")
    // Emits the whole routes array as one list per call.
    collector.emit(ArrayUtils.asList(routes))
    // Reached only if emit returns.
    MethodTracer.end("AudioEndPointManagerImpl@11a5.<init>\$5\$invokeSuspend\$\$inlined\$combine\$1\$3")
}
