/*
 * Describes one collect request: fetch calls the music detail API with the id and action and wraps
 * the response for the mutation client.
 */
package app.ui

import com.ss.android.ugc.aweme.music.api.MusicDetailApiV2

data class CollectMusicMutation(
    val musicId: String,
    val action: Int,
) : Mutation<CollectMusicResult> {
    override fun retryPolicy(): RetryPolicy = RetryPolicy(3, 3000L, true)

    override suspend fun fetch(source: ApiSource): CollectMusicResult {
        val response = source.buildRetrofit().create(MusicDetailApiV2::class.java).collectMusic(
            musicId, action
        )
        return CollectMusicResult(response)
    }
}
