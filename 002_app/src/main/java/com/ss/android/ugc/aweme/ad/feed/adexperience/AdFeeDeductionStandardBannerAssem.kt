package com.ss.android.ugc.aweme.ad.feed.adexperience

import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.Ability
import app.AbilityLocator
import app.ui.AbilityProvider
import app.AdDeductionUtils
import app.ui.AssemVMFactory
import app.ui.AwemeAdUtils
import app.BooleanRef
import app.CoroutineLauncher
import app.DeductionCheckBlock
import app.DeductionEvent
import app.DeductionState
import app.DeductionVmKey
import app.ui.DispatcherProvider
import app.ui.DslBuilderHolder
import app.IoDispatcher
import app.ui.ListUtils
import app.ui.ProtocolRegistry
import app.ui.SubscribeHelper
import app.VideoEvent
import app.VideoFocusEvent
import app.VideoVmKey
import app.ui.ViewModelLazyFactory
import com.bytedance.assem.arch.viewModel.AssemViewModel
import com.ss.android.ugc.aweme.ability.pid.IPidAbility
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.desc.DescExpandModeProtocol
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.template.StandardFeedBottomBannerTemplate
import com.ss.android.ugc.feed.platform.cell.interact.bottom.banner.standard.StandardInteractBottomBannerAssem
import kotlin.jvm.internal.AFwS228S0000000_14_I1
import kotlin.jvm.internal.AFwS239S0000000_24_I1
import kotlin.jvm.internal.AwS103S0400000_24_I1
import lambdas.VmFactoryLambda

class AdFeeDeductionStandardBannerAssem:
    StandardInteractBottomBannerAssem<AdFeeDeductionStandardBannerAssem>(),
    IAdDeductionAbility,
    IPidAbility,
    AbilityProvider {

    private val bizKey: String = "bottom_banner_ad_deduction"
    private val adFeeDeductionBottomVM: AdFeeDeductionBottomVM by ViewModelLazyFactory.createDelegate(
        this,
        AssemVMFactory.scopeOf(this, AdFeeDeductionBottomVM::class),
        null,
        DslBuilderHolder.DEFAULT,
        VmFactoryLambda(AdFeeDeductionBottomVM::class, 4),
        null,
        DeductionVmKey)
    private val videoViewModelLazy = ViewModelLazyFactory.createLazy(this, VideoViewModel::class, VideoVmKey)
    private val pendingRunnables = mutableListOf<Runnable>()

    class ProtocolUnregisterObserver: LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                ProtocolRegistry.unregister(null, DescExpandModeProtocol::class.java, null)
            }
        }
    }

    private val descExpandModeProtocol = object : DescExpandModeProtocol {}

    override fun getBizKey(): String {
        return bizKey
    }

    override fun setDeductionState(s: String?) {
        adFeeDeductionBottomVM.setState(DeductionState(s))
    }

    override fun checkAndShowDeduction() {
        val apiParams = apiComponent?.params as VideoItemParams
        if (!AdDeductionUtils.isEligible(apiParams.aweme)) {
            return
        }
        bindVideoItem(apiComponent?.params as VideoItemParams?)
        CoroutineLauncher.launch(lifecycleScope, IoDispatcher.DISPATCHER, null,
            DeductionCheckBlock(this, null), 2)
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
        val host = AbilityLocator.host(this)
        ProtocolRegistry.register(host,
            DescExpandModeProtocol::class.java,
            ListUtils.asList(descExpandModeProtocol))
    }

    override fun unBind() {
        super.unBind()
        pendingRunnables.clear()
    }

    override fun createBannerTemplate(ctx: Context): StandardFeedBottomBannerTemplate? {
        return null
    }

    override fun onBind(params: VideoItemParams) {
        val aweme = params.aweme
        if (!AdDeductionUtils.isEligible(aweme)) {
            resetBinding(null)
            return
        }
        val blocked = BooleanRef()
        runDeductionCheck(AwS103S0400000_24_I1(aweme, params, this, blocked, 8))
        if (!blocked.element) {
            resetBinding(null)
            return
        }
        bindVideoItem(params)
        if (AwemeAdUtils.isDeducted(aweme)) {
            resetBinding(null)
            return
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        SubscribeHelper.subscribe(this,
            adFeeDeductionBottomVM,
            DeductionEvent,
            DispatcherProvider.scope(),
            AFwS239S0000000_24_I1.`get$arr$`(1),
            4)
        SubscribeHelper.subscribe(this,
            videoViewModelLazy.value as AssemViewModel,
            VideoEvent,
            DispatcherProvider.scope(),
            AFwS239S0000000_24_I1.`get$arr$`(2),
            4)
        SubscribeHelper.subscribe(this,
            videoViewModelLazy.value as AssemViewModel,
            VideoFocusEvent,
            DispatcherProvider.scope(),
            AFwS228S0000000_14_I1.`get$arr$`(0),
            4)
    }

    override fun provideAbility(name: String): Ability? {
        // This assem serves both ability keys it is asked for, matched by hash only
        val hashCode = name.hashCode()
        if (hashCode != 762396125 && hashCode != 1742177753) {
            return null
        }
        return this
    }
}
