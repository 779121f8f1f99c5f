/*
 * Wraps a read of AbTestManager's configValueC() in a LazyFactory holder.
 */
package app.ui

object ConfigValueC {
    @JvmField
    val lazyValue = LazyFactory.create { AbTestManager.getInstance().configValueC() }
}
