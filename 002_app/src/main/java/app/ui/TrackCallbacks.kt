/*
 * Bundles finish, track-supplying and Long progress callbacks for a track.
 */
package app.ui

import com.bytedance.ies.nle.editor_jni.NLETrack

class TrackCallbacks(
    val onFinish: () -> Unit,
    val trackProvider: () -> NLETrack,
    val onProgress: (Long) -> Unit
)
