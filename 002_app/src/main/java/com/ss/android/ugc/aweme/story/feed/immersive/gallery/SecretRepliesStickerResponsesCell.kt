package com.ss.android.ugc.aweme.story.feed.immersive.gallery

import app.ui.ActivityVMScope
import app.ui.DefaultVMScope
import app.ui.HostAssemVmFactory
import app.ui.HostVMScope
import app.ui.ItemVMScope
import app.ui.ReplyList
import app.ui.ViewerStateKey

import Y.AObjectS105S0100000_40_I1
import Y.AObjectS174S0200000_40_I1

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.AFwS166S0000000_40_I1
import kotlin.jvm.internal.AFwS220S0000000_40_I1
import kotlin.jvm.internal.AwS26S0310000_26_I1
import kotlin.jvm.internal.AwS543S0100000_40_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import kotlin.jvm.internal.AwS591S0100000_26_I1

import online.lihon.tiktok.R

class SecretRepliesStickerResponsesCell : PowerCell<ReplyList>() {
    var recyclerView: RecyclerView? = null

    // The view model lazy is built for the scope in use; unsupported scopes are rejected.
    val viewerListVM: StoryViewerListViewModel by run {
        val scope: Any = DefaultVMScope
        val vmClass = StoryViewerListViewModel::class
        val factory = AwS543S0100000_40_I1(vmClass, 2091)
        val initializer = AFwS220S0000000_40_I1.`get$arr$`(248)
        if (scope == DefaultVMScope) {
            AssemVMLazy(AwS543S0100000_40_I1(vmClass, 2101), factory, AFwS166S0000000_40_I1.`get$arr$`(437),
                    AwS543S0100000_40_I1(this, 2084), AwS543S0100000_40_I1(this, 2086),
                    AObjectS105S0100000_40_I1(this, 801), initializer, AwS543S0100000_40_I1(this, 2088), null,
                    AwS543S0100000_40_I1(this, 2089))
        } else if (scope is HostVMScope) {
            val hostOwner = AwS543S0100000_40_I1(this, 2085)
            val receiverFactory = AObjectS105S0100000_40_I1(this, 800)
            val key = AwS543S0100000_40_I1(vmClass, 2087)
            val hostLazy = lazy(AObjectS174S0200000_40_I1(scope, hostOwner, 95))
            AssemVMLazy(key, factory, HostAssemVmFactory(), AObjectS105S0100000_40_I1(hostLazy, 802),
                    AObjectS105S0100000_40_I1(hostLazy, 803), receiverFactory, initializer,
                    AObjectS105S0100000_40_I1(hostLazy, 804), AObjectS105S0100000_40_I1(hostLazy, 805),
                    AObjectS105S0100000_40_I1(hostLazy, 806))
        } else if (scope == ActivityVMScope) {
            AssemVMLazy(AwS543S0100000_40_I1(vmClass, 2090), factory, AFwS166S0000000_40_I1.`get$arr$`(438),
                    AwS543S0100000_40_I1(this, 2092), AwS543S0100000_40_I1(this, 2093),
                    AObjectS105S0100000_40_I1(this, 807), initializer, AwS543S0100000_40_I1(this, 2094), null,
                    AwS543S0100000_40_I1(this, 2095))
        } else {
            if (scope != ItemVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(AwS543S0100000_40_I1(vmClass, 2096), factory, AFwS166S0000000_40_I1.`get$arr$`(439),
                    AwS543S0100000_40_I1(this, 2097), AwS543S0100000_40_I1(this, 2098),
                    AwS543S0100000_40_I1(this, 2099), initializer, null, null, AwS543S0100000_40_I1(this, 2100))
        }
    }

    override val layoutId: Int
        get() = R.layout.fis

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        recyclerView = itemView.findViewById<RecyclerView>(R.id.v09)
    }

    override fun onBindItemView(item: ReplyList) {
        super.onBindItemView(item)
        recyclerView?.adapter = null
        val model = viewerListVM
        val subscriber = AwS591S0100000_26_I1(this, 152)
        model.selectSubscribe(ViewerStateKey, subscriber = AwS560S0100000_26_I1(subscriber, 460))
        val model1 = viewerListVM
        model1.withState(AwS26S0310000_26_I1(model1, false, item.viewers, item.aweme, 7))
    }
}
