/*
 * Builds the upvote list inside the repost panel. It fetches the activity-scoped
 * UpvotePanelListViewModel, registers cell types on a BulletinRecyclerView and attaches the view
 * model's footer holder. TimeUtils.hasExpandGuardAvaid, checked for the current event type and
 * page type, decides whether the feed-entrance cell is registered and whether a publish event sets
 * the entrance state to 1. Any change to the panel's scroll-up LiveData sets the entrance state to
 * 0.
 */
package com.ss.android.ugc.aweme.upvote.detail.panel

import X.AssemContextProvider
import X.AssemOwnerProvider
import X.AssemViewModels
import X.BulletinRecyclerView
import X.ContextUtils
import X.DefaultVMKeyFactory
import X.DefaultVMScope
import X.DefaultVMStore
import X.EntranceViewModelProvider
import X.FragmentContexts
import X.FragmentUtils
import X.PublishEventGetterOne
import X.TimeUtils
import X.ViewModelDelegate
import X.ViewScopes
import X.bindEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.upvote.publish.UpvotePublishVM
import online.lihon.tiktok.R
import unnamed.RepostFeedEntranceCell
import unnamed.RepostFeedEntranceVM

class UpvotePanelListAssem : UIContentAssem() {
    /**
     * Delegate for UpvotePublishVM, bound to this assem's store owner and fragment context; it is
     * read only to subscribe to publish events.
     */
    private val upvoteVM = ViewModelDelegate(
        UpvotePublishVM::class,
        null,
        DefaultVMKeyFactory(),
        AssemViewModels.storeOwner(this),
        FragmentContexts.fragmentCtx(this),
        { },
        { this },
        AssemOwnerProvider(this, true, true),
        AssemContextProvider(this)
    )

    private val entranceVM: RepostFeedEntranceVM by run {
        val vmClass = RepostFeedEntranceVM::class
        AssemViewModels.createLazy(
            this,
            AssemViewModels.ownerProvider(this, vmClass),
            DefaultVMScope,
            DefaultVMStore,
            { vmClass.java.name },
            EntranceViewModelProvider,
            null,
            true
        )
    }

    private var listVM: UpvotePanelListViewModel? = null
    private var listView: BulletinRecyclerView? = null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // make upvotePanelListVM
        context?.let { ctx ->
            ContextUtils.findHostActivity(ctx)?.let {
                listVM = UpvotePanelListViewModel.forHostActivity(it)
            }
        }

        listView = view.findViewById(R.id.upvote_list)
        // Computed once; both cell registration and the publish handler use this value, so later
        // changes are not reflected.
        val hasExists = TimeUtils.hasExpandGuardAvaid(
            listVM?.params?.mEventType,
            listVM?.params?.fragment?.let { FragmentUtils.getPageType(it) }
        )
        if (hasExists) {
            // Registers four cell types when the flag is true, adding RepostFeedEntranceCell to
            // the three registered otherwise.
            listView?.addCell(
                UpvotePanelListCell::class.java,
                CommentRepostPanelCell::class.java,
                CommentRepostViewMorePanelCell::class.java,
                RepostFeedEntranceCell::class.java
            )
        } else {
            listView?.addCell(
                UpvotePanelListCell::class.java,
                CommentRepostPanelCell::class.java,
                CommentRepostViewMorePanelCell::class.java,
            )
        }
        listVM?.let {
            listView?.setFooterHolder(it.footerHolderLazy.value)
        }

        /**
         * 监听发布事件
         * */
        bindEvent(upvoteVM.value, PublishEventGetterOne, scope = ViewScopes.current()) {
            if (hasExists) {
                // A publish sets the entrance state to 1, but only when the entrance cell was
                // registered.
                entranceVM.setFeedEntranceState(1, false)
            }
        }
        val listModel = listVM
        if (listModel != null) {
            // lazyMode < 0 时 panelScrollUp 走懒加载
            val panelScrollUp: LiveData<Boolean>
            if (listModel.lazyMode < 0) {
                // In lazy mode, a null lazy value skips the scroll observer; the publish binding
                // above is already in place and unaffected.
                panelScrollUp = listModel.panelScrollUpLazy.value ?: return
            } else {
                // In non-lazy mode, a missing LiveData is created and stored back on the view
                // model, so other users share the same instance.
                var scrollUpData = listModel.panelScrollUp
                if (scrollUpData == null) {
                    scrollUpData = MutableLiveData<Boolean>()
                    listModel.panelScrollUp = scrollUpData
                }
                panelScrollUp = scrollUpData
            }
            // Any emitted value, true or false, sets the entrance state to 0; the value itself is
            // ignored.
            panelScrollUp.observe(this) {
                entranceVM.setFeedEntranceState(0, false)
            }
        }
    }
}
