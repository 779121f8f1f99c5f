/*
 * Wraps PostModeToggle.configValueF in a LazyFactory holder; non-Boolean values fail the cast.
 */
package app.ui

object ConfigValueF {
    @JvmField
    val lazyValue = LazyFactory.create { PostModeToggle.configValueF.value as Boolean }
}
