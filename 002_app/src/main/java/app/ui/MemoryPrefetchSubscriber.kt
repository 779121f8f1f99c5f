/*
 * Passes a boolean result to onResult and reports false when the data source fails.
 */
package app.ui

class MemoryPrefetchSubscriber(
    private val onResult: (Boolean) -> Unit
) : BooleanDataSubscriber() {
    override fun onNewResult(result: Boolean) {
        onResult(result)
    }

    override fun onFailure(dataSource: Closeable3<Boolean>) {
        onResult(false)
    }
}
