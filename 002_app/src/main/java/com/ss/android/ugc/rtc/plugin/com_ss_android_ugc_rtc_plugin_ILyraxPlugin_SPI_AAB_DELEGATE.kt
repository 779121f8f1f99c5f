package com.ss.android.ugc.rtc.plugin

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.rtc.spi.LyraxPluginImpl
import common.LazyFactory
import common.LazyMode
import common.LazyValue
import kotlin.jvm.internal.AFwS141S0000000_20_I1

object com_ss_android_ugc_rtc_plugin_ILyraxPlugin_SPI_AAB_DELEGATE : IAabDelegate {
    private val lyraxPluginImplinstance: LyraxPluginImpl
        get() = `LyraxPluginImplinstance$delegate`.value as LyraxPluginImpl

    @JvmField
    val `LyraxPluginImplinstance$delegate`: LazyValue =
        LazyFactory.createWithMode(LazyMode.PUBLICATION, AFwS141S0000000_20_I1.`get$arr$`(373))

    override fun getServices(): ArrayList<ILyraxPlugin> {
        val res = ArrayList<ILyraxPlugin>()
        res.add(lyraxPluginImplinstance)
        return res
    }

    override fun getService(): ILyraxPlugin {
        return lyraxPluginImplinstance
    }

}
