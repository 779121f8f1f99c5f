/*
 * Runs one swipe-hint cycle inside a coroutine. It marks the animation start and waits, then, for
 * hintType 1 only, stores show counters and posts a tracking event. It then slides the hint view
 * out, holds, and slides it back. The scroller state moves from ANIMATING_IN to ANIMATING_OUT
 * along the way. Each delay is a suspension point, so cancelling there skips every step after it.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.ui.feed.photos.PhotoViewModelV2
import com.ss.android.ugc.aweme.ui.feed.photos.assem.PhotoSwipeHintAssem
import kotlinx.coroutines.delay

internal suspend fun showSwipeHintAnimation(
    assem: PhotoSwipeHintAssem,
    hintType: Int,
    offset: Int
) {
    TraceLogger.begin("PhotoSwipeHintAssem@e571.showSwipeHintAnimation\$1")

    assem.photoViewModel().onSwipeHintAnimationStart()
    // The three waits add up to about 2 seconds: 400, then 1200, then 400ms.
    delay(400)

    // Other hint types only animate, with no counters or events.
    if (hintType == 1) {
        val photoViewModel: PhotoViewModelV2 = assem.photoViewModel()

        val params = ParamsResolver.resolve(assem) as VideoItemParams
        val aweme = params.aweme
        val hintParams = ParamsResolver.resolve(assem) as VideoItemParams

        // Increment show count
        val keva = HintCounterStore.keva
        val userId = getAccountService().curUserId
        // The counter is kept per user and set to the previous showCount plus one, so a count of 2
        // becomes 3.
        keva.storeInt(
            "photo_mode_swipe_hint_show_count|$userId",
            HintCounterStore.showCount() + 1
        )

        // Track swipe hint shown
        val eventType = (photoViewModel.getItem() as VideoItemParams?)?.mEventType

        val reportParams = ParamBuilder()
        PhotoModeTracker.putAwemeInfo(reportParams, aweme)
        PhotoModeTracker.putAuthorInfo(reportParams, aweme)
        PhotoModeTracker.putPageInfo(reportParams, aweme)
        PhotoModeTracker.putMusicInfo(reportParams, aweme)
        reportParams.putString("enter_from", eventType)
        reportParams.putInt(hintType, "hint_type")
        PhotoModeTracker.post(ReportRunnable(reportParams, 44))

        // Store hint shown for current aweme
        val currentAweme = photoViewModel.currentAweme
        if (currentAweme != null) {
            val awemeId = currentAweme.aid
            // The per-post flag is keyed by aweme id and user, and is written only for a non-empty
            // id.
            if (awemeId != null && awemeId.isNotEmpty()) {
                val userId2 = getAccountService().curUserId
                keva.storeBoolean(
                    "photo_mode_post_has_shown_swipe_hint|$awemeId|$userId2",
                    true
                )
            }
        }
    }

    assem.scroller?.state = SwipeHintStatus.ANIMATING_IN
    val hintView = assem.hintView

    if (hintView != null) {
        // The slide distance is offset plus HINT_OFFSET, negated when the view is reversed.
        val translateX = offset + SwipeHintScroller.HINT_OFFSET
        if (hintView.isReversed()) {
            hintView.translate(-translateX, 0, 0)
        } else {
            hintView.translate(translateX, 0, 0)
        }
    }

    delay(1200)
    assem.scroller?.state = SwipeHintStatus.ANIMATING_OUT

    val hidingView = assem.hintView
    if (hidingView != null) {
        // Sliding back moves by offset alone, with the same sign rule as the slide-out.
        val hintOffset = if (hidingView.isReversed()) {
            -offset
        } else {
            offset
        }
        hidingView.translate(hintOffset, 0, 0)
    }

    // The last wait lets the slide-back finish before the trace is closed.
    delay(400)
    TraceLogger.end("PhotoSwipeHintAssem@e571.showSwipeHintAnimation\$1")
}
