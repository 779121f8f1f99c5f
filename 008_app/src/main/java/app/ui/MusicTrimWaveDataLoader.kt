/*
 * Requests waveform data for one music URL and duration by turning the music service's callback
 * into a suspending call. A side job sets the view model's loading flag only if the request is
 * slow. When the result arrives, that job is cancelled, loading is cleared and the result is
 * stored in waveData.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.music.trim.MusicTrimViewModel
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.service.IMusicService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class MusicTrimWaveDataLoader(
    private val model: MusicTrimViewModel,
    private val musicUrl: String,
    private val duration: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("MusicTrimViewModel@3254.getMusicWaveData\$1")
        val loadingJob = scope.launch { MusicTrimLoadingJob(model).invoke() }
        // A negative musicServiceMode uses the service held in loadingServiceState. Otherwise the
        // cached musicService is used, or one is fetched from ServiceManager and cached on the
        // model.
        val result = suspendCancellableCoroutine<Any?> { cont ->
            (if (model.musicServiceMode < 0) model.loadingServiceState.value
else model.musicService ?: (
ServiceManager.get().getService(IMusicService::class.java) as IMusicService).also {
model.musicService = it }).requestWaveData(musicUrl, duration, WaveDataCallback(cont))
        }
        loadingJob.cancel(null)
        model.loadingState.value = false
        model.waveData.value = result
        TraceLogger.end("MusicTrimViewModel@3254.getMusicWaveData\$1")
    }
}
