package app.ui

/**
 * Gate backed by an int switch; any non-zero value enables it.
 */
object IntFlagGateU {
    /**
     * The switch is read once, on the first isEnabled call, and cached. Later setting changes are
     * not seen.
     */
    val switchValue = lazy { IntFlagSettings.valueU() }

    /**
     * The cast throws ClassCastException if the setting is not a Number.
     */
    fun isEnabled(): Boolean = (switchValue.value as Number).toInt() != 0
}
