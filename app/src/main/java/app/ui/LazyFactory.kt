/*
 * Both functions do the same thing: each wraps its initializer in a LazyValue that runs it on the
 * first read.
 */
package app.ui

/** Makes lazy holders from initializers. */
object LazyFactory {
    @JvmStatic
    fun <T> lazy(initializer: Function0<T>): LazyValue<T> = LazyValue(initializer)

    @JvmStatic
    fun <T> create(initializer: Function0<T>): LazyValue<T> = LazyValue(initializer)
}
