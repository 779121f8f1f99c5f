/*
 * Shows the empty-state container while the feed view model reports an empty feed, and lets the
 * user retry from it. A subscription on EmptyPageEventKey toggles visibility, and the retry view
 * calls feedVM.refresh(). A long-click listener is added only when the compliance check returns
 * true.
 */
package com.ss.android.ugc.aweme.repostfeed.ui

import android.view.View
import app.ui.AssemConfig
import app.ui.AssemLazyConfig
import app.ui.AssemViewModelFactory
import app.ui.EmptyPageEventKey
import app.ui.EmptyPageViewModelInit
import app.ui.RepostLongClickListener
import app.ui.SubscribeHelper
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UISlotAssem
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider
import com.ss.android.ugc.aweme.repostfeed.viewmodel.RepostFeedViewModel
import online.lihon.tiktok.R

class RepostEmptyPageAssem : UISlotAssem() {
    /**
     * The view model is looked up in a scope for RepostFeedViewModel, keyed by its class name and
     * seeded by EmptyPageViewModelInit.
     */
    private val feedVM: RepostFeedViewModel by AssemViewModelFactory.create(
        this,
        AssemViewModelFactory.scopeOf(this, RepostFeedViewModel::class),
        AssemConfig.INSTANCE,
        AssemLazyConfig.DEFAULT,
        { RepostFeedViewModel::class.java.name },
        EmptyPageViewModelInit.INSTANCE,
        null,
        true
    )

    override fun getSlotLayoutId(): Int {
        return R.layout.esp
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        // A null value hides the container the same as false, so only an explicit true shows it.
        SubscribeHelper.selectSubscribe(this, feedVM, EmptyPageEventKey.INSTANCE, null, { isEmpty ->
            containerView.visibility = if (isEmpty == true) View.VISIBLE else View.GONE
        }, 6)

        val retryView = view.findViewById<View>(R.id.ubh)
        ViewUtils.setOnClickListener(View.OnClickListener {
            feedVM.refresh()
        }, retryView)

        if (ComplianceServiceProvider.getInstance()
            .isComplianceEnabled(false)
        ) {
            containerView.setOnLongClickListener(RepostLongClickListener(this@RepostEmptyPageAssem))
        }
    }
}
