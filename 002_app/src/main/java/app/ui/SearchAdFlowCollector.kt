package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import Y.InlineEditCollector

suspend fun CoroutineScope.collectSearchAdFlow(
    module: SearchAdModule
) {
    TraceLogger.begin("SearchAdAnoleModule@4d89.initObservers\$1\$1\$1")
    // A negative initState reads the lazy holder; otherwise the flow is cached on first use.
    val eventFlow =
        if (module.initState < 0) module.lazyFlow.value
        else module.cachedFlow
            ?: (module.searchAdDelegate?.delegateState?.eventFlow).also {
                module.cachedFlow = it
            }

    // Repeated equal values are skipped, and a null flow collects nothing.
    eventFlow?.distinctUntilChanged()?.collect(InlineEditCollector(module, 13))
    TraceLogger.end("SearchAdAnoleModule@4d89.initObservers\$1\$1\$1")
}
