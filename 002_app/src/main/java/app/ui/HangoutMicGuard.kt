package app.ui

import Y.DialogClickListener2
import android.content.Context
import com.bytedance.android.live.liveinteract.api.IInteractService
import kotlin.jvm.internal.AFwS152S0000000_28_I1

object HangoutMicGuard {
    @JvmField
    @Volatile
    var guardBypassed: Boolean = false

    @JvmStatic
    fun runGuarded(context: Context?, action: () -> Unit) {
        if (context != null && isOnMic()) {
            showConfirmDialog(context, action, AFwS152S0000000_28_I1.`get$arr$`(302))
        } else {
            action()
        }
    }

    @JvmStatic
    fun isOnMic(): Boolean {
        return try {
            val svc = ServiceLocator7.getService(IInteractService::class.java)
            svc != null && svc.isLinkQueued()
        } catch (e: Throwable) {
            Logger13.loge("HangoutMicLinkGuard", "isOnMic error", e)
            false
        }
    }

    @JvmStatic
    fun showConfirmDialog(context: Context, onProceed: Function0<*>, onCancel: Function0<*>) {
        val builder: AlertDialogBuilder = AlertDialogBuilder(context)
        builder.cancelable = false
        builder.canceledOnTouchOutside = false
        builder.setTitle(2131844758)
        builder.setMessage(2131844757)
        builder.setPositiveButton(2131857159, DialogClickListener2(onProceed, 29))
        builder.setNegativeButton(2131853320, DialogClickListener2(onCancel, 30))
        ViewUtils.showDialog(builder.create())
    }
}
