/*
 * Records voice messages through a lazily created VEAudioRecorder, tracking start time and
 * waveform samples, and hands the finished recording to background tasks. SDK readiness lives in
 * companion state: prepareVesdk moves vesdkState from INIT to IN_PROGRESS under stateLock and
 * queues a preparation task, and isVESDKReady is true only when the state equals SUCCESS.
 * startRecording requires the creative-tools plugin service to be present and ready until the
 * first success, then configures encoding and starts the engine. stopRecording suspends twice:
 * once for the duration on the IO dispatcher and once for the stop task, whose result it returns.
 * The recording flag is a companion field, shared by every instance.
 */
package app.ui

import android.content.Context
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import com.ss.android.ugc.aweme.IMVoiceMessageUtil
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.tools.integration.plugin.integration.api.CreativeToolsPluginService
import com.ss.android.vesdk.VEAudioEncodeSettings
import com.ss.android.vesdk.VEAudioRecorder
import com.ss.android.vesdk.VERTAudioWaveformMgr
import kotlinx.coroutines.withContext

class VoiceMessageRecorder : VoiceRecorder2 {

    var recorder: VEAudioRecorder? = null

    var waveformMgr: VERTAudioWaveformMgr? = null

    var sdkInitialized = false

    var startTimeMillis = 0L
    var lastSampleTime = 0L
    val waveformSamples = mutableListOf<Float>()
    var waveformSnapshot: WaveformSnapshot? = null
    val pendingSamples = mutableListOf<Float>()
    val recorderListener = AudioRecorderListener(this)

    /**
     * Wall-clock based: more than 1000 ms since lastSampleTime counts as idle, e.g. a sample at t
     * and a check at t+1500 gives true; with lastSampleTime still 0 it is true.
     */
    val isIdle: Boolean
        get() = System.currentTimeMillis() - lastSampleTime > 1000L

    fun drainSamples(): List<Float> {
        synchronized(this) {
            // Copy and clear happen under one lock, so the returned batch matches exactly what was
            // removed.
            val batch = pendingSamples.toList()
            pendingSamples.clear()
            return batch
        }
    }

    fun prepareVesdk() {
        // Unlocked fast check on the volatile state; it is repeated under stateLock so only one
        // caller moves INIT to IN_PROGRESS.
        if (vesdkState != RecorderStatus.INIT) return

        val clsDelegate = CreativeToolsPluginService::class.java
        val delegate = pluggableSpi<CreativeToolsPluginService>(clsDelegate)
        if (delegate != null) {
            val ctx = AppContextProvider.getContext()
            if (delegate.LJI(ctx)) {
                synchronized(stateLock) {
                    if (vesdkState != RecorderStatus.INIT) return
                    vesdkState = RecorderStatus.IN_PROGRESS
                }
                // The state stays IN_PROGRESS while the task runs, so further calls return at the
                // first check.
                BackgroundExecutor.getExecutor().execute(PrepareVesdkTask.INSTANCE)
                return
            }
        }
        // no usable creation plugin: nothing is prepared
        val util = IMVoiceMessageUtil.LIZ
        val owner = VoiceMessageRecorder::class
    }

    /**
     * Uses uptime, matching startTimeMillis, so wall-clock changes do not affect it.
     */
    fun getElapsedMillis(): Long = SystemClock.uptimeMillis() - startTimeMillis

    /**
     * Returns a copy, so later clearing or appending does not change what the caller holds.
     */
    fun getWaveformSamples(): List<Float> = waveformSamples.toList()

    fun getRecorder(): VEAudioRecorder {
        // Created once with the listener attached; reset stops it but keeps the instance for
        // reuse.
        return recorder ?: VEAudioRecorder().also {
            recorder = it
            it.setRecorderListener(recorderListener)
        }
    }

    override fun isRecording(): Boolean = recording
    
    override fun isVESDKReady(): Boolean {
        return vesdkState == RecorderStatus.SUCCESS
    }

    override fun reset() {
        waveformSamples.clear()
        waveformMgr?.reset()
        // Does nothing if the recorder was never created; the flag is cleared for all instances.
        recorder?.stopRecord()
        recording = false
    }

