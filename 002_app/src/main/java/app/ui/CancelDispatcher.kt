/*
 * Handles a dialog cancel by casting the stored target to the type that the constructor's caseId
 * expects, then calling that target's report, callback or panel logic. The dialog argument itself
 * is never read. If the target is not the expected type, the cast throws at cancel time. Case 1
 * keeps state across calls through the fragment's cancelHandled flag.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.android.live.liveinteract.competition.game.panel.CatchBeansManagementPanelFragment
import com.bytedance.android.live.liveinteract.competition.takestage.connection.playing.TakeStagePlayingManageFragment
import com.bytedance.android.live.liveinteract.competition.takestage.connection.punish.TakeStagePunishManageFragment
import com.bytedance.android.livesdk.hangout.HangoutRandomMatchPanelFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightGuideDialogFragment
import com.ss.android.ugc.aweme.live.livehostimpl.livereply.highlight.ViewerHighLightIntroDialogFragment
import kotlin.jvm.functions.Function1

/**
 * Shared dialog cancel listener; [caseId] selects how the cancel is handled for [target].
 */
class CancelDispatcher(var target: Any?, val caseId: Int) : DialogInterface.OnCancelListener {
    /**
     * A caseId outside 0 to 12 falls through the when with no effect, because there is no else
     * branch.
     */
    override fun onCancel(dialog: DialogInterface) {
        when (caseId) {
            // Case 11 sends the same report as case 2, and both do the same with the guide
            // fragment.
            0 -> (target as ViewerHighLightIntroDialogFragment).reportIntroEvent("click", "blank")
            1 -> {
                val fragment = target as HangoutRandomMatchPanelFragment
                // Only the first cancel is handled
                if (!fragment.cancelHandled) {
                    // The flag is set before the panel state is read. Any later cancel on this
                    // fragment skips the block, even when this one matched neither signal.
                    fragment.cancelHandled = true
                    // A null panel gives a null result, which matches neither signal, so nothing
                    // closes or collapses.
                    val result = fragment.panel?.currentState
                    if (result == CloseSignal.INSTANCE) {
                        (target as HangoutRandomMatchPanelFragment).matchController?.handleClose()
                    } else if (result == CollapseSignal.INSTANCE) {
                        (target as HangoutRandomMatchPanelFragment).matchController?.handleCollapse()
                    }
                }
            }
            2 -> (target as ViewerHighLightGuideDialogFragment).reportGuideEvent("click", "blank")
            // The callback always receives 0 here, with no dismissal report.
            3 -> {
                (target as Function1<Int, Unit>).invoke(0)
            }
            4 -> {
                (target as Function1<Int, Unit>).invoke(0)
                // Cases 4 and 6 are identical: they invoke the callback with 0, then report a
                // dismissal with 0, two false flags and null.
                EventTracker31.INSTANCE.reportDismiss(0, false, false, null)
            }
            // The catch-beans panel is told to stay, with a 0L second argument.
            5 -> {
                (target as CatchBeansManagementPanelFragment).panelActionCallback.invoke(PanelAction.STAY, 0L)
            }
            6 -> {
                (target as Function1<Int, Unit>).invoke(0)
                EventTracker31.INSTANCE.reportDismiss(0, false, false, null)
            }
            7 -> {
                (target as TakeStagePlayingManageFragment).playingActionCallback.invoke(PanelAction.STAY, 0L)
            }
            // Cases 7 to 10 are the same call, sending STAY with 0L to the playing fragment's
            // callback.
            8 -> {
                (target as TakeStagePlayingManageFragment).playingActionCallback.invoke(PanelAction.STAY, 0L)
            }
            9 -> {
                (target as TakeStagePlayingManageFragment).playingActionCallback.invoke(PanelAction.STAY, 0L)
            }
            10 -> {
                (target as TakeStagePlayingManageFragment).playingActionCallback.invoke(PanelAction.STAY, 0L)
            }
            11 -> {
                (target as ViewerHighLightGuideDialogFragment).reportGuideEvent("click", "blank")
            }
            // The punish fragment uses its own callback but receives the same STAY and 0L pair.
            12 -> {
                (target as TakeStagePunishManageFragment).punishActionCallback.invoke(PanelAction.STAY, 0L)
            }
        }
    }
}
