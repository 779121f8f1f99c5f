/*
 * Provides a lookup that is computed once, then served from the cache.
 */
package app.ui

object ExperimentFlag72 {
    val valueLazy = lazy { 对("android_create_china_on_cloud_test_2") }
}
