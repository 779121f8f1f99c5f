/*
 * A LoadState that carries a LoadMode scene and a value, which get() returns.
 */
package app.ui

data class Loading<T>(val scene: LoadMode, val value: T) : LoadState<T>() {
    override fun get(): T = value
}
