/*
 * Relays share-panel events through the owner page's action handler. The handler is read from the
 * owner on each call, so a later change on the owner takes effect. Clearing resets invite stats. A
 * search-result click logs rank, panel position and search flag, then lets the owner append
 * contact-specific fields before the event is sent.
 */
package app.ui

import android.app.Dialog
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.sharer.model.SharePackage

class SharePanelCallbackDelegate(private val owner: SharePanelPage) : SharePanelEvents {
    override fun onIdle() = Unit

    override fun onSelected(sharePackage: SharePackage) {
        owner.actionHandler?.onSelected(sharePackage)
    }

    override fun onComplete(sharePackage: SharePackage) {
        // The handler is prepared first, then told of completion.
        owner.actionHandler?.onPrepare(sharePackage)
        owner.actionHandler?.onComplete(sharePackage)
    }


    override fun onCancel(sharePackage: SharePackage) {
        owner.actionHandler?.onCancel(sharePackage)
    }

    override fun onClear() {
        InviteStatsHolder.reset()
    }

    override fun onReport(params: HashMap<String, String>) {
        owner.actionHandler?.onReport(params)
    }

    override fun onContactClick(contact: IMContact, index: Int, search: Boolean) {
        // The result is null when the owner has no contact page, or -1 when the uid is absent. For
        // example, a match at the third entry gives 2. putObject is used because the value may be
        // null.
        val position = owner.contactPage?.getContacts()?.indexOfFirst { it.uid == contact.uid }
        val builder = ParamBuilder()
        builder.putInt(index, "rank_index")
        builder.putObject(position, "panel_index")
        builder.putObject(search, "has_search_word")
        // The owner adds its contact fields after the shared ones and before logging.
        owner.appendContactParams(builder, contact)
        EventLogger2.logEvent(
            "internal_share_search_result_click", builder.values
        )
    }

    override fun onShown(sharePackage: SharePackage) {
        owner.actionHandler?.onShown(sharePackage)
    }

    override fun onDialog(dialog: Dialog, sharePackage: SharePackage) {
        owner.actionHandler?.onDialog(dialog, sharePackage)
    }


    override fun onShowDialog(dialog: Dialog, sharePackage: SharePackage) {
        owner.actionHandler?.onShowDialog(dialog, sharePackage)
    }
}
