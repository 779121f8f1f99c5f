package app.ui

/**
 * Each flag is read from settings once, on first access, and then cached.
 */
object ConvExtFeatureFlag {

    /**
     * Whether a single conversation ext field is read through its own decoder instead of fetching
     * the whole decoded field map.
     */
    @JvmField
    val singleFieldReadEnabled: Lazy<Boolean> = lazy { ConvExtSettings.isSingleFieldReadEnabled() }
}
