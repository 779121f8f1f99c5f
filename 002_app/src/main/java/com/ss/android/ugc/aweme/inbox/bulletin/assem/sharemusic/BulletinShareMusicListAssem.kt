/*
 * Shows the bulletin inbox's list of shareable music items and loads further pages as the user
 * scrolls. The share music list view model supplies the list data and receives paging calls. The
 * publish panel view model supplies the signal that a list load has succeeded. onViewCreated sets
 * up the recycler view and attaches a bottom-of-list scroll listener. It also subscribes to both
 * view models: the list state's async status controls the footer, and the publish panel's
 * listLoadSuccess is forwarded to the list view model as listPageLoadFinished.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.sharemusic

import X.AdapterFactory
import X.AnimationHelper
import X.AssemExtensions
import X.AssemVMLazyFactory
import X.AssemVMScope
import X.AssemVMStore
import X.BulletinListHost
import X.BulletinRecyclerView
import X.ListConfig
import X.ShareMusicListAdapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.sharemusic.BulletinShareMusicListFooterCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.publishpanel.BulletinPublishPanelState
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.publishpanel.BulletinPublishPanelViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.sharemusic.BulletinShareMusicListViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.sharemusic.BulletinVmState
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

import online.lihon.tiktok.R

class BulletinShareMusicListAssem :
    UIListContentAssem<BulletinShareMusicListViewModel>(),
    BulletinListHost {

    /**
     * Resolved through the assem view model store with its class name as key; only its
     * listLoadSuccess state is read here.
     */
    private val bulletinPublishPanelVM: BulletinPublishPanelViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.resolveOwner(this, BulletinPublishPanelViewModel::class),
        AssemVMScope,
        AssemVMStore,
        { BulletinPublishPanelViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Backs the list: it supplies the list state the footer follows and receives loadMore and
     * listPageLoadFinished calls.
     */
    override val vm: BulletinShareMusicListViewModel by AssemVMLazyFactory.create(
        this,
        AssemVMLazyFactory.resolveOwner(this, BulletinShareMusicListViewModel::class),
        AssemVMScope,
        AssemVMStore,
        { BulletinShareMusicListViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Looked up lazily on first access, so it must not be touched before the layout containing
     * this id exists.
     */
    private val recyclerView by lazy { findViewById<BulletinRecyclerView>(R.id.dbd) }

    private var footerView: View? = null

    override fun getListAssem(): BulletinRecyclerView = recyclerView

    /**
     * Supports an anchor, reserves two placeholder items and uses the share music footer cell type
     * as the list footer.
     */
    override fun getListConfig(): ListConfig = ListConfig().apply {
        supportAnchor = true
        placeholderCount = 2
        footerType = BulletinShareMusicListFooterCell::class.java
    }

    /**
     * The adapter is bound to the same recycler view returned by getListAssem.
     */
    override fun createAdapter(): ShareMusicListAdapter {
        return ShareMusicListAdapter(getListAssem(), AdapterFactory(this))
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // The footer is optional; every later use goes through ?. so a layout without it still
        // works.
        footerView = view.findViewById(R.id.dba)
        footerView?.let { AnimationHelper.initPressAnimation(it) }
        with(getListAssem()) {
            layoutManager = WrapLinearLayoutManager(context, RecyclerView.VERTICAL)
            // Removing the item animator makes item changes redraw immediately instead of running
            // the default change animation.
            itemAnimator = null
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    // Checking only when scrolling settles means one loadMore per gesture. For
                    // example, a fling that reaches the bottom goes through SETTLING to IDLE,
                    // canScrollVertically(1) is then false, and loadMore runs once.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                        vm.loadMore()
                    }
                }
            })
        }

        // The footer is visible only after the list loads successfully, and it stays hidden while
        // a page is loading or has failed.
        vm.asyncSubscribe(
            BulletinVmState::list,
            this,
            onError = { footerView?.visibility = View.GONE },
            onLoading = { footerView?.visibility = View.GONE },
            onSuccess = { footerView?.visibility = View.VISIBLE }
        )

        // When the publish panel reports a successful list load, the list view model is told the
        // page load has finished.
        AssemExtensions.subscribe(this, bulletinPublishPanelVM, BulletinPublishPanelState::listLoadSuccess) {
            vm.listPageLoadFinished()
        }
    }
}
