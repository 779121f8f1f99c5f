/*
 * Same exit handling as PhotoFullPageExitCallback, driven by ResultListener.onPageResult with an
 * ActivityResult2 instead of separate request and result codes. The swipe callback first receives
 * the shared view model's defaultResult. Result code 11010 finishes the SAF fragment or the
 * activity and resets the shared model. Any other code, including a null result, logs the exit and
 * an optional back-to-feed event, then resets or partly clears the shared state.
 */
package app.ui

import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.findSafFragment
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.model.PostModeDetailParams
import com.ss.android.ugc.aweme.model.PostModeEntranceMechanism
import com.ss.android.ugc.aweme.ui.common.PhotoSharedViewModel

class PhotoFullPageExitListener(
    val callback: ((SwipeDirection) -> Unit)?,
    val activity: HostActivity,
    val itemParams: VideoItemParams,
    val detailParams: PostModeDetailParams,
    viewModelLazy: SharedViewModelLazy,
    loggerItemParams: VideoItemParams
) : ResultListener {

    val viewModel: LazyValue<PhotoSharedViewModel> = viewModelLazy
    /**
     * Typed Any? yet always set from a VideoItemParams, which keeps the later cast valid.
     */
    val postModeLoggerParams: Any? = loggerItemParams

    override fun onPageResult(result: ActivityResult2?) {
        // A null result gives a null code, which is not 11010, so it takes the logging and cleanup
        // branch.
        val resultCode = result?.resultCode
        // Fires before any branching, so every exit, including 11010, reports defaultResult.
        callback?.invoke(PhotoFullPageNavigator.sharedViewModel(viewModel).defaultResult)
        
        if (resultCode == 11010) {
            val safService = pluggableSpi(IDetailFeedSafService::class.java)
            // Finishes only the fragment found by findSafFragment; a missing fragment means
            // nothing is finished.
            if (safService != null && safService.isSafEnabled()) {
                val safFragment = findSafFragment(activity)
                safFragment?.finish()
            } else {
                activity.finish()
            }
            PhotoFullPageNavigator.sharedViewModel(viewModel).reset()
        } else {
            // Missing defaultResult or mobValue logs exit_method as an empty string.
            if (LoggerConfig.isEnabled()) {
                val logParams = HashMap<String, String>()
                val pendingResult = PhotoFullPageNavigator.sharedViewModel(viewModel)?.defaultResult
                val mobValue = pendingResult?.mobValue ?: ""
                logParams.put("exit_method", mobValue)
                EventLogger.logEvent(2000L, "photomode_fullpage_exit", logParams, itemParams.mEventType)
            }

            // Non-explore event types send an empty mobValue to logBackToFeed.
            var mobValue = ""
            if (itemParams.mEventType == "homepage_explore") {
                mobValue = PageStateProvider.of(activity).aid
            }

            // No egress data means no back-to-feed log.
            val egressData = PhotoFullPageNavigator.sharedViewModel(viewModel).egressData
            if (egressData != null) {
                PostModeServiceProvider.INSTANCE.getPostModeLogger().logBackToFeed(egressData, itemParams.mEventType, (postModeLoggerParams as VideoItemParams).aweme, mobValue)
            }

            // Only explore-card entries from homepage_explore are fully reset; others fire
            // dismissed and clear four fields.
            if (detailParams.eventType == "homepage_explore" && detailParams.postModeEntranceMechanism == PostModeEntranceMechanism.EXPLORE_CARD) {
                PhotoFullPageNavigator.sharedViewModel(viewModel).reset()
            } else {
                val shared = PhotoFullPageNavigator.sharedViewModel(viewModel)
                shared.dismissedCallback?.invoke()
                shared.callback = null
                shared.activityRef = null
                shared.itemParams = null
                shared.detailParams = null
            }
        }
    }
}
