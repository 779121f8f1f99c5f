/*
 * Sets up the who-can-join option list and seeds IMWhoCanJoinVM with its items. The recycler
 * registers IMWhoCanJoinCell, and the activity finishes on every shouldFinish update, whatever its
 * value. One WhoCanJoinItem is made for each suggested GroupAccessCriteriaCollection and is marked
 * selected when its collectionId matches the initially selected one. The items and the selection
 * go into the view model state, and the selected collection is recorded in
 * WhoCanJoinPanelFragment.initialSelectedMap under the session key.
 */
package com.ss.android.ugc.aweme.publicgroup.assem

import X.AssemViewModels
import X.DefaultViewModelFactory
import X.PowerListView
import X.SubscriptionConfigs
import X.ViewModelBuilders
import X.WhoCanJoinItem
import X.WhoCanJoinPanelState
import X.subscribeState

import android.view.View

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.publicgroup.data.GroupAccessCriteriaCollection
import com.ss.android.ugc.aweme.publicgroup.fragment.WhoCanJoinPanelFragment
import com.ss.android.ugc.aweme.publicgroup.view.IMWhoCanJoinCell
import com.ss.android.ugc.aweme.publicgroup.vm.IMWhoCanJoinVM

import online.lihon.tiktok.R

class WhoCanJoinPanelAssem : UIContentAssem() {
    private val vm: IMWhoCanJoinVM by IMWhoCanJoinVM::class.let { vmClass ->
        AssemViewModels.create(
            this,
            AssemViewModels.ownerOf(this, vmClass),
            DefaultViewModelFactory,
            ViewModelBuilders.DEFAULT,
            { vmClass.java.name },
            { it },
            null,
            true,
        )
    }
    /**
     * Looked up as nullable, so a layout without the recycler skips the setup block instead of
     * failing.
     */
    private val recyclerView by lazy { LJJIZ().findViewById<PowerListView?>(R.id.recycler) }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        recyclerView?.apply {
            // A null animator turns off RecyclerView item animations when items change.
            itemAnimator = null
            setLifecycleOwner(this@WhoCanJoinPanelAssem)
            registerCell(IMWhoCanJoinCell::class.java)
        }

        subscribeState(vm, WhoCanJoinPanelState::shouldFinish, SubscriptionConfigs.standard()) {
            activity?.finish()
        }

        val whoCanJoinVM = vm
        val items = ArrayList<WhoCanJoinItem>()
        var selectedItem: WhoCanJoinItem? = null
        val collections: List<GroupAccessCriteriaCollection>? =
            whoCanJoinVM.whoCanJoinData.value.criteria.suggestion
        // A null suggestion list leaves items empty and selectedItem null.
        if (collections != null) {
            for (collection in collections) {
                val initialSelected = whoCanJoinVM.whoCanJoinData.value.criteria.initialSelectedItem
                val isSelected = initialSelected != null &&
                        collection.collectionId == initialSelected.collectionId
                val item = WhoCanJoinItem(collection, isSelected)
                // If several collections share the initial id, each is marked selected and
                // selectedItem ends as the last one; for example, ids a, b, a with initial a mark
                // items 0 and 2 and keep item 2.
                if (isSelected) {
                    selectedItem = item
                }
                items.add(item)
            }
        }
        whoCanJoinVM.setState {
            copy(items = items, selectedItem = selectedItem)
        }
        val pageId = WhoCanJoinPanelFragment._pnsPageId
        val sessionKey = whoCanJoinVM.whoCanJoinData.value.sessionKey
        // Stores null when nothing matched, and each call overwrites the entry for this
        // sessionKey.
        WhoCanJoinPanelFragment.initialSelectedMap[sessionKey] = selectedItem?.collection
    }
}
