package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe

import shared.AssemBindable
import app.ui.AssemVMFactory
import app.ui.CardBindData
import shared.CurrentKeyPointsProperty
import app.ui.DslBuilderHolder
import shared.HolderViewModelInit
import app.ui.InterpolatorHolder2
import shared.KeyFrameViewModelInit
import shared.ShowEntranceProperty
import shared.SlotAssemHelper
import app.ui.SubscribeHelper
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import shared.ViewUtils

import Y.AObjectS95S0100000_30_I1
import Y.ARunnableS31S0110000_30_I1

import android.view.View
import android.widget.FrameLayout

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoHolderVM
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoKeyFrameViewModel

import kotlin.jvm.internal.AFwS158S0000000_33_I1
import kotlin.jvm.internal.AwS224S0300000_33_I1
import kotlin.jvm.internal.AwS440S0200000_13_I1

import online.lihon.tiktok.R

class SearchKeyframeOptDir3Assem : ReusedUISlotAssem<SearchKeyframeOptDir3Assem>(), AssemBindable {
    val keyFrameVM: SearchVideoKeyFrameViewModel by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.ownerOf(this, SearchVideoKeyFrameViewModel::class),
        ViewModelScope.DEFAULT,
        DslBuilderHolder.DEFAULT,
        AFwS158S0000000_33_I1.`get$arr$`(199),
        null,
        KeyFrameViewModelInit.INSTANCE
    )

    private val searchVideoHolderVM: SearchVideoHolderVM by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.ownerOf(this, SearchVideoHolderVM::class),
        ViewModelScope.DEFAULT,
        DslBuilderHolder.DEFAULT,
        AObjectS95S0100000_30_I1(SearchVideoHolderVM::class, 69),
        null,
        HolderViewModelInit.INSTANCE
    )

    override fun dr() = R.layout.d4p

    override fun onViewCreated(view: View) {
        keyFrameVM.diContainer = searchVideoHolderVM.diContainer

        val entranceContainer = view.findViewById<FrameLayout>(R.id.ikt)
        val panelContainer = view.findViewById<FrameLayout>(R.id.iku)

        SlotAssemHelper.assemRemoveAllChildren(this, null, AwS224S0300000_33_I1(this, entranceContainer, panelContainer, 5))

        SubscribeHelper.selectSubscribe(
            this,
            keyFrameVM,
            CurrentKeyPointsProperty.INSTANCE,
            null,
            AwS440S0200000_13_I1(entranceContainer, panelContainer, 10),
            6
        )

        SubscribeHelper.selectSubscribe(
            this,
            keyFrameVM,
            ShowEntranceProperty.INSTANCE,
            null,
            AwS440S0200000_13_I1(entranceContainer, panelContainer, 11),
            6
        )
    }

    override fun onBind(data: Any?) {
        keyFrameVM.bindCardData(data as CardBindData)
    }

    override fun Qh() {
    }

    override fun dh(holder: ViewHolder2, data: MutableList<Any>) {
        onBind(holder)
    }

    override fun Yc(data: Any?) {
    }

    override fun bb(data: Any?): Boolean {
        return true
    }

    override fun unBind() {
    }

    fun switchPanelAndEntrance(entranceContainer: FrameLayout, panelContainer: FrameLayout, show: Boolean) {
        if (show) {
            SlotAssemHelper.addSlot(this, SearchKeyframeOptDir3PanelAssem::class, false, null)
            ViewUtils.setVisibility(View.GONE, entranceContainer)
            ViewUtils.setVisibility(View.VISIBLE, panelContainer)
            return
        }
        SlotAssemHelper.addSlot(this, SearchKeyframeOptDir3EntranceAssem::class, false, null)
        ViewUtils.setVisibility(View.VISIBLE, entranceContainer)
        ViewUtils.setVisibility(View.GONE, panelContainer)
    }

    companion object {
        @JvmStatic
        fun animateViewIn(view: View, fromAlpha: Float, toAlpha: Float, fromTranslationY: Float, toTranslationY: Float, duration: Long, needReport: Boolean) {
            view.animate().cancel()
            ViewUtils.setVisibility(View.VISIBLE, view)
            ViewUtils.setAlpha(view, fromAlpha)
            ViewUtils.setTranslationY(view, fromTranslationY)
            view.animate()
                .alpha(toAlpha)
                .translationY(toTranslationY)
                .setDuration(duration)
                .setInterpolator(InterpolatorHolder2.DECELERATE)
                .withEndAction(ARunnableS31S0110000_30_I1(view, needReport, 0))
                .start()
        }
    }
}
