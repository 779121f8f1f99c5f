/*
 * Relays share-channel contact events to the host's IM view model, and keeps a group panel's empty
 * hint and the invite stats in step with each toggle. Selections and removals go straight to the
 * view model. When there is no view model, those calls do nothing. Toggles then count as not
 * intercepted. Interception checks, contact-list changes and load errors are accepted and ignored.
 */
package app.ui

import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.share.core.ui.SkeletonSharePanelFragment

/**
 * Forwards contact selection events to the IM head view model and updates the panel hint.
 */
class ImHeadSelectionListener(private val host: ImHeadHost) : IShareChannelListener {
    override fun onInterceptSelect(contact: IMContact, selected: Boolean, fragment: Fragment): Boolean {
        return false
    }

    override fun onContactsChanged(
        unSelected: List<IMContact>,
        contacts: List<IMContact>,
    ) {
    }

    override fun onContactToggled(contact: IMContact, isSelected: Boolean): Boolean {
        // A missing view model yields false. The result is held and returned only after the hint
        // and stats updates below have run.
        val intercepted = host.imViewModel?.onContactToggled(contact, isSelected) ?: false
        if (host.panelItem.itemType == "group") {
            val count = host.imViewModel?.contactPool?.getContacts()?.size ?: 0
            val fragment = host.hostFragment
            // Only "group" items adjust the hint. A non-empty pool shows the resource text, while
            // an empty or missing pool clears it with null, and only on a
            // SkeletonSharePanelFragment host.
            if (count > 0) {
                if (fragment is SkeletonSharePanelFragment) {
                    fragment.showEmptyHint(AppContextProvider.getContext().getString(2131836696))
                }
            } else if (fragment is SkeletonSharePanelFragment) {
                fragment.showEmptyHint(null)
            }
        }
        // Runs for every item type: selecting marks invite stats shown, deselecting marks them
        // hidden.
        if (isSelected) {
            InviteStatsHolder.markShown()
        } else {
            InviteStatsHolder.markHidden()
        }
        return intercepted
    }


    override fun onLoadError(throwable: Throwable?, fromCache: List<*>?) {
    }

    override fun onContactsSelected(contacts: List<IMContact>) {
        host.imViewModel?.onContactsSelected(contacts)
    }

    override fun onContactRemoved(contact: IMContact) {
        host.imViewModel?.onContactRemoved(contact)
    }


}
