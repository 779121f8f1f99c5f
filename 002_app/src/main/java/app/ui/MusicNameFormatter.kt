/*
 * Turns a MusicModel's merged music list into a single display string.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.service.IMusicNameService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

object MusicNameFormatter {
    fun formatMergedMusicNames(context: Context?, musicModel: MusicModel): String {
        val mergedMusicList = musicModel.mergedMusicList
        // With the gate on and a context, a list whose items all share the last item's id yields
        // the service's single name, so two entries with id 7 give one name rather than "X / X".
        if (MusicFeatureGate.isEnabled() && context != null) {
            val musicModel2 = ListUtils3.last(mergedMusicList)
            // An empty list also counts as "all the same music"
            val isSameMusic = mergedMusicList.all { musicModel2 != null && it.id == musicModel2.id }
            if (isSameMusic) {
                val pluggableSpi = pluggableSpi(IMusicNameService::class.java)
                val handledName = pluggableSpi?.let { it.LIZ(context, musicModel2) }
                if (handledName != null) return handledName
            }
        }

        // Otherwise each item is named by the service when a context exists, with null results
        // dropped, or by item.name when it doesn't. ["A","B"] gives "A / B", or "B / A" when
        // ExperimentHelper is on.
        val names = mergedMusicList.mapNotNull { item -> 
            if (context != null) {
                pluggableSpi(IMusicNameService::class.java)?.let { service -> 
                    service.LIZ(context, item) 
                }
            } else {
                item.name
            }
        }
        
        return (if (ExperimentHelper.isEnabled()) names.reversed() else names).joinToString(separator = " / ")
    }
}
