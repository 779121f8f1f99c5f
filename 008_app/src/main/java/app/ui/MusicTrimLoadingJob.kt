package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.music.trim.MusicTrimViewModel
import kotlinx.coroutines.delay

internal class MusicTrimLoadingJob(
    private val model: MusicTrimViewModel,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("MusicTrimViewModel@3254.getMusicWaveData\$1\$loadingJob\$1")
        // The loading state is only shown if loading takes longer than this delay
        delay(300L)
        // If this job is cancelled during the delay, the loading state never becomes true.
        model.loadingState.value = true
        TraceLogger.end("MusicTrimViewModel@3254.getMusicWaveData\$1\$loadingJob\$1")
    }
}
