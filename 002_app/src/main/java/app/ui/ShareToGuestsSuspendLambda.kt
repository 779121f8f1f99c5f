/*
 * Asks the server to share with the given guest id. A failure is turned into a ShareFailure state
 * holding the error, while a success changes no state.
 */
package app.ui

import com.ss.android.ugc.aweme.live.livehostimpl.livereply.setting.viewmodel.LiveReplySettingViewModel

internal class ShareToGuestsSuspendLambda(
    private val viewModel: LiveReplySettingViewModel,
    private val guestId: Int
) {
    suspend operator fun invoke() {
        // The trace markers surround the call. Because runCatching catches the failure, end still
        // runs.
        TraceLogger.begin("LiveReplySettingViewModel@8dc8.shareToGuests$1")
        runCatching {
            val api = viewModel.featureEnabledCache.repository.api
            api.get().shareToGuests(guestId)
        }.onSuccess {

        }.onFailure {
            viewModel.setState {
                LiveReplySettingState.ShareFailure(msg = null, cause = it)
            }
        }
        TraceLogger.end("LiveReplySettingViewModel@8dc8.shareToGuests$1")
    }

}
