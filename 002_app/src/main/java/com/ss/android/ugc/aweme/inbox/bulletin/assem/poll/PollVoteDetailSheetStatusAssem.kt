package com.ss.android.ugc.aweme.inbox.bulletin.assem.poll

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.ui.AssemArgsProvider
import app.ui.AssemConfig
import app.ui.AssemHost
import app.ui.AssemVMFactory
import app.ui.AssemViewModelLazy
import app.ui.BulletinPollVoteDetailData
import app.ui.HierarchyDataKey
import app.ui.HierarchyDataLazy
import app.ui.PollDetailStatusKey
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.TabLayout
import app.ui.ViewModelFactory
import app.ui.ViewModelOwnerProvider
import com.bytedance.assem.arch.view.UIContentAssem
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.inbox.bulletin.viewmodel.BulletinPollVoteDetailViewModel
import kotlin.jvm.internal.AFwS177S0000000_15_I1
import kotlin.jvm.internal.AwS518S0100000_15_I1
import kotlin.jvm.internal.AwS580S0100000_15_I1
import online.lihon.tiktok.R

class PollVoteDetailSheetStatusAssem : UIContentAssem() {

    private var statusView: StatusView? = null
    private var tabBar: TabLayout? = null
    private var viewPager: ViewPager? = null

    private val hierarchyData = HierarchyDataLazy(
        checkSupervisorPrepared(),
        HierarchyDataKey(this, BulletinPollVoteDetailData::class.java, "BulletinPollVoteDetailCommonHierarchyData")
    )

    private val viewModelLazy = run {
        val factoryLambda = AwS518S0100000_15_I1(this, 453)
        val modelClass = BulletinPollVoteDetailViewModel::class
        val argsLambda = AFwS177S0000000_15_I1.`get$arr$`(178)
        val hostLambda = AwS518S0100000_15_I1(this as AssemHost, 452)
        val config = AssemConfig(this, true, true)
        val factory = ViewModelFactory(this)
        AssemViewModelLazy(
            modelClass,
            factoryLambda,
            AssemArgsProvider(),
            AssemVMFactory.ownerProviderOf(this),
            ViewModelOwnerProvider.of(this),
            argsLambda,
            hostLambda,
            config,
            factory
        )
    }

    fun getTabBar(): TabLayout? = tabBar ?: view?.findViewById<TabLayout>(R.id.d_w).apply {
        tabBar = this
    }

    fun getViewPager(): ViewPager? = viewPager ?: view?.findViewById<ViewPager>(R.id.d_x).apply {
        viewPager = this
    }

    fun getStatusView(): StatusView? = statusView ?: view?.findViewById<StatusView>(R.id.d_o).apply {
        statusView = this
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        SubscribeHelper.subscribe(
            this,
            viewModelLazy.value as AssemViewModel,
            PollDetailStatusKey.INSTANCE,
            null,
            AwS580S0100000_15_I1(this, 66),
            6
        )
    }

}
