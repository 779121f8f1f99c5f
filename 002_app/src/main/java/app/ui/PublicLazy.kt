/*
 * Wraps LazyFactory.lazy in PUBLICATION mode, and value and isInitialized both delegate to it.
 */
package app.ui

/**
 * 以 PUBLICATION 模式初始化的懒加载包装。
 */
class PublicLazy<T>(initializer: () -> T) : LazyValue<T> {
    private val delegate = LazyFactory.lazy(LazyMode.PUBLICATION) { initializer() }
    override val value: T
        get() = delegate.value

    override fun isInitialized() = delegate.isInitialized()
}
