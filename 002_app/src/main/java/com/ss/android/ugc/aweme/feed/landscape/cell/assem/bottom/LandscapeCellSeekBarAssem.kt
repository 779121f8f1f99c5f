package com.ss.android.ugc.aweme.feed.landscape.cell.assem.bottom

import Y.ACListenerS107S0200000_26_I1
import Y.AObjectS91S0100000_26_I1
import android.view.View
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.ProgressFormatter
import app.ui.SeekBarSpeedSelector
import app.ui.SeekBarVMInitializer
import app.ui.SubscribeHelper
import app.ui.ViewModelLazyFactory
import app.ui.ViewModelScope
import app.ui.ViewUtils
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.feed.assem.base.FeedBaseContentAssem
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AFwS241S0000000_26_I1
import online.lihon.tiktok.R

class LandscapeCellSeekBarAssem : FeedBaseContentAssem() {
    lateinit var speedText: TuxTextView

    val playbackSpeed: Float = 1.0f

    private val seekBarVM: LandscapeCellSeekBarVM by run {
        val vmClass = LandscapeCellSeekBarVM::class
        AssemVMFactory.create(
            this,
            ViewModelLazyFactory.storeOwnerOf(this, vmClass),
            ViewModelScope.INSTANCE,
            DslBuilderHolder.DEFAULT,
            AObjectS91S0100000_26_I1(vmClass, 66),
            null,
            SeekBarVMInitializer.INSTANCE
        )
    }

    override fun onBind(data: VideoItemParams) {
        if (playbackSpeed != 1.0f) {
            speedText.text = ProgressFormatter.format(playbackSpeed)
        } else {
            speedText.text = "1x"
        }

        ViewUtils.setTextClickListener(speedText, ACListenerS107S0200000_26_I1(this, data, 52))
    }

    override fun onViewCreated(view: View) {
        speedText = view.findViewById(R.id.wyz)

        SubscribeHelper.selectSubscribe(this, seekBarVM, SeekBarSpeedSelector.INSTANCE, null, AFwS241S0000000_26_I1.`get$arr$`(21), 6)
    }
}
