/*
 * Holds a voice quote's duration label, optional audio URL and playback flag.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

public data class CustomVoice(
    val durationText: String,
    val audioUrl: UrlModel? = null,
    val isPlaying: Boolean = false
) : QuoteMedia
