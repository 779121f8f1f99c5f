/*
 * Toggles one contact in the selection and re-transforms the affected list items through the view
 * model's protocolManager, then writes both back with setState. Whether selection is disabled is
 * checked before and after the toggle. If that result flips, every item is re-transformed.
 * Otherwise only items that are not HeadCellItem, plus the toggled contact's cell, are
 * re-transformed.
 */
package app.ui

import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel

/**
 * Refreshes contact list when a contact is selected/deselected.
 */
class ContactSelectionUpdater2(
    private val viewModel: ShareContactListViewModel,
    private val isSelected: Boolean,
    private val contact: IMContact
) : Function1<ContactListState, Unit> {

    override fun invoke(state: ContactListState) {
        val oldDisabled = viewModel.isSelectionDisabled(state)
        // The selection is copied before it is changed, so the incoming state's set is left
        // untouched.
        val selected = state.selectedContacts.toMutableSet()
        if (isSelected) {
            selected.add(contact)
        } else {
            selected.remove(contact)
        }
        val newState = state.copy(selectedContacts = selected)
        val newDisabled = viewModel.isSelectionDisabled(newState)
        val disabledChanged = oldDisabled != newDisabled
        
        // items stays null when the state has no items, and setState then writes null together
        // with the new selection.
        var items: ArrayList<ShareListItem>? = null
        val currentItems = newState.items
        if (currentItems != null) {
            val list = ArrayList<ShareListItem>(currentItems.size)
            items = list
            for (item in currentItems) {
                var newItem = item
                if (item !is HeadCellItem || disabledChanged || item.contact == contact) {
                    val manager = viewModel.protocolManager
                    val holder = viewModel.packageHolder
                    val sp = holder?.sharePackage
                    // Without a protocolManager or sharePackage the item is kept unchanged;
                    // sourceId falls back to 0.
                    if (manager != null && sp != null) {
                        newItem = manager.transform(
                            item,
                            ProtocolContext(newState, viewModel, sp, holder.info?.sourceId ?: 0),
                            null
                        )
                    }
                }
                list.add(newItem)
            }
            val selectedContact: BaseContact = contact
            for (item in list) {
                val contactRank = item.itemContact()
                if (contactRank?.uid == selectedContact.uid) {
                    break
                }
            }
        }
        viewModel.setState {
            copy(items = items, selectedContacts = selected)
        }
    }
}
