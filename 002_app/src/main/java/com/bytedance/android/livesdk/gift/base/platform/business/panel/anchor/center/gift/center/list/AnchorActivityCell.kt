package com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.list

import Y.AObjectS102S0100000_37_I1
import Y.AObjectS171S0200000_37_I1
import app.ui.ActivityItem
import app.ui.BannerController4
import app.ui.CellVMScope
import app.ui.ComponentFactory
import app.ui.DefaultVMScope
import app.ui.EmptyLazyProvider
import app.ui.LazyFactory
import app.ui.NoopComponentMarkerB
import app.ui.ServiceLocator7
import android.view.View
import android.view.ViewGroup
import com.bytedance.android.live.browser.IHybridContainerService
import com.bytedance.android.livesdk.gift.base.platform.business.panel.anchor.center.gift.center.GiftAnchorPanelGiftPageCenterViewModel
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import kotlin.jvm.internal.AFwS163S0000000_37_I1
import kotlin.jvm.internal.AFwS215S0000000_37_I1
import kotlin.jvm.internal.AwS209S0300000_18_I1
import kotlin.jvm.internal.AwS521S0100000_18_I1
import kotlin.jvm.internal.AwS540S0100000_37_I1

class AnchorActivityCell : PowerCell<ActivityItem>() {
    val centerVM: GiftAnchorPanelGiftPageCenterViewModel by run {
        val scope: Any = CellVMScope
        val viewModelClass = GiftAnchorPanelGiftPageCenterViewModel::class
        val classKeyProvider = AwS540S0100000_37_I1(viewModelClass, 103)
        val sharedProvider = AFwS215S0000000_37_I1.`get$arr$`(65)
        when (scope) {
            NoopComponentMarkerB -> AssemVMLazy(
                AwS540S0100000_37_I1(viewModelClass, 113), classKeyProvider, AFwS163S0000000_37_I1.`get$arr$`(39),
                AwS540S0100000_37_I1(this, 96), AwS540S0100000_37_I1(this, 98),
                AObjectS102S0100000_37_I1(this, 19), sharedProvider, AwS540S0100000_37_I1(this, 100), null,
                AwS540S0100000_37_I1(this, 101)
            )
            is ComponentFactory -> {
                val ownerProvider = AwS540S0100000_37_I1(this, 97)
                val cellProvider = AObjectS102S0100000_37_I1(this, 18)
                val classProvider = AwS540S0100000_37_I1(viewModelClass, 99)
                // the scope's owner is resolved lazily and shared by the providers below
                val scopedOwner = LazyFactory.create(AObjectS171S0200000_37_I1(scope, ownerProvider, 2))
                AssemVMLazy(
                    classProvider, classKeyProvider, EmptyLazyProvider(),
                    AObjectS102S0100000_37_I1(scopedOwner, 20), AObjectS102S0100000_37_I1(scopedOwner, 21),
                    cellProvider, sharedProvider, AObjectS102S0100000_37_I1(scopedOwner, 22),
                    AObjectS102S0100000_37_I1(scopedOwner, 23), AObjectS102S0100000_37_I1(scopedOwner, 24)
                )
            }
            scope -> AssemVMLazy(
                AwS540S0100000_37_I1(viewModelClass, 102), classKeyProvider, AFwS163S0000000_37_I1.`get$arr$`(37),
                AwS540S0100000_37_I1(this, 104), AwS540S0100000_37_I1(this, 105),
                AObjectS102S0100000_37_I1(this, 25), sharedProvider, AwS540S0100000_37_I1(this, 106), null,
                AwS540S0100000_37_I1(this, 107)
            )
            DefaultVMScope -> AssemVMLazy(
                AwS540S0100000_37_I1(viewModelClass, 108), classKeyProvider, AFwS163S0000000_37_I1.`get$arr$`(38),
                AwS540S0100000_37_I1(this, 109), AwS540S0100000_37_I1(this, 110),
                AwS540S0100000_37_I1(this, 111), sharedProvider, null, null, AwS540S0100000_37_I1(this, 112)
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val context = parent.context
        val itemHeight = centerVM.getState_2().activityState.item?.height?.takeIf {
            it > 0
        }?.toInt() ?: 177
        return BannerController4(itemHeight, 6, context)
    }

    override fun onBindItemView(item: ActivityItem) {
        super.onBindItemView(item)
        val itemView = this.itemView
        if (itemView is BannerController4) {
            val refreshCallback = AwS521S0100000_18_I1(this, 828)
            if (itemView.hybridView == null && itemView.childCount == 0) {
                val hybridView = ServiceLocator7.getService(IHybridContainerService::class.java)
                    .createHybridView(itemView.context, item.url, this, true, AwS209S0300000_18_I1(item, itemView, refreshCallback, 56))
                itemView.hybridView = hybridView
                itemView.addView(hybridView, -1, -1)
            } else if (itemView.hybridView != null) {
                val previous = itemView.boundItem
                if (previous != null && (previous.activityId != item.activityId || previous.version != item.version)) {
                    itemView.refresh(item, this, refreshCallback)
                }
            }
            itemView.boundItem = item
        }
    }
}
