/*
 * Inverted Boolean: a cached true reads as disabled, and false reads as enabled.
 */
package app.ui

object ExperimentFlag46 {
    val valueLazy = lazy { 对("android_batch_delete_off") }

    val isEnabled: Boolean
        get() = !(valueLazy.value as Boolean)
}
