/*
 * Dispatches a sheet dismissal by tag to one of five handlers, each casting obj and obj2 to its
 * own inputs. Tag 0 reports a background click when the disclaimer panel is blank, then releases
 * the shared panel reference and the loading state. Tag 1 marks the sheet hidden and runs an
 * optional callback. Tag 2 passes the sheet and a result to an optional callback. Tag 3 notifies a
 * chat-container or smart-search callback and forwards the dismiss action. Tag 4 reports on and
 * resets the shared DislikeState, runs a callback, and may show a toast. Other tags do nothing.
 */
package Y

import X.BlankSignal
import X.BusinessResultAssem
import X.DisclaimerHolder
import X.DislikeInfo
import X.DislikeState
import X.FeedbackSheetHost
import X.FragmentFinder
import X.FragmentNavigator
import X.LoadingState5
import X.OnboardingInfo
import X.SheetListener
import X.TakoReporter
import X.ToastBuilder
import X.TuxSheetCallback
import android.content.DialogInterface
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.tux.sheet.intro.TuxPanel
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.ss.android.ugc.aweme.tako.botpage.cards.base.TakoAnswerBaseAssem
import com.ss.android.ugc.aweme.tako.model.SmartSearchItem
import com.ss.android.ugc.aweme.tako.model.TakoEnterParams
import com.ss.android.ugc.aweme.tako.otherpage.sheet.TakoSheetFragment
import com.ss.android.ugc.aweme.tako.router.model.TakoChatContainerData
import java.lang.ref.Reference

open class ADListenerS311S0200000_33_I1(
    @JvmField var obj: Any?,
    @JvmField var obj2: Any?,
    @JvmField val tag: Int
) : DialogInterface.OnDismissListener {
    private fun onDismissDisclaimer(dialogInterface: DialogInterface) {
        val takoEnterParams = obj2 as TakoEnterParams
        val onboardingInfo = obj as OnboardingInfo?
        val reference: Reference<*>? = DisclaimerHolder.panelRef
        // A missing or cleared reference leaves panelState null, so no report is made, but the
        // cleanup below still runs.
        val panel = reference?.get() as TuxPanel?
        val panelState = panel?.state
        if (panelState == BlankSignal.BLANK) {
            val takoReporter = TakoReporter.INSTANCE
            val str = takoEnterParams.enterFrom
            val str2 = takoEnterParams.enterMethod
            val str3 = takoEnterParams.processId
            // An empty link is sent when onboardingInfo is null or has no link.
            val str4 = onboardingInfo?.mLiftECommerceLink ?: ""
            TakoReporter.track(takoReporter, str, str2, str3, "language_style_available", "click_background", null, null, null, null, null, null, null, null, null, str4, takoEnterParams.takoChatId, 81888)
        }
        // The reference is cleared whether or not a report was made, so a later disclaimer does
        // not see this panel.
        DisclaimerHolder.panelRef = null
        LoadingState5.release()
    }

    private fun onDismissSheet(dialogInterface: DialogInterface) {
        (obj2 as TakoAnswerBaseAssem).getFragmentVM().setSheetShowing(false)
        // The sheet is marked hidden before the callback runs. A null obj skips only the callback.
        val function0 = obj as Function0<*>?
        if (function0 != null) {
            function0.invoke()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onDismissResult(dialogInterface: DialogInterface) {
        val sheet: TuxSheet? = (obj2 as SheetListener).getSheet()
        // Without a sheet, no result is taken and the callback is not run.
        if (sheet != null) {
            val function2 = obj as Function2<TuxSheet, Any?, Any?>?
            // A failure while reading the result is passed on as null.
            val oObj = runCatching { (obj2 as? BusinessResultAssem)?.takeResultToSend() }.getOrNull()
            if (function2 != null) {
                function2.invoke(sheet, oObj)
            }
        }
    }

    private fun onDismissChatContainer(dialogInterface: DialogInterface) {
        val takoEnterParams = obj2 as TakoEnterParams
        val takoChatContainerData: TakoChatContainerData? = takoEnterParams.chatContainerData
        val tuxSheetCallback: TuxSheetCallback? = takoChatContainerData?.sheetCallback
        // The container's sheet callback takes precedence. The smart-search callback receives
        // false only when there is no container callback.
        if (tuxSheetCallback != null) {
            tuxSheetCallback.onDismiss()
        } else {
            val smartSearchItem: SmartSearchItem? = takoEnterParams.smartSearchInfo
            if (smartSearchItem != null) {
                val function1: Function1<Boolean, Unit>? = smartSearchItem.onSheetCallback
                if (function1 != null) {
                    function1.invoke(false)
                }
            }
        }
        val NO_ID_TEXTUAL = TuxSheet._pnsPageId
        // The dismiss action is forwarded after the callbacks above, even when it is null.
        val dialogAction = FragmentNavigator.getDismissAction(dialogInterface)
        (obj as TakoSheetFragment).onDialogAction.invoke(dialogAction)
    }

    private fun onDismissDislike(dialogInterface: DialogInterface) {
        val dislikeInfo: DislikeInfo? = DislikeState.dislikeInfo
        if (dislikeInfo != null) {
            // The back-click event is sent only when the dismissal was not already handled.
            if (!DislikeState.handled) {
                TakoReporter.track(TakoReporter.INSTANCE, dislikeInfo.enterFrom, dislikeInfo.enterMethod, dislikeInfo.processId, "dislike", "click_back", null, null, null, null, null, null, dislikeInfo.itemId, null, null, dislikeInfo.reportId, dislikeInfo.takoChatId, 79840)
            }
            val j = DislikeState.showTime
            // The duration is the time elapsed since showTime. For example, a showTime of 1000 and
            // a current time of 4500 report 3500 ms. A showTime of 0 skips the duration report.
            if (j > 0L) {
                TakoReporter.trackDuration(TakoReporter.INSTANCE, dislikeInfo.enterFrom, dislikeInfo.enterMethod, dislikeInfo.processId, dislikeInfo.itemId, System.currentTimeMillis() - j, "dislike", null, null, null, dislikeInfo.reportId, dislikeInfo.takoChatId)
            }
            // All three fields are reset, so the next dislike sheet starts with no info, no
            // handled flag and no start time.
            DislikeState.showTime = 0L
            DislikeState.dislikeInfo = null
            DislikeState.handled = false
        }
        (obj2 as Function0<*>).invoke()
        val NO_ID_TEXTUAL = TuxSheet._pnsPageId
        // The toast is skipped when the sheet closed with a FeedbackSheetHost action, or when no
        // fragment is found for the view in obj.
        if (FragmentNavigator.getDismissAction(dialogInterface) !is FeedbackSheetHost) {
            val fragment: Fragment? = FragmentFinder.findFragment(obj as View?)
            if (fragment != null) {
                val toastBuilder = ToastBuilder(fragment)
                toastBuilder.setMessage(2131822542)
                toastBuilder.show()
            }
        }
    }

    // The tag selects which of the merged dismiss listeners this instance stands for.
    final override fun onDismiss(dialogInterface: DialogInterface) {
        when (tag) {
            0 -> onDismissDisclaimer(dialogInterface)
            1 -> onDismissSheet(dialogInterface)
            2 -> onDismissResult(dialogInterface)
            3 -> onDismissChatContainer(dialogInterface)
            4 -> onDismissDislike(dialogInterface)
        }
    }
}
