package app.ui

/**
 * Compares the lazily cached numeric level with 1 again on every property read.
 */
object ExperimentFlag16 {
    val valueLazy = lazy { 对("android_ip_apply_status") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() == 1
}
