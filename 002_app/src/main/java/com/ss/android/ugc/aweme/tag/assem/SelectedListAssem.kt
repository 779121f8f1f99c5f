/*
 * Shows the friends picked so far as a horizontal list and keeps it in step with the view model's
 * selection events. The view model is built lazily through the assem factory on first use.
 * onViewCreated finds the list, registers its one cell type and subscribes to the added, removed
 * and reset events. It must run before updateSelected, since listView is lateinit and reading it
 * earlier throws.
 */
package com.ss.android.ugc.aweme.tag.assem

import app.ui.AssemConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.BulletinRecyclerView
import app.ui.FriendItem
import app.ui.SelectedFriendAddedProp
import app.ui.SelectedFriendRemovedProp
import app.ui.SelectedFriendsResetProp
import app.ui.SelectedStateFactory
import app.ui.SubscriptionConfigs
import app.ui.assemEventBind
import Y.AObjectS97S0100000_32_I1
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.tag.SelectedListCell
import com.ss.android.ugc.aweme.tag.viewmodel.VideoTagFriendsListViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.AwS597S0100000_32_I1
import online.lihon.tiktok.R
import android.view.View

class SelectedListAssem : UIContentAssem() {

    lateinit var listView: BulletinRecyclerView

    val vm: VideoTagFriendsListViewModel by run {
        val vmClass = VideoTagFriendsListViewModel::class
        AssemViewModelFactory.create(
            this,
            AssemViewModelFactory.ownerOf(this, vmClass),
            AssemScopes.instance,
            AssemConfig.DEFAULT,
            AObjectS97S0100000_32_I1(vmClass, 259),
            SelectedStateFactory.instance,
            null,
            true
        )
    }

    override fun onViewCreated(view: View) {
        listView =
            getContainerView().findViewById<BulletinRecyclerView>(R.id.vq6).apply {
                registerCells(SelectedListCell::class.java)
                layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            }
        assemEventBind(vm, SelectedFriendAddedProp.instance, SubscriptionConfigs.standard(), AwS597S0100000_32_I1(this, 24))
        assemEventBind(vm, SelectedFriendRemovedProp.instance, SubscriptionConfigs.standard(), AwS597S0100000_32_I1(this, 25))
        assemEventBind(vm, SelectedFriendsResetProp.instance, SubscriptionConfigs.standard(), AwS597S0100000_32_I1(this, 26))
    }

    /**
     * Adds or removes one FriendItem wrapping the friend; removal passes a fresh FriendItem, so it
     * finds the stored entry only through whatever equality FriendItem defines.
     */
    fun updateSelected(friend: IMUser, add: Boolean) {
        val state = listView.state
        if (add) {
            state.add(FriendItem(friend))
            // Keep the newly added friend in view.
            listView.run {
                // After an add the count is at least one, so count minus one is the last position;
                // with three items it scrolls to position 2.
                scrollToPosition(this.state.getItemCount() - 1)
            }
        } else {
            state.remove(FriendItem(friend))
        }
    }
}
