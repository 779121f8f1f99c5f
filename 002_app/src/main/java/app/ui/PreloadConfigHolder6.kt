/*
 * Holds a process-wide value that DataSourceFactory.PreloadConfigHolder builds once, on first
 * access.
 */
package app.ui

object PreloadConfigHolder6 {
    val preloadConfig = lazy(DataSourceFactory.PreloadConfigHolder())
}
