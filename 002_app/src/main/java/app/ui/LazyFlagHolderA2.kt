/*
 * Holds one value created by LazyFactory.create from isLive(); isEnabled casts it to Boolean.
 */
package app.ui

object LazyFlagHolderA2 {
    val enabled = LazyFactory.create { isLive() }

    fun isEnabled() = enabled.value as Boolean
}
