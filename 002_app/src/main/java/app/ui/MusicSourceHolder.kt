/*
 * Holds an empty source list and the lazily loaded reused-music origins.
 */
package app.ui

object MusicSourceHolder {

    @JvmField
    val emptySources: List<Any> = emptyList()

    @JvmField
    val reusableOriginsLazy = lazy { ReusedMusicOriginConfig.supportedOrigins() }
}
