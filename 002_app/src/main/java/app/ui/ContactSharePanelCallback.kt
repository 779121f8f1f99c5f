/*
 * Receives the outcome of sharing to a single contact started by ContactShareClickHandler. Only
 * success does real work: it dispatches ContactShareAction(2, contact) to the owner's presenter
 * store, shows a sent toast on the presenter's host fragment and reports the share. The other
 * lifecycle callbacks are empty, and canShare always allows sharing.
 */
package app.ui

import android.app.Dialog
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.IShareMessageToastHelper
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.sharer.model.SharePackage
import java.util.Collections
import java.util.HashMap
import online.lihon.tiktok.R

/**
 * 分享面板回调，处理分享到联系人的结果
 */
class ContactSharePanelCallback(
    private val owner: ContactShareClickHandler,
    private val contact: IMContact
) : BaseShareChosenUserCallback {

    override fun onExtraParamsCreated(map: HashMap<String, String>) {}

    override fun onDialogShown(dialog: Dialog, sharePackage: SharePackage) {}

    override fun onMobParamsCreated(map: HashMap<String, String>) {}

    override fun onLogParamsCreated(map: HashMap<String, String>) {}

    override fun onShareStarted(sharePackage: SharePackage) {}

    override fun onShareCanceled(sharePackage: SharePackage) {}

    override fun onDialogDismissed(dialog: Dialog, sharePackage: SharePackage) {}

    override fun onVisibilityChanged(visible: Boolean) {}

    override fun onContactsChosen(contacts: List<*>, callback: ChosenResultCallback) {
        // The chosen-contacts step is answered at once with null.
        callback.invoke(null)
    }

    override fun onShareSuccess(sharePackage: SharePackage) {
        owner.presenter.store.dispatch(ContactShareAction(2, contact))
        val toastContext: Fragment = owner.presenter.host
        // The toast text is formatted from the contact's nickname, with an empty string when it is
        // null.
        val message = pluggableSpi(IShareMessageToastHelper::class.java)?.formatSentMessage(
            contact.nickName ?: ""
        )
        ToastBuilder(toastContext).setText(message).setIcon(R.raw.icon_tick_circle_fill).setIconTint(R.attr.a2a).show()
        ShareReportHelper.reportShare(
            sharePackage,
            "",
            Collections.singletonList(contact),
            System.currentTimeMillis(),
            AccountService2.eventTrackingService(),
            -1
        )
    }

    override fun canShare(sharePackage: SharePackage): Boolean = true

    /**
     * A failed share dispatches no follow-up action and shows no toast.
     */
    override fun onShareFailed(sharePackage: SharePackage, message: String) {}

    override fun onSendClicked(sharePackage: SharePackage) {}

    override fun onPanelClosed(sharePackage: SharePackage) {}

    override fun onRelease() {}
}
