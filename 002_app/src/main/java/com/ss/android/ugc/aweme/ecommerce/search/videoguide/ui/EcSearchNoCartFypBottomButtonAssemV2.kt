package com.ss.android.ugc.aweme.ecommerce.search.videoguide.ui

import app.ui.AbilityLocator
import app.ui.BottomButtonVideoVmSupplier
import app.ui.ButtonExperiment
import app.ui.ContentionVmSupplier
import app.ui.HideButtonEvent
import app.ui.SearchAnimConfig
import app.ui.ShowButtonEvent
import app.ui.StringBuilderUtils
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.bytedance.lighten.loader.SmartImageView
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.vm.EcSearchNoCartContentionVM
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent

import kotlin.jvm.internal.AFwS150S0000000_27_I1
import kotlin.jvm.internal.AFwS243S0000000_27_I1

import online.lihon.tiktok.R

class EcSearchNoCartFypBottomButtonAssemV2() : BaseCellSlotComponent() {
    val flagValue: Int = ButtonExperiment.value

    val contentionVm: Lazy<EcSearchNoCartContentionVM> = ViewModelLazyFactory.viewModelLazy(this, EcSearchNoCartContentionVM::class, ContentionVmSupplier)

    val videoVm: Lazy<VideoViewModel> = ViewModelLazyFactory.viewModelLazy(this, VideoViewModel::class, BottomButtonVideoVmSupplier)

    // Only created when the experiment value is negative
    val fallbackValue: Lazy<Any?>? = if (flagValue < 0) lazy(LazyThreadSafetyMode.NONE, AFwS150S0000000_27_I1.`get$arr$`(128)) else null

    var titleText: TuxTextView? = null
    var subtitleText: TuxTextView? = null
    var iconView: TuxIconView? = null
    var rootFrame: FrameLayout? = null
    var buttonRow: LinearLayout? = null
    var thumbnailImage: SmartImageView? = null
    var animConfig: SearchAnimConfig? = null
    var bound = false
    var shown = false

    override fun getLayoutId(): Int {
        return R.layout.btg
    }

    override fun onBind(params: Any?) {
        val videoParams = params as VideoItemParams
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("step: assem onBind, aid: ").append(videoParams.aweme?.aid).append(", ").append(this))
    }

    override fun onViewCreated(view: android.view.View) {
        super.onViewCreated(view)
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("step: assem onViewCreated, aid: ").append((apiComponent?.params as VideoItemParams?)?.aweme?.aid).append(", ").append(this))
        rootFrame = view.findViewById(R.id.gto)
        buttonRow = view.findViewById(R.id.gtp)
        titleText = view.findViewById(R.id.gtr)
        thumbnailImage = view.findViewById(R.id.ta7)
        subtitleText = view.findViewById(R.id.gts)
        iconView = view.findViewById(R.id.gtq)
        SubscribeHelper.subscribeProp(this, videoVm.value, ShowButtonEvent, null, AFwS243S0000000_27_I1.`get$arr$`(62), 6)
        SubscribeHelper.subscribeProp(this, videoVm.value, HideButtonEvent, null, AFwS243S0000000_27_I1.`get$arr$`(63), 6)
        val contention = contentionVm.value
        subscribe(contention, SubscribeConfigs.forReuse(contention.usedInReusedScene), null, AFwS243S0000000_27_I1.`get$arr$`(50))
    }

    val eventType: String
        get() {
            val ability = AbilityLocator.find(AbilityLocator.scopeOf(this), IVideoCellAbility::class.java, null)
            return ability?.getPageParams()?.eventType ?: ""
        }
}
