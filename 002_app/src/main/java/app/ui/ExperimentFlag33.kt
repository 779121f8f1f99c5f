package app.ui

/**
 * Exposes the cached lookup as an Int level through a property getter.
 */
object ExperimentFlag33 {
    val valueLazy = lazy { 对("android_deleteall_edit_switch") }

    val level: Int
        get() = (valueLazy.value as Number).toInt()
}
