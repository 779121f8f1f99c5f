/*
 * Holds a memoized lookup that is separate from the similarly keyed neighbouring object.
 */
package app.ui

object ExperimentFlag75 {
    val valueLazy = lazy { 对("android_magisk_duration_gs1408_2") }
}
