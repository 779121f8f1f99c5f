/*
 * Fetches the next unlimited-music page from manager.cursor, appends the converted items to
 * manager.unlimitedList and reports through onMusicListLoaded. Unlike the first-page load it never
 * clears the list, so the list grows page by page. append selects what is sent: only the new
 * items, or the whole accumulated list.
 */
package app.ui

import com.ss.android.ugc.aweme.component.music.UnlimitedMusicService
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

internal suspend fun loadMoreCollectedUnlimitedMusic(manager: CollectMusicManager, append: Boolean) {
        var unlimitedMusicModels: MutableList<MusicModel> = ArrayList()
        val unlimitedMusicService = UnlimitedMusicService.instance()
        val unlimitedMusicListResponse = unlimitedMusicService.fetchUnlimitedMusic(manager.cursor)
        // With no data, cursor and hasMore stay as they were and the callback is told there is no
        // more.
        if (unlimitedMusicListResponse?.musicData == null) {
            if (append) {
                manager.callback?.onMusicListLoaded(unlimitedMusicModels, false)
            } else {
                manager.callback?.onMusicListLoaded(manager.unlimitedList, false)
            }
            return
        }
        val unlimitedMusicData = unlimitedMusicListResponse.musicData ?: return
        manager.hasMore = unlimitedMusicData.hasMore
        manager.cursor = unlimitedMusicData.nextCursor
        val musicInfos = unlimitedMusicData.musicList
        if (!musicInfos.isEmpty()) {
            val newMusic: MutableList<MusicModel> = ArrayList(musicInfos.size)
            for (musicInfo in musicInfos) {
                newMusic.add(musicInfo.convertToMusicModel())
            }
            manager.unlimitedList.addAll(newMusic)
            // For example, with 20 items held and 10 fetched, append true sends 10 and false sends
            // all 30.
            if (append) {
                unlimitedMusicModels.addAll(newMusic)
            } else {
                unlimitedMusicModels = manager.unlimitedList
            }
        }
        val musicModels = unlimitedMusicModels
        if (musicModels.isEmpty()) {
            manager.callback?.onMusicListLoaded(musicModels, false)
        } else {
            manager.callback?.onMusicListLoaded(musicModels, manager.hasMore)
        }
    
}
