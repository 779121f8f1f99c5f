/*
 * Rebuilds the share contact list so a given batch of contacts is pinned after the leading section
 * and added to the selection. It finds the first divider item and selects as many of the batch as
 * the view model's limits allow. It reports those contacts through resultRef, then transforms
 * every item through the view model's protocolManager with a ProtocolContext built from the new
 * state. The result goes out through viewModel.setState. When the batch holds an IMUser or
 * IMConversation, one pinned item is kept back in pendingItems.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.internalshare.impl.refactor.vm.ShareContactListViewModel
import kotlin.jvm.internal.Ref

/**
 * Puts the given contacts at the top of the contact list and selects them.
 */
class ContactListRefresher(
    private val contacts: List<IMContact>,
    val resultRef: Ref.ObjectRef<List<IMContact>>,
    private val viewModel: ShareContactListViewModel
) : Function1<ContactListState, Unit> {

    override fun invoke(state: ContactListState) {
        val items = state.items
        if (items != null) {
            val contactList = state.contactList
            if (contactList != null) {
                // Nothing happens unless the list holds a ShareDividerItem; with no divider,
                // invoke returns without touching state or resultRef.
                var dividerIndex = -1
                var index = 0
                while (index < items.size) {
                    if (items[index] is ShareDividerItem) {
                        dividerIndex = index
                        break
                    }
                    index++
                }
                if (dividerIndex >= 0) {
                    val selected = state.selectedContacts.toMutableSet()
                    val resultContacts = ArrayList<IMContact>()
                    for (contact in contacts) {
                        // Each candidate is checked against a state copy built from it and the
                        // running selection, so earlier acceptances in the same batch count toward
                        // the limit.
                        val newState = state.copy(selectedContacts = SetUtils2.withElement(contact, selected))
                        if (!viewModel.isSelectionDisabled(newState)) {
                            // A contact is taken while the selection is below maxSelectCount or
                            // when it is already selected; with a limit of 2, one prior selection
                            // and batch [A, B], only A is added.
                            if (selected.size < viewModel.maxSelectCount() || selected.contains(contact)) {
                                selected.add(contact)
                                resultContacts.add(contact)
                            }
                        }
                    }
                    // resultRef receives the accepted contacts before any early return below, so
                    // callers see them even if the list is not rebuilt.
                    resultRef.element = resultContacts

                    // New contacts first, then the previous ones that are not among them
                    val mergedContacts = buildList {
                        addAll(contacts)
                        for (contact in contactList) {
                            // contains checks the list built so far, so batch [A, B] with previous
                            // [B, C] yields [A, B, C].
                            if (!contains(contact)) {
                                add(contact)
                            }
                        }
                    }
                    
                    // Without a protocolManager, packageHolder or sharePackage the state is left
                    // as it is.
                    val pinnedList = viewModel.protocolManager ?: return
                    val topPinnedState = state.copy(
                        contactList = mergedContacts,
                        selectedContacts = selected
                    )
                    
                    // imUserIdx is the position in the batch of the first IMUser or
                    // IMConversation, or -1 when there is none.
                    var imUserIdx = -1
                    for (i in contacts.indices) {
                        val curr = contacts[i]
                        if (curr is IMUser || curr is IMConversation) {
                            imUserIdx = i
                            break
                        }
                    }
                    
                    val holder = viewModel.packageHolder ?: return
                    val sp = holder.sharePackage ?: return
                    val sourceId = holder.info?.sourceId ?: 0
                    val topPinnedContext = ProtocolContext(
                        topPinnedState,
                        viewModel,
                        sp,
                        sourceId
                    )
                    
                    // rankNum advances for every contact, even when no item is produced, so each
                    // rank equals the contact's position in the batch; contacts for which
                    // protocolFor, createItem or transform yields null are left out.
                    var rankNum = 0
                    val allPinnedItems = ArrayList<ShareListItem>()
                    for (contactForRank in contacts) {
                        val itemProtocol = pinnedList.protocolFor(contactForRank)
                        if (itemProtocol != null) {
                            val rankedItem = itemProtocol.createItem(rankNum, contactForRank)
                            if (rankedItem != null) {
                                val transformedRankedItem = pinnedList.transform(rankedItem, topPinnedContext, contactForRank)
                                if (transformedRankedItem != null) {
                                    allPinnedItems.add(transformedRankedItem)
                                }
                            }
                        }
                        rankNum++
                    }
                    
                    val mainContext = ProtocolContext(
                        topPinnedState,
                        viewModel,
                        sp,
                        sourceId
                    )
                    
                    val contactsSet = contacts
                    val sz = items.size
                    // Items after the divider are kept, transformed, unless their contact's uid
                    // matches a batch contact, so a pinned contact does not appear twice.
                    val transformedExtraItems = buildList {
                        for (i in (dividerIndex + 1) until sz) {
                            val displayItem = ListProtector.get(items, i)
                            val contact = displayItem.itemContact()
                            val haveItemContact = contact != null && contactsSet.any { it.uid == contact.uid }
                            if (!haveItemContact) {
                                add(pinnedList.transform(displayItem, mainContext, null))
                            }
                        }
                    }

                    // Items before the divider are transformed in order and stay at the top.
                    val transformedOtherItems = buildList {
                        for (i in 0 until dividerIndex) {
                            add(pinnedList.transform(ListProtector.get(items, i), mainContext, null))
                        }
                    }

                    // Order is leading items, pinned batch items, then the remaining tail; items
                    // [X, D, P, Q] with D the divider and batch [A] where Q holds A give [X', A',
                    // P'].
                    val combinedItems = transformedOtherItems + allPinnedItems + transformedExtraItems
                    
                    // With an IMUser or IMConversation in the batch, the shown list omits the
                    // pinned item at imUserIdx, while pendingItems keeps the full list and
                    // pendingInsertIndex is dividerIndex + imUserIdx, e.g. divider 2 and imUserIdx
                    // 1 give 3.
                    if (imUserIdx >= 0) {
                        val adjustedPinnedItems = ArrayList<ShareListItem>()
                        allPinnedItems.forEachIndexed { pinnedIdx, pinnedItem ->
                            if (pinnedIdx != imUserIdx) {
                                adjustedPinnedItems.add(pinnedItem)
                            }
                        }
                        val finalItems = transformedOtherItems + adjustedPinnedItems + transformedExtraItems
                        viewModel.setState {
                            copy(
                                items = finalItems,
                                contactList = mergedContacts,
                                selectedContacts = selected,
                                pendingItems = combinedItems,
                                pendingInsertIndex = dividerIndex + imUserIdx
                            )
                        }
                    } else {
                        viewModel.setState {
                            copy(
                                items = combinedItems,
                                contactList = mergedContacts,
                                selectedContacts = selected
                            )
                        }
                    }
                }
            }
        }
    }
}
