package app.ui

/** Feature switches read by the screens; a negative lazyInitMode makes them build their parts through lazy holders. */
object FeatureFlags52 {
    @JvmField
    var lazyInitMode: Int = 0
}
