/*
 * Picks a cover thumbnail for an Aweme. When the current music is fused, it prefers the first
 * fused track's cover. Otherwise it uses a PGC medium cover or the music detail's thumb. When
 * these yield null, it falls back to the current music's own thumb.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.music.service.IMusicDetailService

object CoverUrlResolver2 {

    @JvmStatic
    fun getCoverUrl(aweme: Aweme): UrlModel? {
        val content = AwemeAuthorCheck.resolve(aweme) ?: return null
        val currentMusic = MusicResolver.getMusic(content)
        val musicDetail = content.music
        // In the fused case, a fusion with no first entry or no music returns the current music's
        // thumb at once.
        val coverThumb = if (currentMusic != null && currentMusic.musicFusion?.let { MusicFusions.isFused(it) } == true) {
            val fusedMusic = currentMusic.musicFusion
                ?.fusedMusicInfos
                ?.let { ListUtils3.firstOrNull(it) }
                ?.music
                ?: return currentMusic.coverThumb
            fusedMusic.coverThumb
        } else {
            when {
                musicDetail == null -> null
                isPGCSound(musicDetail) && musicDetail.matchedPGCSoundInfo?.coverMedium != null -> musicDetail.matchedPGCSoundInfo
                    ?.coverMedium

                else -> musicDetail.coverThumb
            }
        }
        return coverThumb ?: currentMusic?.coverThumb
    }

    private fun isPGCSound(musicDetail: Music): Boolean {
        // When the service is unavailable, the music is treated as not PGC.
        val musicDetailService = pluggableSpi(IMusicDetailService::class.java) ?: return false
        return musicDetailService.isPGCMusic(musicDetail)
    }
}
