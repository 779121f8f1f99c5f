/*
 * Shows the paged list of invite cells on the collaboration edit page. The list view model is
 * reloaded through vm.refresh whenever the container view model's list-container state emits. Load
 * state drives visibility: the list is hidden on error and shown while loading and on success. The
 * list view is contentView itself. It is reached either through a lazy holder or through a cached
 * field, chosen by ViewLookupMode.mode, which is read once when the assem is built.
 */
package com.ss.android.ugc.aweme.ui.assem.publish

import android.view.View
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import com.ss.android.ugc.aweme.ui.cell.publish.CollabInviteEditCell
import com.ss.android.ugc.aweme.ui.cell.publish.CollabInviteSectionCell
import com.ss.android.ugc.aweme.vm.publish.CollabEditListViewModel
import com.ss.android.ugc.aweme.vm.publish.CollabEditPageContainerViewModel
import app.ui.AssemArgsProvider
import shared.AssemConfig
import shared.AssemHost
import shared.AssemSubscriptions
import app.ui.AssemVMFactory
import shared.LazyFactory
import shared.ListConfig
import shared.ListContainerStateSelector
import shared.ListLoadStateSelector
import shared.ListVMArgumentsAcceptor
import app.ui.PowerListView
import shared.SubscriptionConfigs
import shared.VMLazyMode
import shared.VMStateFactories
import shared.ViewLookupMode
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import shared.ViewUtils

/**
 * 协作编辑页：列表 Assem。
 */
class CollabEditPageListAssem : UIListContentAssem<CollabEditListViewModel>() {

    /**
     * Cache filled by getListAssem, used only when lookupMode is 0 or more.
     */
    var recyclerView: PowerListView? = null

    // 小于 0 时列表视图经由懒加载获取，否则首次使用时缓存 contentView。
    val lookupMode = ViewLookupMode.mode

    val containerVm = ViewModelLazy2(
        CollabEditPageContainerViewModel::class,
        { CollabEditPageContainerViewModel::class.java.name },
        AssemArgsProvider(),
        AssemVMFactory.storeOwnerOf(this),
        ViewModelOwnerProvider.of(this),
        { it },
        { this },
        AssemConfig(this, true, true),
        AssemHost(this),
    )

    /**
     * The list view model is created through the factory with the list-arguments acceptor, so the
     * base list assem can feed paging arguments into it.
     */
    override val vm: CollabEditListViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.scopeOf(this, CollabEditListViewModel::class),
        VMLazyMode.DEFAULT,
        VMStateFactories.DEFAULT,
        { CollabEditListViewModel::class.java.name },
        ListVMArgumentsAcceptor.INSTANCE,
        null,
        true,
    )

    /**
     * Null when lookupMode is 0 or more. getListAssem dereferences it only in the negative branch.
     */
    val listViewLazy = if (lookupMode < 0) LazyFactory.create { contentView as PowerListView } else null

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // Reading listAssem goes through getListAssem, so the content view is resolved here for
        // the first time.
        val ea = listAssem
        ea.registerCells(CollabInviteEditCell::class.java, CollabInviteSectionCell::class.java)
        // Null item animator means item changes are applied without animation.
        ea.itemAnimator = null

        // Every emission from the container state selector triggers a full refresh of the list
        // view model.
        AssemSubscriptions.subscribe(
            this,
            containerVm.value as AssemViewModel<*>,
            ListContainerStateSelector.INSTANCE,
            SubscriptionConfigs.create(),
            { _: Any? -> vm.refresh() },
            4,
        )

        // 8 is View.GONE and 0 is View.VISIBLE. An error hides the whole list, and a later loading
        // or success shows it again.
        vm.asyncSubscribe(
            ListLoadStateSelector.INSTANCE,
            onError = { _: Throwable -> ViewUtils.setVisibility(8, listAssem) },
            onLoading = { ViewUtils.setVisibility(0, listAssem) },
            onSuccess = { _: Any? -> ViewUtils.setVisibility(0, listAssem) },
        )
    }

    /**
     * Both branches return contentView cast to PowerListView. They differ only in where the result
     * is kept. The cast throws if the content view is another type.
     */
    override fun getListAssem(): PowerListView {
        if (lookupMode < 0) {
            return listViewLazy!!.value as PowerListView
        }
        var listView = recyclerView
        if (listView == null) {
            listView = contentView as PowerListView
            recyclerView = listView
        }
        return listView
    }

    /**
     * Pages hold 10 items and more load on scroll, with a loading footer cell shown during
     * fetches.
     */
    override fun getListConfig(): ListConfig = ListConfig().apply {
        pageSize = 10
        enableLoadMore = true
        footerCell = LoadingFooterCell::class.java
        sceneName = "collab_edit_page_list"
    }
}
