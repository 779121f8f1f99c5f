/*
 * Holds EXT_SOURCE, a string computed lazily on first access.
 */
package app.ui

object UploadTags {
    val EXT_SOURCE: Lazy<String> = lazy { "" }
}
