package app.ui

/**
 * Lazily evaluated feature switch for lyric functionality
 */
object LyricFeatureSwitch {
    /**
     * Read once on first access; later config changes do not affect this object.
     */
    @JvmField
    val enabledLazy: Lazy<Boolean> = lazy { LyricFeatureConfig.isEnabled() }

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabledLazy.value
    }
}
