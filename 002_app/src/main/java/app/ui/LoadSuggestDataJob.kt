/*
 * Loads suggested contacts into the view model, reusing the pending queue when a forced load finds
 * the last suggest job finished and fetching anew otherwise, then fills an empty suggestion list
 * and re-renders unless a search keyword is set.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sharepanel.impl.editshare.vm.ContactSelectVM

suspend fun loadSuggestData(vm: ContactSelectVM, forceRefresh: Boolean) {
    vm.loadingStatus.notifyChanged()
    if (forceRefresh) {
        // A null job counts as not completed, so it falls through to a fresh fetch.
        if (SuggestContactManager.suggestJob?.isCompleted == true) {
            val suggestedContacts = SuggestContactManager.pendingContacts.toList()
            SuggestContactManager.notifyListeners(suggestedContacts)
            SuggestContactManager.suggestedContacts.clear()
            SuggestContactManager.suggestedContacts.addAll(suggestedContacts)
        } else {
            SuggestContactManager.refresh()
        }
    } else {
        SuggestContactManager.refresh()
    }
    if (vm.suggestedList.isEmpty()) {
        vm.suggestedList.addAll(SuggestContactManager.suggestedContacts.toMutableList())
    }
    if (vm.keyword.isEmpty()) {
        vm.refreshList(false)
    }
    vm.loadingStatus.notifyChanged()
}
