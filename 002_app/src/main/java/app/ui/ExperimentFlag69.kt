/*
 * Holds a cached lookup that callers cast to Boolean or Number as needed.
 */
package app.ui

object ExperimentFlag69 {
    val valueLazy = lazy { 对("android_create_china_on_cloud_test_1") }
}