    fun startRecording(audioSource: Int) {
        // Once sdkInitialized is true, the plugin checks and init are skipped on later calls.
        if (!sdkInitialized) {
            val delegate = pluggableSpi<CreativeToolsPluginService>(
                CreativeToolsPluginService::class.java
            )
            if (delegate == null) {
                // no creation plugin service: recording does not start
                val util = IMVoiceMessageUtil.LIZ
                val owner = VoiceMessageRecorder::class
                return
            }
            if (!delegate.LJI(AppContextProvider.getContext())) {
                // creation plugin service not ready: recording does not start
                val util = IMVoiceMessageUtil.LIZ
                val owner = VoiceMessageRecorder::class
                return
            }
            CameraPluginInitEvents.getInstance().ensureInit()
            sdkInitialized = true
        }

        // Wall-clock start stored here; stopRecording copies the end time into it.
        waveformSnapshot = WaveformSnapshot(startTime = System.currentTimeMillis())

        val engine = getRecorder()
        // Sample rate and bitrate come from settings, and an exception during lookup falls back to
        // 44100 Hz and 32000 bps.
        engine.init(null, VEAudioEncodeSettings.Builder()
                .setSampleRate(
                    try {
                        com.bytedance.ies.abmock.SettingsManager.LIZLLL()
                            .LJ("im_voice_message_recording_sample_rate", 44100)
                    } catch (e: Exception) {
                        44100
                    }
                )
                .setBps(
                    try {
                        com.bytedance.ies.abmock.SettingsManager.LIZLLL()
                            .LJ("im_voice_message_recording_bitrate", 32000)
                    } catch (e: Exception) {
                        32000
                    }
                )
                .Build(), audioSource)

        engine.startRecord(1.0f, 0, audioSource)
        // Samples are cleared and the uptime start taken after startRecord, so elapsed time counts
        // from the engine start.
        waveformSamples.clear()
        startTimeMillis = SystemClock.uptimeMillis()
        recording = true
    }

    suspend fun stopRecording(
        context: Context,
        conversationId: Long,
        onMessage: (RecordMessage) -> Unit,
    ): RecordMessage {
        // If no snapshot exists, the copy is skipped and the later report does not run.
        waveformSnapshot = waveformSnapshot?.copy(endTime = System.currentTimeMillis())
        val durationMs = withContext(IoDispatcher.dispatcher) {
            RecordDurationTask(this@VoiceMessageRecorder, conversationId).run()
        }
        // Cleared before the callback, so the callback sees recording as stopped.
        recording = false
        onMessage(
            RecordMessage(
                path = "",
                durationMs = durationMs,
                waveformSamples = waveformSamples.toList(),
                maxAmplitude = 33f,
            ),
        )
        // Duration is reported in seconds, e.g. 2500 ms gives 2.5f; only the copy is reported, and
        // the stored snapshot keeps no finish time.
        waveformSnapshot?.copy(
            capturedDuration = durationMs / 1000f,
            finishTime = System.currentTimeMillis(),
        )?.report()
        return withContext(Dispatchers2.dispatcher) {
            VoiceMessageStopRecordingTask(context, this@VoiceMessageRecorder, durationMs).run()
        }
    }

    companion object {
        @JvmField
        var recording = false
        @JvmField
        val stateLock = Any()
        /**
         * Volatile so the unlocked fast check in prepareVesdk sees the latest state.
         */
        @Volatile
        @JvmField
        var vesdkState = RecorderStatus.INIT

        /**
         * Returns 0 for an empty path, a missing file, missing or non-numeric metadata, or any
         * exception; the retriever is released in every case.
         */
        @JvmStatic
        fun getFileDuration(filePath: String): Long {
            if (filePath.isEmpty()) return 0L
            if (!ProxyFile(filePath).exists()) return 0L
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(filePath)
                // 9 is MediaMetadataRetriever.METADATA_KEY_DURATION
                val durationStr = MediaApiProxy.extractMetadata(
                    retriever,
                    9,
                    EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KMOFVZDH3zdxCO1aUjBvh/R7W5d8gdrp2954XW3l6O6v6eR5Cxmdctasb+WCL/skbfRHkknt4bGTt7l/7pDpl0xXkQ==", null)
                )
                durationStr?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                0L
            } finally {
                retriever.release()
            }
        }
    }
}
