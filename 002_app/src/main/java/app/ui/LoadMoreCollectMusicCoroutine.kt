/*
 * Fetches the next page of collected music from manager.cursor and reports it through
 * manager.callback.onMusicListLoaded. A non-null result updates cursor and hasMore, then its items
 * are converted to MusicModel and merged with manager.musicList. moreMusic decides whether the
 * callback gets the merged list or manager.musicList itself.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.CollectedMusicList
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

internal suspend fun loadMoreCollectMusic(manager: CollectMusicManager, cursorNeeded: Int, pageSize: String, moreMusic: Boolean) {
      var musicModels: MutableList<MusicModel> = ArrayList()
        var data: CollectedMusicList? = null
        data = manager.fetchCollectedMusic(manager.cursor, 12, cursorNeeded, pageSize, false, null, false)
        if (data != null) {
            manager.cursor = data.cursor
            manager.hasMore = data.isHasMore
            val musicInfos = data.items
            if (musicInfos != null && musicInfos.size > 0) {
                val newMusic: MutableList<MusicModel> = ArrayList(musicInfos.size)
                for (musicInfo in musicInfos) {
                    newMusic.add(musicInfo.convertToMusicModel())
                }

                val mergedMusic = manager.mergeMusic(manager.musicList, newMusic, false)
                if (moreMusic) {
                    musicModels.addAll(mergedMusic)
                } else {
                    musicModels = manager.musicList
                }
            }

            // A page with no items reports hasMore false even when isHasMore was true, which ends
            // paging.
            if (musicModels.isEmpty()) {
                manager.callback?.onMusicListLoaded(musicModels, false)
            } else {
                manager.callback?.onMusicListLoaded(musicModels, manager.hasMore)
            }

        } else if (moreMusic) {
            // A failed fetch leaves cursor and hasMore unchanged and reports hasMore false.
            manager.callback?.onMusicListLoaded(musicModels, false)
        } else {
            manager.callback?.onMusicListLoaded(manager.musicList, false)
        }
    
}
