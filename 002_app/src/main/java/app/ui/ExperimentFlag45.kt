/*
 * Holds two separate lazy lookups; each is computed only when it is first read.
 */
package app.ui

object ExperimentFlag45 {

    val firstLazy = lazy { 对("android_font_classify") }
    val secondLazy = lazy { 对("android_font") }
}
