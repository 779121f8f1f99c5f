package app.ui

/**
 * 自动播放状态 ViewState。
 */
data class BulletinAutoPlayState(
    val liveBlockStates: LoadState<Int> = EmptyList,
    val liveFinishStates: LoadState<Boolean> = EmptyList,
) : ViewState
