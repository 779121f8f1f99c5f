package app.ui

/**
 * Enabled only when the cached level converts to the Int value 1.
 */
object ExperimentFlag34 {
    val valueLazy = lazy { 对("android_doc_location_scene") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 1
}
