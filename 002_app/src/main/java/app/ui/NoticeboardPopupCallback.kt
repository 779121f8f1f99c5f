/*
 * Receives the result of the template download that saveBoard starts. When ready, it opens a
 * NoticeBoardDialog for the given input state. Errors are ignored.
 */
package app.ui

import com.ss.android.ugc.aweme.PopupMonitorServiceImpl

class NoticeboardPopupCallback(val presenter: NoticeboardDialogPresenter) :
    NoticeboardPopupListener {

    override fun onError(err: Throwable) {}

    override fun onReady(inputState: NoticeBoardInputState) {
        val context = presenter.host.context ?: return
        val channel = presenter.host.dataChannel ?: return
        // The trailing lambda rebuilds the quick-select list and sends it through the presenter.
        val dialog = NoticeBoardDialog(context, channel, inputState) {
            presenter.notifyTemplatesChanged(NoticeboardDialogPresenter.loadTemplates(), false, false)
        }
        dialog.show()
        // The dialog is shown first, then lock-screen display and monitoring are applied.
        DialogUtils.enableShowWhenLockedIfNeed(dialog)
        PopupMonitorServiceImpl.monitorPopup(dialog)
        DialogMonitor.observeDismiss(dialog)
    }
}
