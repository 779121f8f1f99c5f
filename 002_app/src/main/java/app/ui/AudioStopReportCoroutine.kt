/*
 * Suspend function object that, when invoked, sends a play_status of 0 through the dynamic card
 * service, wrapped in a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.dynamic.card.api.event.IIMDynamicCardOpenService
import com.ss.android.ugc.aweme.music.dsp.dm.model.DmMessageConfig

// Reports a stopped play status for the message of the given config
class AudioStopReportCoroutine(
    val config: DmMessageConfig?,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(scope: Any?) {
        TraceLogger.beginSection("AudioManager@6e3f.audioPlayStatusListener\$1\$onAudioStopped\$2")
        val service: IIMDynamicCardOpenService = DynamicCardServiceLocator.getService()
        // A null config or a null message id still sends the event, with an empty id.
        val messageId = config?.messageId ?: ""
        service.sendEvent(messageId, MapUtils.of(Pair("play_status", 0)))
        TraceLogger.endSection("AudioManager@6e3f.audioPlayStatusListener\$1\$onAudioStopped\$2")
    }
}
