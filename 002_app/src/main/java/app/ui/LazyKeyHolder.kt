/*
 * Exposes the current process name through a LazyValue built by LazyFactory.
 */
package app.ui

object LazyKeyHolder {
    val key: LazyValue<String> = LazyFactory.create { ProcessUtils.currentProcessName() }
}
