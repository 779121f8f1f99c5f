package app.ui

/**
 * Post-fetch check of a resource load result: traces the fetch step, reports a
 * load that succeeded without a data provider, and clears the result's flag
 * when it has no usable data.
 */
class ResourceFetchCheckLambda(
    @JvmField val request: ResourceResult,
) : Function1<Any?, Unit> {

    override fun invoke(arg: Any?) {
        val result = arg as ResourceResult
        val tracer = request.tracer
        // Traced on every call, before any check.
        tracer.trace("fetch")

        if (result.isPending) {
            // Load OK but no data provider — report it.
            if (result.dataProvider() == null) {
                val resourceType = request.config.resourceType
                val fetcher = request.fetcher
                val fetcherName = fetcher?.fetcherName ?: request.defaultFetcherName
                val isDefaultChannel = request.config.channelName == ResourceChannel.DEFAULT
                val dataSourceList = request.config.dataSource
                // Reported only for a pending result that has no data provider.
                MonitorHooks.report(
                    "ForestFacade",
                    resourceType,
                    fetcherName,
                    isDefaultChannel,
                    "load succeeds with no dataProvider",
                    dataSourceList,
                )
                // Cleared here, so the hasData check below does not run for this result.
                result.isPending = false
            }
            if (result.isPending) {
                // A pending result with a provider loses the flag when hasData finds nothing.
                val noData = !hasData(result, false)
                if (noData) {
                    result.isPending = false
                }
            }
        }
    }
}
