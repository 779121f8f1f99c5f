/*
 * Caches one lookup; reading value before initialization triggers the 对 call.
 */
package app.ui

object ExperimentFlag48 {
    val valueLazy = lazy { 对("android_shouzhu_gray") }
}
