/*
 * Asks AIMattingResFetcher to preload the named resource and returns nothing.
 */
package app.ui

internal class AIMattingModelPreloadTask(private val name: String) {
    suspend fun run() {
        AIMattingResFetcher.preload(name)
    }
}
