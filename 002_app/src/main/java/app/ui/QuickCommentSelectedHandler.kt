/*
 * Runs when a holder position is selected, and only while zero comment mode is active. If the
 * selected position equals the bound item's currentPosition, it cancels pending delay work and
 * restores the view's visibility, alpha and wrap-content height. It then resets exposure and
 * selection flags for the item's aid and reads the ad trigger strategy. ALWAYS_ON shows the panel
 * at once, and AFTER_DELAY schedules a one-shot play task that runs DelayedPromoteTask.
 * FIRST_COMPLETION and DISABLED do nothing here.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.ss.android.ugc.aweme.feed.assem.quickcomment.VideoQuickCommentAssem
import com.ss.android.ugc.aweme.feed.model.AdQuickCommentTriggerStrategy
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.getAdQuickCommentTriggerDelayMs
import com.ss.android.ugc.aweme.feed.model.getAdQuickCommentTriggerStrategy
import kotlin.jvm.functions.Function2

class QuickCommentSelectedHandler :
    Function2<VideoQuickCommentAssem, ValueHolder<Int>?, Unit> {

    override fun invoke(assem: VideoQuickCommentAssem, value: ValueHolder<Int>?) {
        if (!assem.isZeroCommentActive()) return
        if (value == null) return
        // The payload must be a Number or the cast throws. For example, payload 3 with
        // currentPosition 3 goes on, while payload 4 does nothing.
        if ((value.payload as Number).toInt() == (assem.contentHolder?.item as VideoItemParams).currentPosition) {
            assem.delayTaskHolder.cancel()
            assem.updateState("holder_selected", true, false)
            // View changes are applied only after creation. The state updates below run either
            // way.
            if (assem.created) {
                (assem.view.parent as? View)?.let { ViewHelper.setVisibility(View.VISIBLE, it) }
                ViewHelper.setAlpha(assem.view, 1f)
                val view = assem.view
                val layoutParams = view.layoutParams as ViewGroup.LayoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                ViewHelper.setLayoutParams(view, layoutParams)
            }
            val aweme = (assem.contentHolder?.item as VideoItemParams).aweme ?: return
            val aid = aweme.aid ?: return
            // Exposure is cleared on every selection, so show paths that check isExposed can fire
            // again for this aid. isCommented is kept.
            assem.commentStateCache[aid] = assem.commentStateCache[aid].copy(isExposed = false)
            assem.selectedAid = aid
            assem.selectedFlag = true
            assem.unselectedFlag = false
            // The strategy is read fresh from the aweme on each selection and stored on the assem
            // before the branch uses it.
            assem.adStrategy =
                AdQuickCommentTriggerStrategy.from(getAdQuickCommentTriggerStrategy((assem.contentHolder?.item as VideoItemParams).aweme))
            assem.logDebug(
                "[onHolderSelected] aid=$aid strategy=${assem.adStrategy} revisitAfterUnselected=${assem.revisitAfterUnselected} pendingUpdated=${assem.pendingUpdated}"
            )
            when (assem.adStrategy) {
                AdQuickCommentTriggerStrategy.ALWAYS_ON -> assem.showAlwaysOn(aid)
                AdQuickCommentTriggerStrategy.AFTER_DELAY -> {
                    val delayMs = getAdQuickCommentTriggerDelayMs((assem.contentHolder?.item as VideoItemParams).aweme)
                    val durationMs = (assem.contentHolder?.item as VideoItemParams).aweme?.video?.duration?.toLong()
                    // Example: a delay of 3000 with a duration of 15000 is scheduled. A delay of
                    // 20000 with a duration of 15000, a delay of 0, or a missing duration is
                    // dropped. Capping the delay at Int.MAX_VALUE lets toInt below keep the value.
                    if (delayMs <= 0L || delayMs > Int.MAX_VALUE.toLong() || durationMs == null || durationMs <= 0L || durationMs < delayMs) {
                        assem.logDebug("[delay] drop aid=$aid delayMs=$delayMs durationMs=$durationMs")
                        return
                    }
                    val manager = assem.playTaskManager
                    if (manager == null) {
                        assem.logDebug("[delay] drop aid=$aid reason=task_manager_null")
                        return
                    }
                    assem.logDebug("[delay] schedule aid=$aid delayMs=$delayMs durationMs=$durationMs")
                    // The manager is reset before every new schedule for the selected aid.
                    manager.reset()
                    val builder = PlayTaskBuilder("PromoteQuickComment_$aid")
                    builder.setDuration(durationMs)
                    builder.delayMs = delayMs.toInt()
                    builder.repeatable = false
                    // The task runs once and is built with cancelable false. DelayedPromoteTask
                    // receives the assem, the aid and the delay.
                    builder.cancelable = false
                    builder.taskCallback = DelayedPromoteTask(assem, aid, delayMs)
                    val task = builder.build()
                    manager.schedule(task)
                }
                AdQuickCommentTriggerStrategy.FIRST_COMPLETION,
                AdQuickCommentTriggerStrategy.DISABLED -> Unit
            }
        }
    }
}
