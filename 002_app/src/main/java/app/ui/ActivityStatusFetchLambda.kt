/*
 * Logs a fetch and delegates it to the data source's fetcher. When the resolved config is enabled,
 * it offers every returned item to pendingChannel before returning the unchanged result.
 */
package app.ui

internal class ActivityStatusFetchLambda(
    private val dataSource: ActivityStatusDataSource
) {

    suspend operator fun invoke(
        useMainThread: Boolean,
        uidList: List<String>,
        fetchFromReport: Boolean
    ): FetchResult {
        val tag = dataSource.logTag
        val message = "fetch activity status, size=${uidList.size} " +
                "fetchAsReport=$fetchFromReport uidList=$uidList"
        dataSource.logi(tag, message)

        val fetcher = dataSource.fetcher
        val result: FetchResult = fetcher.fetch(useMainThread, uidList, fetchFromReport)
        val items = result.items
        // A null item list skips queuing, and the result is returned either way.
        if (items != null) {
            val fetchConfig = ActivityStatusConfig.resolve(dataSource.config)
            if (fetchConfig.enabled) {
                for (item in items) {
                    dataSource.pendingChannel.offer(item)
                }
            }
        }
        return result
    }
}
