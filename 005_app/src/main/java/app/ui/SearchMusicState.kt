package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel

/**
 * 音乐播放状态
 */
data class SearchMusicState(
    val playingModel: MusicModel? = null,
    val playingStatus: PlayingStatus = PlayingStatus.Default
) : ViewState
