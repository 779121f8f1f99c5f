/*
 * Holds a first-screen warm-up's output; isFinished true makes the loader skip the full media
 * query.
 */
package app.ui

import com.ss.android.ugc.aweme.social.creation.mediapicker.data.SocMediaResource

data class WarmUpFirstScreenResult(
    val mediaBuckets: List<MediaPickerEvent>,
    val allMediaList: List<SocMediaResource>,
    val isFinished: Boolean,
)
