package com.ss.android.ugc.aweme.commercialize.assem

import android.os.Looper
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import app.ui.AdDataUtils
import app.ui.AssemBindable
import app.ui.AssemEventBinder
import app.ui.AssemLazyConfig
import app.ui.AssemScopes
import app.ui.AssemViewModelFactory
import app.ui.ChannelConfigHolder
import app.ui.DebugLogger
import app.ui.ErrorLogger
import app.ui.FeedAdBinding
import app.ui.FeedAdEventBinding
import app.ui.FeedAdEventVMInit
import app.ui.FeedAdVMInit
import app.ui.HostActivity
import app.ui.HostActivityFinder
import app.ui.LazyValue
import app.ui.LightWebPageLayoutConfig
import app.ui.LightWebPageVMInit
import app.ui.LogConfig
import app.ui.PowerItemHolder
import app.ui.SimpleLogger
import app.ui.VideoBinding
import app.ui.VideoPlayBinding
import app.ui.VideoPlayVMInit
import app.ui.VideoVMInit
import app.ui.ViewModelLazyFactory
import app.ui.ViewUtils
import Y.AObjectS100S0100000_35_I1
import com.bytedance.assem.arch.reused.ReusedUIContentAssem
import com.bytedance.bpea.transmit.delegate.BPEAHandler
import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.commercialize.feed.assem.FeedAdEventViewModel
import com.ss.android.ugc.aweme.commercialize.feed.assem.FeedAdViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoPlayViewModel
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import kotlin.jvm.internal.AFwS253S0000000_35_I1
import online.lihon.tiktok.R

class AdLightWebPageAssem : ReusedUIContentAssem<AdLightWebPageAssem>(), AssemBindable<VideoItemParams> {
    val lightWebPageVM: AdLightWebPageVM by AdLightWebPageVM::class.let { viewModelClass ->
        AssemViewModelFactory.assemViewModel(
            this,
            ViewModelLazyFactory.storeOwner(this, viewModelClass),
            AssemLazyConfig,
            ChannelConfigHolder.DEFAULT,
            AObjectS100S0100000_35_I1(viewModelClass, 37),
            null,
            LightWebPageVMInit
        )
    }

    val videoViewModel: LazyValue<VideoViewModel> =
        AssemViewModelFactory.lazyViewModel(this, VideoViewModel::class, VideoVMInit)
    val playViewModel: LazyValue<VideoPlayViewModel> =
        AssemViewModelFactory.lazyViewModel(this, VideoPlayViewModel::class, VideoPlayVMInit)
    val feedAdViewModel: LazyValue<FeedAdViewModel> =
        AssemViewModelFactory.lazyViewModel(this, FeedAdViewModel::class, FeedAdVMInit)
    val feedAdEventViewModel: LazyValue<FeedAdEventViewModel> =
        AssemViewModelFactory.lazyViewModel(this, FeedAdEventViewModel::class, FeedAdEventVMInit)

    val mainHandler = BPEAHandler(Looper.getMainLooper())

    override fun onBeforeDestroy() {
        mainHandler.removeCallbacksAndMessages(null)
    }

    override fun onInactive() {
        super.onInactive()
        if (LogConfig.isEnabled()) {
            val forced = LogConfig.isTagEnabled("AdLightWebPageAssem")
            if (DebugLogger.isDebug() || forced) {
                DebugLogger.log(4, "AdLightWebPageAssem", "on in active", forced)
            }
            return
        }
        SimpleLogger.info("AdLightWebPageAssem", "on in active")
    }

    override fun onPrepare(item: VideoItemParams) {

    }

    override fun onBind(item: VideoItemParams) {

    }

    override fun shouldShow(item: VideoItemParams): Boolean {
        val aweme = item.aweme
        return aweme != null && AdDataUtils.hasLightWebPage(aweme)
    }

    override fun onPayloads(item: PowerItemHolder<VideoItemParams>, payloads: List<Any?>) {

    }

    override fun onViewCreated(itemView: View) {
        // The container view is set up unless the setting is explicitly turned off
        run setup@{
            try {
                SettingsManager.getInstance()
                if (!SettingsManager.getBooleanValue("commerce_video_root_view_optimize", true)) {
                    return@setup
                }
            } catch (e: Throwable) {
                ErrorLogger.report(e)
            }
            val host = HostActivityFinder.find(this)
            if (host != null) {
                val layout = findContainerView(host)
                if (layout != null) {
                    if (LogConfig.isEnabled()) {
                        val forced = LogConfig.isTagEnabled("AdLightWebPageAssem")
                        if (DebugLogger.isDebug() || forced) {
                            DebugLogger.log(4, "AdLightWebPageAssem", "set containerView", forced)
                        }
                    } else {
                        SimpleLogger.info("AdLightWebPageAssem", "set containerView")
                    }
                    containerView = layout
                }
            }
        }
        AssemEventBinder.bind(
            this,
            feedAdViewModel.value,
            FeedAdBinding,
            handler = AFwS253S0000000_35_I1.`get$arr$`(0)
        )
        AssemEventBinder.bind(
            this,
            videoViewModel.value,
            VideoBinding,
            handler = AFwS253S0000000_35_I1.`get$arr$`(1)
        )
        AssemEventBinder.bind(
            this,
            videoViewModel.value,
            VideoPlayBinding,
            scope = AssemScopes.mainScope,
            handler = AFwS253S0000000_35_I1.`get$arr$`(2)
        )
        AssemEventBinder.bind(
            this,
            feedAdEventViewModel.value,
            FeedAdEventBinding,
            handler = AFwS253S0000000_35_I1.`get$arr$`(3)
        )
    }

    fun findContainerView(host: HostActivity): FrameLayout? {
        val stub = host.findViewById(R.id.aa0) as ViewStub?
        if (stub != null) {
            stub.layoutResource = (if (LightWebPageLayoutConfig.current() != null) R.layout.cfh else null)!!
            return ViewUtils.inflate(stub) as FrameLayout
        }
        return host.findViewById(R.id.a_z) as FrameLayout?
    }

    override fun unBind() {
        // no ops
    }

    override fun onDetach() {

    }
}
