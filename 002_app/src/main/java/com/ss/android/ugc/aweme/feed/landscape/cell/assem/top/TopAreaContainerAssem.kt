package com.ss.android.ugc.aweme.feed.landscape.cell.assem.top

import Y.ACListenerS151S0100000_24_I1
import Y.ACListenerS153S0100000_26_I1
import Y.AObjectS89S0100000_24_I1
import android.view.View
import app.ui.AssemUtils
import app.ui.AssemVMFactory
import app.ui.AwemeBubbleHelper
import app.ui.DslBuilderHolder
import app.ui.LandscapeFlags
import app.ui.SubscribeHelper
import app.ui.TopAreaStateSelector
import app.ui.TopAreaVMInitializer
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewUtils
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseContentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import kotlin.jvm.internal.AwS560S0100000_26_I1
import online.lihon.tiktok.R

class TopAreaContainerAssem : FeedBaseContentAssem() {
    lateinit var leftIconView: TuxIconView

    lateinit var rightIconView: TuxIconView

    lateinit var speedLabel: TuxTextView

    private val topAreaVM: TopAreaContainerVM by run {
        val vmClass = TopAreaContainerVM::class
        AssemVMFactory.create(
            this,
            ViewModelLazyFactory.storeOwnerOf(this, vmClass),
            ViewModelScope.INSTANCE,
            DslBuilderHolder.DEFAULT,
            AObjectS89S0100000_24_I1(vmClass, 193),
            null,
            TopAreaVMInitializer.INSTANCE
        )
    }

    override fun onBind(data: VideoItemParams) {
        if (LandscapeFlags.showStatusBar) {
            AssemUtils.attachChild(this, TopStatusBarAssem::class, true, null)
        }
    }

    override fun onViewCreated(view: View) {
        AssemUtils.observe(this, null, AwS560S0100000_26_I1(this, 140))

        leftIconView = view.findViewById(R.id.n9y)
        rightIconView = view.findViewById(R.id.up8)
        speedLabel = view.findViewById(R.id.wys)

        if (AwemeBubbleHelper.of((paramsHolder?.params as VideoItemParams).aweme).isVisible()) {
            ViewUtils.setIconVisibility(leftIconView, View.VISIBLE)
            ViewUtils.setIconVisibility(rightIconView, View.GONE)
            ViewUtils.setTextVisibility(speedLabel, View.GONE)
        } else {
            AssemUtils.observe(this, null, AwS560S0100000_26_I1(this, 534))

            ViewUtils.setIconVisibility(leftIconView, View.GONE)
            ViewUtils.setIconVisibility(rightIconView, View.VISIBLE)
            ViewUtils.setTextVisibility(speedLabel, View.VISIBLE)
        }

        val awemeData = (paramsHolder?.params as VideoItemParams).aweme

        if (awemeData.isPaidContent) {
            SettingsManager.LIZLLL()
            if (SettingsManager.LIZ("paid_content_landscape_enable_speed_change", false)) {
                ViewUtils.setTextVisibility(speedLabel, View.VISIBLE)
            } else {
                ViewUtils.setTextVisibility(speedLabel, View.GONE)
            }
        }

        SubscribeHelper.selectSubscribe(this, topAreaVM, TopAreaStateSelector.INSTANCE, null, AFwS241S0000000_26_I1.`get$arr$`(22), 6)

        ViewUtils.setIconClickListener(leftIconView, ACListenerS151S0100000_24_I1(this, 182))

        ViewUtils.setIconClickListener(rightIconView, ACListenerS151S0100000_24_I1(this, 183))

        ViewUtils.setTextClickListener(speedLabel, ACListenerS153S0100000_26_I1(this, 158))
    }
}
