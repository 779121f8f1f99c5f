/*
 * Per-session state for one SpeechEngine recognition: volume samples, speaking and timeout flags,
 * a pending stop reason and four timeout Runnables. The mutable fields are public JvmFields that
 * callers change in place.
 */
package app.ui

import com.bytedance.speech.speechengine.SpeechEngine

/**
 * startTs defaults to the wall-clock time at construction, and lastVolumePublishTs starts at 0.
 */
data class AsrSession(
    @JvmField val sessionId: String,
    @JvmField val engine: SpeechEngine,
    @JvmField val startTs: Long = System.currentTimeMillis(),
    @JvmField var lastVolumePublishTs: Long = 0,
    @JvmField val volumeList: MutableList<Float?> = ArrayList<Float?>(),
    @JvmField var isMaxDurationTimeout: Boolean = false,
    @JvmField var hasStartedSpeaking: Boolean = false,
    @JvmField var pendingStopReason: String? = null,
    @JvmField var finishTimeoutRunnable: Runnable? = null,
    @JvmField var maxDurationRunnable: Runnable? = null,
    @JvmField var silenceSinceBeginRunnable: Runnable? = null,
    @JvmField var autoSilenceAfterTalkRunnable: Runnable? = null,
    @JvmField val callback: VolumeListener?
)
