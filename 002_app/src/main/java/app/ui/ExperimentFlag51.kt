/*
 * Keeps one lazily computed lookup, exposed only as the Lazy object.
 */
package app.ui

object ExperimentFlag51 {
    val valueLazy = lazy { 对("android_shortcut_disabled") }
}
