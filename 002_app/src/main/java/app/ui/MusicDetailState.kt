package app.ui

import com.ss.android.ugc.aweme.music.model.MusicDetail

/**
 * 音乐主页的状态
 */
data class MusicDetailState(
  val musicDetail : OptionalWrapper<MusicDetail> = UiEventLoading,
  val showPgcMetadataInfo: Boolean = true,
  val behindTheSongVideoType: Int = 0,
  val artistLabel: Int = 0,
  val textSize: Int = 0,
  val scrollXY: Pair<Int,Int> = 0 to 0,
  val scrollState: ValueHolder<Int>? = null,
  val pageName: String? = null
) : ViewModelState
