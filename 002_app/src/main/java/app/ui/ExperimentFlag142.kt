package app.ui

/**
 * Treats any non-zero level as enabled, so -1 and 2 both give true.
 */
object ExperimentFlag142 {
    val valueLazy = lazy { 对("android_fix_bdms_algo_fail") }

    val isEnabled: Boolean
        get() = (valueLazy.value as Number).toInt() != 0
}
