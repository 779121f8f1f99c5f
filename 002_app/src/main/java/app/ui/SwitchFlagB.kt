/*
 * A switch whose lazy value is the constant false, read by isEnabled.
 */
package app.ui

object SwitchFlagB {

    val flagLazy = LazyFactory.createCurrent {
        false
    }

    fun isEnabled(): Boolean = flagLazy.value
}
