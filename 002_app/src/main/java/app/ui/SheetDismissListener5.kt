/*
 * Logs and completes the dismissal of a sheet in the failed third-party login flow.
 */
package app.ui

import android.content.DialogInterface
import com.bytedance.tux.sheet.sheet.TuxSheet

class SheetDismissListener5(
    val presenter: Failed3PLoginPresenter,
    val isPrimaryFlow: Boolean,
    val isSecondaryFlow: Boolean,
    val onDismissCallback: () -> Unit
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dismissedOn: DialogInterface) {
        val pageId = TuxSheet._pnsPageId
        // Three dismiss reasons log a DISMISS popup action with the presenter's state, counting
        // this showing as showCount + 1. The last flag is 1 only when neither flow flag is set.
        // Two other reasons and BaseSheetFragment2 log nothing, and any other reason throws before
        // onDismissCallback runs.
        when (SheetDismissUtils.getDismissReason(dismissedOn)) {
            ChatPanelMarker,
            FeedbackBack,
            NavigationTarget -> {
                val request = presenter.request
                Failed3PEventReporter.logPopupAction(
                    request.enterFrom,
                    request.enterMethod,
                    request.panelType,
                    presenter.loginTicket,
                    presenter.accountStatus,
                    presenter.viewModel.freqResult.showCount + 1,
                    ReportAction.DISMISS,
                    presenter.sourceFrom,
                    if (!isPrimaryFlow && !isSecondaryFlow) 1 else 0
                )
            }
            SheetSwipeMarker,
            SheetTapMarker,
            is BaseSheetFragment2 -> Unit
            else -> throw UnknownStateException()
        }
        onDismissCallback.invoke()
    }
}
