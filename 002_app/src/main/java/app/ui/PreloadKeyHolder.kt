/*
 * Holds a process-wide value that DataSourceFactory.PreloadKeyHolder builds once, on first access.
 */
package app.ui

object PreloadKeyHolder {
    val preloadKey = lazy(DataSourceFactory.PreloadKeyHolder())
}
