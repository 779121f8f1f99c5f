/*
 * Provides one lazily evaluated lookup that is cached after the first read.
 */
package app.ui

object ExperimentFlag68 {

    val valueLazy = lazy { 对("android_encoding_switch") }
}
