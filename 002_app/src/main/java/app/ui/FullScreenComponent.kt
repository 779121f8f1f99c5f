package app.ui

/**
 * Kotlin's lazy is synchronized by default, so the helper is created once.
 */
class FullScreenComponent(host: EditorHost3) : BaseComponent4(host), EditorMarker {

    // Created on first access from the editor host and this component
    val lazyHelper = lazy { LazyFactory.createHelper(host, this) }
}
