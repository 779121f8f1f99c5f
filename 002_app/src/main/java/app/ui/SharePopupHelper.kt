/*
 * Logs that the transaction share popup was shown, with common share params and the entry's enter
 * method. It then shows an info alert that the back button and outside taps cannot close. The
 * alert's actions come from AwS400S0200000_35_I1, built with the EnterInfo and the given function.
 */
package app.ui

import com.bytedance.hybrid.spark.page.SparkActivity
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AwS400S0200000_35_I1
import online.lihon.tiktok.R

object SharePopupHelper {
    @JvmStatic
    fun showSharePopup(activity: SparkActivity, info: EnterInfo, function: Function0<*>) {
        val enterMethod = info.enterMethod

        val params = EventParams()
        ShareEventHelper.addCommonParams(params)
        params.put("enter_method", enterMethod)
        EventReporter.report("ttls_transaction_webview_share_popup_show", params.params, null)

        val alert = AlertBuilder(activity)
        AlertIcons.setIcon(alert, R.raw.icon_info_circle, R.attr.a2c, 4)
        alert.setTitle(2131837956)
        alert.setMessageRes(2131837955)
        alert.cancelable = false
        AlertActions.addActions(alert, AwS400S0200000_35_I1(info, function, 94))
        alert.cancelOnTouchOutside = false
        AlertDialogHolder(alert).show()
    }
}
