/*
 * Exposes one lazily read list flag as a Boolean gate.
 */
package app.ui

object AbTestGate4 {

    private val lazyFlag = LazyFactory.create { ListFlagHolder.getArr(670) }

    fun isEnabled(): Boolean = lazyFlag.value as Boolean
}
