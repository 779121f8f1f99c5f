/*
 * Holds the status view of the member list screen and subscribes to the async member status
 * property of the member list view model. The view model is resolved under the
 * BulletinMemberListViewModel class name, like the list and nav bar assems. The status view is
 * looked up lazily and cached for later calls.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.memberlist

import X.AssemVMFactories
import X.AssemVMScope
import X.AssemViewModels
import X.MemberStatusAsyncProperty
import X.MemberStatusVMArgs
import X.StatusView
import android.view.View
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinMemberListViewModel
import online.lihon.tiktok.R

class BulletinMemberStatusAssem : UIContentAssem() {

    /**
     * Cache filled by getStatusView; it stays null until a lookup succeeds.
     */
    var statusBar: StatusView? = null

    private val vm: BulletinMemberListViewModel by AssemViewModels.createViewModelLazy(
        this,
        AssemViewModels.ownerProviderOf(this, BulletinMemberListViewModel::class),
        AssemVMScope.INSTANCE,
        AssemVMFactories.DEFAULT,
        { BulletinMemberListViewModel::class.java.name },
        MemberStatusVMArgs.INSTANCE,
        null,
        true
    )

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        vm.asyncSubscribe(
            MemberStatusAsyncProperty.INSTANCE,
            this,
            onError = { },
            onLoading = { },
            onSuccess = { }
        )
    }

    /**
     * The view is looked up only while nothing is cached. If containerView is null or the id is
     * missing, it returns null, and the next call tries again.
     */
    fun getStatusView(): StatusView? {
        var statusView: View? = statusBar
        if (statusView == null) {
            statusView = containerView?.findViewById<View>(R.id.d8v)
            statusBar = statusView as StatusView?
        }
        return statusView as StatusView?
    }
}
