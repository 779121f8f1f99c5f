/*
 * Sends a collect request for the view model's music and feeds each value of the resulting flow to
 * MusicCollectFlowCollector, which writes it into the model's state; the whole call sits between
 * begin and end trace markers.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.CollectMusicResponse
import com.ss.android.ugc.aweme.music.v2.viewmodel.MusicCollectViewModel

suspend fun MusicCollectViewModel.collectMusic(action: Int) {
    TraceLogger.begin("MusicCollectViewModel@9ef2.collectMusic\$1")

    // A null musicId throws IllegalArgumentException before any network work, so the end trace
    // marker is never reached.
    val id = musicId ?: throw IllegalArgumentException("Required value was null.")
    NetworkInitializer.ensureInitialized()
    MutationClient.instance().mutate(
        CollectMusicMutation(id, action)
    ).apply {
        onError(CollectErrorHandler(id))
        onSuccess(
            CollectMusicResult(
                CollectMusicResponse().apply {
                    this.action = action
                }
            )
        )
    }.toFlow().collect(MusicCollectFlowCollector(this@collectMusic, action))

    TraceLogger.end("MusicCollectViewModel@9ef2.collectMusic\$1")
}
