package Y

import X.ActivityHolder
import X.ActivityTracker
import X.BottomMarginConfig
import X.CapturedRef
import X.CashierHost
import X.ContextUtils
import X.CoroutineLauncher
import X.DialogParams
import X.DimenUtils
import X.DpConverter
import X.FriendsPublishCoroutine
import X.HostActivity
import X.PayCallbackHolder
import X.TextPublishState
import X.ToastBuilder

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.view.Window

import androidx.lifecycle.LifecycleOwner

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.pipo.ttpay.cashier.TTPayCashierSheetFragment
import com.ss.android.ugc.aweme.IDetailFeedSafService
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.friendstab.ui.input.FriendsTextPublishKeyboardFragment
import com.ss.android.ugc.aweme.friendstab.ui.input.viewmodel.FriendsTextPublishViewModel

import java.lang.ref.Reference

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS205S0000000_32_I1

import online.lihon.tiktok.R

/**
 * Dismiss listener shared by cashier and text publish dialogs; [kind] selects the action run on [target].
 */
open class ADListenerS441S0100000_32_I1(
    @JvmField var target: Any?,
    @JvmField val kind: Int,
) : DialogInterface.OnDismissListener {

    final override fun onDismiss(dialogInterface: DialogInterface?) {
        when (kind) {
            0 -> showPendingCashierMessage(this, dialogInterface)
            1 -> detachCashierObservers(this, dialogInterface)
            2 -> invokePayDismissCallback(this, dialogInterface)
            3 -> invokeCallback(this, dialogInterface)
            4 -> remindUnsentText(this, dialogInterface)
        }
    }

    companion object {

        @JvmStatic
        fun showPendingCashierMessage(listener: ADListenerS441S0100000_32_I1, dialogInterface: DialogInterface?) {
            (listener.target as TTPayCashierSheetFragment).onSheetDismissed()
            val tTPayCashierSheetFragment = listener.target as TTPayCashierSheetFragment
            val str: String? = tTPayCashierSheetFragment.pendingMessage
            val reference: Reference<*>? = tTPayCashierSheetFragment.activityRef
            val activity: Activity? = (reference?.get() as HostActivity?) ?: tTPayCashierSheetFragment.activity
            tTPayCashierSheetFragment.pendingMessage = null
            tTPayCashierSheetFragment.activityRef = null
            if (str == null || activity == null) {
                return
            }
            HandlerHook.viewPost(activity.window.decorView, ARunnableS3S1100000_12_I1(activity, str, 2))
        }

        @JvmStatic
        fun detachCashierObservers(listener: ADListenerS441S0100000_32_I1, dialogInterface: DialogInterface?) {
            (listener.target as CashierHost).dismissListener.onDismiss(dialogInterface)
            val service = pluggableSpi(IDetailFeedSafService::class.java) as IDetailFeedSafService?
            val owner: LifecycleOwner?
            if (service != null) {
                val activityHolder: ActivityHolder? = ActivityTracker.current()
                if (service.findPanel(activityHolder?.currentFragment()) != null) {
                    val currentHolder: ActivityHolder = ActivityTracker.current() ?: return
                    owner = currentHolder.currentFragment()
                } else {
                    owner = ContextUtils.findLifecycleOwner((listener.target as CashierHost).context)
                }
            } else {
                owner = ContextUtils.findLifecycleOwner((listener.target as CashierHost).context)
            }
            if (owner != null) {
                (listener.target as CashierHost).cashierViewModel().payResult.removeObservers(owner)
            }
        }

        @JvmStatic
        fun invokePayDismissCallback(listener: ADListenerS441S0100000_32_I1, dialogInterface: DialogInterface?) {
            val function0: Function0<*>? = (listener.target as PayCallbackHolder).onDismiss
            if (function0 != null) {
                function0.invoke()
            }
        }

        @JvmStatic
        fun invokeCallback(listener: ADListenerS441S0100000_32_I1, dialogInterface: DialogInterface?) {
            val function0 = listener.target as Function0<*>?
            if (function0 != null) {
                function0.invoke()
            }
        }

        // Shows a hint above the navigation area when unsent text is left, then saves the text.
        @JvmStatic
        fun remindUnsentText(listener: ADListenerS441S0100000_32_I1, dialogInterface: DialogInterface?) {
            val friendsTextPublishKeyboardFragment = (listener.target as CapturedRef<*>).element as FriendsTextPublishKeyboardFragment
            val configureToast = AFwS205S0000000_32_I1.`get$arr$`(554)
            if (!friendsTextPublishKeyboardFragment.isPublished && FriendsTextPublishViewModel.isNotBlankText((friendsTextPublishKeyboardFragment.textPublishViewModel().currentState() as TextPublishState).inputText)) {
                val toastBuilder = ToastBuilder(friendsTextPublishKeyboardFragment)
                toastBuilder.params.type = 0
                toastBuilder.setText(2131851800)
                val activity: Activity? = friendsTextPublishKeyboardFragment.activity
                val window: Window? = activity?.window
                val decorView: View? = window?.decorView
                val navigationOffset: Int
                if (decorView != null) {
                    val rect = Rect()
                    decorView.getGlobalVisibleRect(rect)
                    val bottom = rect.bottom
                    val content: View? = decorView.findViewById(android.R.id.content)
                    if (content != null) {
                        content.getGlobalVisibleRect(rect)
                    }
                    navigationOffset = bottom - rect.bottom
                } else {
                    navigationOffset = 0
                }
                toastBuilder.setBottomMargin(Math.max(navigationOffset, 0) + DimenUtils.toInt(DpConverter.dpToPx(BottomMarginConfig.barHeightDp)) + DimenUtils.toInt(DpConverter.dpToPx(8)) - FriendsTextPublishKeyboardFragment.smallMarginPx)
                toastBuilder.setDuration(3000L)
                toastBuilder.setCancelable(true)
                val params: DialogParams = toastBuilder.params
                params.position = 3
                params.buttonConfig = null
                toastBuilder.setStyle(R.style.y1)
                configureToast.invoke(toastBuilder)
                toastBuilder.show()
            }
            if (!friendsTextPublishKeyboardFragment.isPublished) {
                val textPublishViewModel = friendsTextPublishKeyboardFragment.textPublishViewModel()
                CoroutineLauncher.launch(textPublishViewModel.launchScope, null, null, FriendsPublishCoroutine(textPublishViewModel, null), 3)
            }
        }
    }

}
