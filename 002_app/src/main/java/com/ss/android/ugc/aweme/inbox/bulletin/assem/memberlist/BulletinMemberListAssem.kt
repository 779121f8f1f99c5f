/*
 * Sets up the bulletin member list screen as a list content assem. The base class gets the list
 * view, its settings and the list view model through the three overrides at the end. The view
 * model is created lazily under the BulletinMemberListViewModel class name, the same key the nav
 * bar and status assems use. onViewCreated prepares the list view, registers the subscriber cell
 * and subscribes to the async member list property.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.memberlist

import X.AssemVMFactories
import X.AssemVMScope
import X.AssemViewModels
import X.ListConfig
import X.MemberListAsyncProperty
import X.MemberListVMArgs
import X.PowerListView
import android.view.View
import com.bytedance.ext_power_list.AssemListViewModel
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.view.cell.BulletinMemberSubscriberCell
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import online.lihon.tiktok.R

class BulletinMemberListAssem : UIListContentAssem() {

    private val vm: BulletinMemberListViewModel by AssemViewModels.createViewModelLazy(
        this,
        AssemViewModels.ownerProviderOf(this, BulletinMemberListViewModel::class),
        AssemVMScope.INSTANCE,
        AssemVMFactories.DEFAULT,
        { BulletinMemberListViewModel::class.java.name },
        MemberListVMArgs.INSTANCE,
        null,
        true
    )

    /**
     * Looked up on first access, so contentView must already exist; the !! throws if this runs
     * before the view is created.
     */
    private val powerList: PowerListView by lazy {
        contentView!!.findViewById(R.id.d8u)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        val list = getPowerList()
        // With no item animator, cell changes apply immediately without change animations.
        list.itemAnimator = null
        list.registerCell(BulletinMemberSubscriberCell::class.java)
        // Lets cells draw into the list's padding area instead of being clipped at it.
        list.clipToPadding = false
        vm.asyncSubscribe(
            MemberListAsyncProperty.INSTANCE,
            this,
            onError = { },
            onLoading = { },
            onSuccess = { }
        )
    }

    override fun getPowerList(): PowerListView = powerList

    /**
     * A new config is built on each call, with a preload count of 5 and the loading footer cell as
     * the list footer.
     */
    override fun getListConfig(): ListConfig = ListConfig().apply {
        preloadCount = 5
        footerCellClass = LoadingFooterCell::class.java
    }

    /**
     * Hands the base class the same lazily created view model that onViewCreated subscribes to.
     */
    override fun getListViewModel(): AssemListViewModel = vm
}
