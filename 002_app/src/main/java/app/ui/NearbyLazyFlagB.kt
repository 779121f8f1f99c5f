package app.ui

/** Lazily read nearby setting. */
object NearbyLazyFlagB {
    val lazyValue = lazy {
        // Read once on first access; falls back to null when unreadable.
        SettingsReader.get().getValueOrElse({ null }, SettingsKeys.NEARBY_LAZY_CONFIG_B)
    }
}
