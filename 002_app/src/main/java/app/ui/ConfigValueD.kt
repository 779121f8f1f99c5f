/*
 * Wraps PostModeToggle.configValueD in a LazyFactory holder; non-Boolean values fail the cast.
 */
package app.ui

object ConfigValueD {
    @JvmField
    val lazyValue = LazyFactory.create { PostModeToggle.configValueD.value as Boolean }
}
