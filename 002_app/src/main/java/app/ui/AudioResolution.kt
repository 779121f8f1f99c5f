/*
 * Pairs an optional audio upload result with a cache-hit flag.
 */
package app.ui

data class AudioResolution(
    val upload: AudioResult2?,
    val cacheHit: Boolean,
)
