/*
 * Builds a ValueMapper that passes queries through unchanged and applies the given transform.
 */
package app.ui

object MediaSourceFactory {
    @JvmStatic
    fun createSource(transform: ValueTransform): ValueMapper =
        ValueMapper({ query: Any? -> query }, transform)
}
