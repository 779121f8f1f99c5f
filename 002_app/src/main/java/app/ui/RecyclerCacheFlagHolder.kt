/*
 * Lazily evaluated false flag, passed as the panel state's enableNewDot.
 */
package app.ui

object RecyclerCacheFlagHolder {
    val recyclerCacheFlag by LazyFactory.create { false }
}
