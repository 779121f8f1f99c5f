/*
 * Coroutine body that checks whether the casting plugin is loaded and reports false through the
 * optional callback if it is not. Otherwise it runs the service init coroutine on the background
 * dispatcher, then reports true. The loaded flag lives on the shared CastingPluginChecker and is
 * only ever set here, never cleared.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class CastingPluginInstallCoroutine(
    val onResult: ((Boolean) -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.mark("CastingPluginInstaller@5be8.onInstallPluginSuccess$1")
        val loaded: Boolean
        if (CastingPluginChecker.pluginLoaded) {
            loaded = true
        } else {
            try {
                // The lookup and the flag write happen under a lock on the checker, so concurrent
                // runs update the shared flag one at a time.
                synchronized(CastingPluginChecker) {
                    // The plugin counts as loaded once its service class can be resolved.
                    val serviceInfoClass = runCatching {
                        Class.forName("com.byted.cast.common.source.ServiceInfo")
                    }.getOrNull()
                    if (serviceInfoClass != null) {
                        CastingPluginChecker.pluginLoaded = true
                    }
                }
            } catch (e: Exception) {
                // A failed lookup leaves the plugin marked as not loaded.
            }
            // The flag is read after the lock whatever the outcome, so a failed lookup gives
            // false.
            loaded = CastingPluginChecker.pluginLoaded
        }
        if (!loaded) {
            onResult?.invoke(false)
            TraceLogger.markEnd("CastingPluginInstaller@5be8.onInstallPluginSuccess$1")
            return
        }
        // This call suspends until init finishes, so true is reported only after the service setup
        // has completed.
        withContext(BackgroundDispatcher, CastingServiceInitCoroutine())
        onResult?.invoke(true)
        TraceLogger.markEnd("CastingPluginInstaller@5be8.onInstallPluginSuccess$1")
    }
}
