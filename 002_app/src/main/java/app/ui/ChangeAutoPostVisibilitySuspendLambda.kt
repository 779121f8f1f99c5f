/*
 * Changes the audience for automatic posts by sending the chosen visibility to the server with
 * auto-post set to on. It then stores that visibility in the view model and emits a success or
 * failure state. The stored value is what ChangeAutoPostLivingStateSuspendLambda later reuses when
 * the auto-post switch is flipped.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel

internal class ChangeAutoPostVisibilitySuspendLambda(
    private val viewModel: LiveReplySettingViewModel,
    private val visibility: ReplyVisibility,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("LiveReplySettingViewModel@8dc8.changeAutoPostVisibility$2")
        runCatching {
            viewModel.featureEnabledCache
                .repository
                .api
                .get()
                .updateReplaySetting(5, 1, visibility.value)
            // The block returns the visibility so that onSuccess receives it as its argument.
            visibility
        }.onSuccess { visibility ->
            Logger.log("LiveReplySettingViewModel", "changeAutoPostVisibility Success visibility:$visibility")
            // This is updated only after the server accepts the change, so a failed request keeps
            // the earlier choice.
            viewModel.currentVisibility = visibility
            viewModel.setState { LiveReplySettingState.ChangeAutoPostVisibilitySuccess(visibility) }
        }.onFailure {
            Logger.log("LiveReplySettingViewModel", "changeAutoPostVisibility Failure ${it.cause}")
            viewModel.setState { LiveReplySettingState.ChangeAutoPostVisibilityFailure(msg = null, cause = it) }
        }
        TraceLogger.end("LiveReplySettingViewModel@8dc8.changeAutoPostVisibility$2")
    }

}
