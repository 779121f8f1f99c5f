package app.ui

/** Whether clicking a nearby card opens the inner feed. */
object NearbyInnerFeedFlag {

    val lazyFlag = lazy {
        SettingsReader.get().getValueSafely(SettingsKeys.NEARBY_INNER_FEED_FLAG)
    }

    @JvmStatic
    fun isEnabled(): Boolean = lazyFlag.value as Boolean
}
