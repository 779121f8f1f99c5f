/*
 * Runs after a video-view authorization save returns. It pairs the setting type with a success
 * flag and result params built from the response. For type 1 it may post a feed scroll event and
 * shows a toast. It then logs the result event and publishes the pair through saveResult.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.viewerlist.viewmodel.VideoViewAuthorizationViewModel
import com.ss.android.ugc.aweme.network.model.BaseResponse

class VideoViewAuthSaveConsumer<T>(
    val type: Int,
    val viewModel: VideoViewAuthorizationViewModel,
    val enterFrom: String,
    val isSelf: Boolean,
    val sourceTag: String?,
    val eventSource: String,
    val eventScene: String,
    val eventAction: String
) : Consumer2<BaseResponse> {

    override fun accept(response: BaseResponse) {
        TraceLogger.begin("VideoViewAuthorizationViewModel@daf9.saveOnVideoViewerSetting\$1\$disposable\$1")
        // The success flag is always true on this path, so the logged result is always "1".
        val pair = Pair(
            this.type,
            Pair(
                true,
                this.viewModel.buildAuthResultParams(response = response)
            )
        )
        // The scroll event fires only for type 1, and only when opened from the personal homepage
        // or for someone other than the current user.
        if ((this.enterFrom == "personal_homepage" || !this.isSelf) &&
            this.type == 1
        ) {
            EventBus4.post(FeedScrollEvent(this.sourceTag ?: "", true))
        }
        if (pair.first == 1) {
            // The toast shows only if a top activity exists, and its message resource depends on
            // profile-viewer mode.
            val activity = ActivityProvider.getTopActivity()
            if (activity != null) {
                val toast = ToastBuilder(activity)
                toast.setMessage(
                    if (this.viewModel.isProfileViewerMode()) {
                        2131838234
                    } else {
                        2131860733
                    }
                )
                toast.show()
            }
        }
        CommentTracker.logVideoViewsEvent(
            "video_views_pop_up_auth_result",
            this.enterFrom,
            this.eventSource,
            this.eventScene,
            this.type.toString(),
            popupType = this.eventAction,
            result = if (pair.second.first) "1" else "0",
            extras = pair.second.second
        )
        this.viewModel.saveResult.postValue(pair)
        TraceLogger.end("VideoViewAuthorizationViewModel@daf9.saveOnVideoViewerSetting\$1\$disposable\$1")
    }
}
