/*
 * A switch whose lazy value is the constant true, read by isEnabled.
 */
package app.ui

object SwitchFlagA {

    val flagLazy = LazyFactory.createCurrent {
        true
    }

    fun isEnabled(): Boolean = flagLazy.value
}
