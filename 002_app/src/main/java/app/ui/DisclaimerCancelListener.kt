/*
 * Logs how the disclaimer sheet was cancelled: it first runs the optional callback, then maps the
 * sheet's dismiss reason to a click name and reports it through
 * PoiDisclaimerHelper.trackClickPanel along with the entry fields.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet

class DisclaimerCancelListener(private val enterFrom: String, private val onCancelCallback: (() -> Unit)?, private val enterMethod: String, private val extraJson: String?) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface?) {
        onCancelCallback?.invoke()
        val enterFrom = this.enterFrom
        val enterMethod =
            this.enterMethod
        val extraJson =
            this.extraJson
        val groupName = TuxSheet._pnsPageId
        val reason = SheetDialogUtils.getDismissReason(dialog)
        var clickName: String? = null
        if (reason != null) {
            // Three known reasons map to fixed names. Any other reason, or a null one, leaves the
            // click name null, and it is passed on as null.
            clickName = if (reason == NavigationTarget) "blank"
            else if (reason == FeedbackBack) "slide_to_exit"
            else if (reason == ChatPanelMarker) "cancel"
            else null
        }
        PoiDisclaimerHelper.trackClickPanel(
            enterFrom,
            enterMethod,
            extraJson,
            clickName
        )
    }
}
