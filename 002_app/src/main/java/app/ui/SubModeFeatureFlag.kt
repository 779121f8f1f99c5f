package app.ui

/**
 * Switch for sub mode 7; enabled when the lazily read setting equals 1.
 */
object SubModeFeatureFlag {
    /**
     * Defaults to 0, so sub mode 7 stays off unless the setting gives 1.
     */
    val enabledLazy: LazyValue<Any?> =
        LazyFactory.lazy { flag { ListFactory.SFPS_FLAG1.default(0) } }

    @JvmStatic
    fun isEnabled(): Boolean = (enabledLazy.value as Number).toInt() == 1
}
