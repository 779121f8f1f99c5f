/*
 * Toggles automatic posting during a live stream on the server, then records the outcome in the
 * view model's state. The server is sent the new on/off code and the view model's current reply
 * visibility. A success updates only the auto-post flag, while a failure replaces the whole state
 * with a generic failure.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel

internal class ChangeAutoPostLivingStateSuspendLambda(
    private val viewModel: LiveReplySettingViewModel,
    private val isOpen: Boolean
) {
    suspend operator fun invoke() {
        TraceLogger.begin("LiveReplySettingViewModel@8dc8.changeAutoPostLivingState$2")
        runCatching {
            // The server expects 1 for on and 2 for off, so isOpen=false sends 2.
            val int = if (isOpen) {
                // 开启
                1
            } else {
                // 关闭
                2
            }
            // With no visibility chosen yet, PUBLIC is sent, so turning the feature off with none
            // stored calls updateReplaySetting(5, 2, PUBLIC.value).
            val visibility = viewModel.currentVisibility ?: ReplyVisibility.PUBLIC
            viewModel.featureEnabledCache
                .repository
                .api
                .get().updateReplaySetting(5, int, visibility.value)
        }.onSuccess {
            Logger.log("LiveReplySettingViewModel", "changeAutoPostLivingState Success isOpen:$isOpen")
            // copy keeps every other field of the current state and changes only isAutoPostList.
            viewModel.setState { old ->
                old.copy(isAutoPostList = isOpen)
            }
        }.onFailure {
            Logger.log("LiveReplySettingViewModel", "changeAutoPostLivingState Failure ${it.cause}")
            // The previous state is dropped, and the thrown error is carried as the cause.
            viewModel.setState {
                LiveReplySettingState.CommonFailure(msg = null, cause = it)
            }
        }
        // runCatching absorbs a failing call, so this end marker is reached on both outcomes.
        TraceLogger.end("LiveReplySettingViewModel@8dc8.changeAutoPostLivingState$2")
    }
}
