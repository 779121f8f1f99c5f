/*
 * Handles universal popup callbacks by forwarding one action to the login sheet host. The dismiss,
 * show, cancel, result and event callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.pns.universalpopup.core.model.UniversalPopupAction

public class UniversalPopupActionListener(public val host: LoginSheetHost) :
    UniversalPopupCallback {

    public override fun showAction(
        universalPopupAction: UniversalPopupAction,
        popupContext: PopupContext2?,
    ) {
        // Only an action whose id is "1" reaches the host. Putting the literal first means a null
        // id simply fails the check without throwing.
        if ("1" == universalPopupAction.actionId) {
            host.onPrimaryAction()
        }
    }

    public override fun onDismiss(popupContext: PopupContext2?) {}

    public override fun onShowResult(result: Boolean?, reason: String?) {}

    public override fun onCancel() {}

    public override fun onEvent(event: String?, popupContext: PopupContext2?) {}

    public override fun onShow(popupContext: PopupContext2?) {}
}
