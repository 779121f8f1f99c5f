/*
 * Shows the list-loading status for the poll vote detail sheet. It gets a
 * BulletinPollVoteDetailListViewModel for this assem, subscribes to its list status once the view
 * exists, and finds the status view lazily by id.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.assem.poll

import android.view.View
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.ListStatusKey
import app.ui.NoopComponentMarker
import app.ui.ScopeNone
import app.ui.StatusView
import app.ui.SubscribeHelper
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailListViewModel
import kotlin.jvm.internal.AwS580S0100000_15_I1
import lambdas.VmFactoryLambda
import online.lihon.tiktok.R

class PollVoteDetailSheetListStatusAssem : UIContentAssem() {

    /**
     * Delegates to whatever AssemVMFactory.create returns, using the store owner found for this
     * assem and the model class.
     */
    private val vm by run {
        val modelClass = BulletinPollVoteDetailListViewModel::class
        AssemVMFactory.create(
            this,
            AssemVMFactory.storeOwnerOf(this, modelClass),
            ScopeNone.INSTANCE,
            DslBuilderHolder.DEFAULT,
            VmFactoryLambda(modelClass, 156),
            NoopComponentMarker.INSTANCE,
            null,
            true
        )
    }

    /**
     * Cache for getStatusView; it stays null until a lookup finds the view.
     */
    private var statusView: StatusView? = null

    /**
     * A null lookup leaves the cache empty, so later calls search again.
     */
    fun getStatusView(): StatusView? = statusView ?: view?.findViewById<StatusView>(R.id.d_n).apply {
        statusView = this
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // This runs after super.onViewCreated, so the subscription starts only once the content
        // view exists.
        SubscribeHelper.subscribe(this, vm, ListStatusKey.INSTANCE, null, AwS580S0100000_15_I1(this, 65), 6)
    }

}
