/*
 * Loads the first page of unlimited music for a CollectMusicManager through UnlimitedMusicService,
 * starting from manager.cursor, and reports the result on manager.callback. A null response or
 * null musicData reports onLoadFailed. Otherwise hasMore and cursor are stored, so later paging
 * continues from nextCursor. isInitializing is set back to false before the function returns
 * normally.
 */
package app.ui

import com.ss.android.ugc.aweme.component.music.UnlimitedMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

internal suspend fun initUnlimitedCollectMusicList(manager: CollectMusicManager) {
        val unlimitedMusicService = UnlimitedMusicService.instance()
        val unlimitedMusicListResponse = unlimitedMusicService.fetchUnlimitedMusic(manager.cursor)
        if (unlimitedMusicListResponse == null || unlimitedMusicListResponse.musicData == null) {
            manager.callback?.onLoadFailed()
            manager.isInitializing = false
            return
        }

        val unlimitedMusicData = unlimitedMusicListResponse.musicData
        if (unlimitedMusicData != null) {
            manager.hasMore = unlimitedMusicData.hasMore
            manager.cursor = unlimitedMusicData.nextCursor
            val musicInfos = unlimitedMusicData.musicList

            if (!musicInfos.isEmpty()) {
                // Clearing first makes a repeated init replace the list instead of extending it.
                manager.unlimitedList.clear()
                val newMusic: MutableList<MusicModel> = ArrayList(musicInfos.size)
                for (musicInfo in musicInfos) {
                    newMusic.add(musicInfo.convertToMusicModel())
                }
                manager.unlimitedList.addAll(newMusic)
                manager.callback?.onMusicListLoaded(manager.unlimitedList, manager.hasMore)
                manager.callback?.onRefresh(manager.unlimitedList)
            } else {
                manager.unlimitedList.clear()
                // An empty page also drops stale entries, but only onEmpty fires.
                manager.callback?.onEmpty()
            }
        }
        manager.isInitializing = false
    
}
