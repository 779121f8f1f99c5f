/*
 * Subscribes to inbox updates for a setting id through the view model's API. It reports either the
 * single SubscribeSuccess state or a SubscribeFailure that carries the thrown error.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel

internal class SubscribeInboxSuspendLambda(
    private val viewModel: LiveReplySettingViewModel,
    private val settingId: Int,
) {
    suspend operator fun invoke() {
        TraceLogger.begin("LiveReplySettingViewModel@8dc8.subscribeInbox$2")
        runCatching {
            val api = viewModel.featureEnabledCache.repository.api
            api.get().subscribeInbox(settingId)
        }.onSuccess {
            // The new state ignores the previous one and replaces it outright.
            viewModel.setState { LiveReplySettingState.SubscribeSuccess }
        }.onFailure {
            viewModel.setState {
                LiveReplySettingState.SubscribeFailure(msg = null, cause = it)
            }
        }
        TraceLogger.end("LiveReplySettingViewModel@8dc8.subscribeInbox$2")
    }

}
