/*
 * Exposes config, a lazily built map that is always an empty read-only map.
 */
package app.ui

class PageLoadConfig {
    companion object {
        val config: Map<String, String> by lazy { emptyMap<String, String>() }
    }
}
