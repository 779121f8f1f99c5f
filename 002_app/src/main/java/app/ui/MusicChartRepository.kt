/*
 * Fetches one page of the music chart for a region and converts it into a MusicChartResult. The
 * first successful call for a region stores, in a process-wide map, the trimmed ID of the first
 * track with a non-empty promotion tag. Later calls for that region send the stored ID back along
 * with use_past_emf_music_id=true. A request exception is caught and turned into a result with
 * status -1 and an empty list.
 */
package app.ui

import com.ss.android.ugc.aweme.music.discovery.api.MusicChartApi
import com.ss.android.ugc.aweme.music.model.Music
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import java.util.concurrent.ConcurrentHashMap

class MusicChartRepository {
    companion object {
        // 用静态变量保存promo代区缓存结果
        private val promoCache = ConcurrentHashMap<String, String>()
    }

    private val musicChartApi: MusicChartApi by lazy {
        ApiServiceFactory.create(MusicChartApi::class.java, ApiHosts.API_HOST)
    }

    suspend fun fetchMusicChart(
        chartRegion: String,
        cursor: Int,
        count: Int,
        showPlayerUI: Boolean
    ): MusicChartResult {
        // 从 promoCache 读取缓存，判断是否已有有效结果
        val hasValidCache = promoCache.containsKey(chartRegion)
        val musicChartStruct = try {
            // linkedMapOf keeps the parameters in insertion order.
            val queryParams = linkedMapOf<String, String>().apply {
                put("cursor", cursor.toString())
                put("count", count.toString())
                put("scene", 2.toString())
                put("chart_region", chartRegion)
                if (hasValidCache) {
                    put("use_past_emf_music_id", "true")
                    put("promo_music_id", promoCache[chartRegion] ?: "")
                } else {
                    put("use_past_emf_music_id", "false")
                }
                put("source", "creation_music_panel")
            }
            val api = musicChartApi
            api.getMusicList(queryParams)
        } catch (e: Exception) {
            ExperimentLogger.e(MusicLogConfig.CONFIG, "request /tiktok/music/chart/v1/ error", e)
            // Exits the whole function with code -1, the exception message, an empty list, cursor
            // 0 and hasMore false, leaving the cache untouched.
            return MusicChartResult(-1, e.message.toString(), mutableListOf(), 0, false, null)
        }

        val list = mutableListOf<MusicModel>()
        // A null music list yields an empty page, and a null musicInfo is replaced by a default
        // Music before conversion.
        list.addAll((musicChartStruct.musicList ?: emptyList()).map {
            (it.musicInfo ?: Music()).convertToMusicModel().apply {
                // uiType is overridden to 1 only when the player UI is hidden; otherwise the
                // converted value is kept.
                if (!showPlayerUI) {
                    uiType = 1
                }
            }
        })

        // 只有当没有有效缓存时，才缓存promoMusicId
        if (!hasValidCache) {
            // Example: if the second and fourth tracks are promoted, the second track's trimmed ID
            // is stored and reused on every later call for this region.
            promoCache[chartRegion] =
                list.firstOrNull { it.music?.promotionTag?.isNotEmpty() == true }?.let { it.id.trim() } ?: ""
        }

        // A missing statusCode becomes 0 and a missing cursor becomes 0. A missing hasMore becomes
        // true, and any non-zero hasMore also means true.
        return MusicChartResult(
            musicChartStruct.statusCode ?: 0,
            musicChartStruct.msg ?: "",
            list,
            musicChartStruct.cursor ?: 0,
            musicChartStruct.hasMore?.let { it.toInt() != 0 } ?: true,
            musicChartStruct.logPb
        )
    }
}
