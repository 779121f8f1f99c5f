package com.ss.android.ugc.aweme.music.model

/** A music streaming app (DSP) that songs can be added to, found on the device by its package. */
enum class DspPlatform(val packageName: String?) {
    UNKNOWN(null),
    SPOTIFY("com.spotify.music"),
    APPLE_MUSIC("com.apple.android.music"),
    AMAZON_MUSIC("com.amazon.mp3"),
}
