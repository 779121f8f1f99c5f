/*
 * Wraps PostModeToggle.configValueE in a LazyFactory holder; non-Boolean values fail the cast.
 */
package app.ui

object ConfigValueE {
    @JvmField
    val lazyValue = LazyFactory.create { PostModeToggle.configValueE.value as Boolean }
}
