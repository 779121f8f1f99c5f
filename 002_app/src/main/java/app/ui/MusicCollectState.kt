/*
 * Collect UI state, starting as a success with 0, with no response and no click intent.
 */
package app.ui

import com.ss.android.ugc.aweme.music.model.CollectMusicResponse

data class MusicCollectState(
    val collectState: OptionalWrapper<Int> = SuccessResult(0),
    val response: CollectMusicResponse? = null,
    val clickCollect: Boolean? = null,//UI意图
) : ViewModelState
