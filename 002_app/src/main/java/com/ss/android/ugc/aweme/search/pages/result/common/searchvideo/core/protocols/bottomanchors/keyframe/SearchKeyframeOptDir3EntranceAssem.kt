package com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe

import shared.AssemBindable
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import shared.EntranceViewModelInit
import app.ui.ViewHolder2
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import shared.ViewUtils

import Y.ACListenerS140S0100000_13_I1

import android.view.View

import com.bytedance.assem.arch.reused.ReusedUISlotAssem
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.videwmodel.SearchVideoKeyFrameViewModel

import kotlin.jvm.internal.AFwS134S0000000_14_I1

import online.lihon.tiktok.R

class SearchKeyframeOptDir3EntranceAssem : ReusedUISlotAssem<SearchKeyframeOptDir3EntranceAssem>(), AssemBindable {
    private val keyFrameVM: SearchVideoKeyFrameViewModel by ViewModelLazyFactory.create(
        this,
        AssemVMFactory.ownerOf(this, SearchVideoKeyFrameViewModel::class),
        ViewModelScope.DEFAULT,
        DslBuilderHolder.DEFAULT,
        AFwS134S0000000_14_I1.`get$arr$`(129),
        null,
        EntranceViewModelInit.INSTANCE
    )

    override fun dr() = R.layout.d4q

    override fun onViewCreated(view: View) {
        ViewUtils.bindClickListener(ACListenerS140S0100000_13_I1(this, 16), view)
    }

    override fun onBind(data: Any?) {
    }

    override fun Qh() {
    }

    override fun dh(holder: ViewHolder2, data: MutableList<Any>) {
    }

    override fun Yc(data: Any?) {
    }

    override fun bb(data: Any?): Boolean {
        return true
    }

    override fun unBind() {
    }
}
