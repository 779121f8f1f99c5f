/*
 * Describes one music detail request for the result-flow framework, identified only by the music
 * id.
 */
package app.ui

import com.ss.android.ugc.aweme.music.dsp.dm.api.Dsp2ttDmApi

class MusicDetailQuery(
    val musicId: String?
) : DetailQuery<MusicInfoWrapper> {

    override val meta: ResponseMeta
        get() = QueryMeta.get()

    /**
     * Suspends while the Retrofit service from the resource context fetches the detail, then wraps
     * the result.
     */
    override suspend fun getData(resourceContext: ResourceContext): MusicInfoWrapper {
        return MusicInfoWrapper(ResultFlows.retrofitOf(resourceContext).create(Dsp2ttDmApi::class.java).getMusicDetail(musicId))
    }

    /**
     * Two queries are equal when their ids match, including when both are null, and hashCode maps
     * a null id to 0 to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MusicDetailQuery) return false
        if (musicId != other.musicId) return false
        return true
    }

    override fun hashCode(): Int {
        return musicId?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GetMusicDetailQuery(mcId=${musicId})"
    }
}
