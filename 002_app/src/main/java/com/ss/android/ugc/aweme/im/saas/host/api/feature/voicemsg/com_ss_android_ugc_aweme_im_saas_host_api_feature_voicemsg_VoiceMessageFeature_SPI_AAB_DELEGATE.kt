package com.ss.android.ugc.aweme.im.saas.host.api.feature.voicemsg

import app.ui.LazyFactory
import app.ui.LazyMode
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.camera.VoiceMessageFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS154S0000000_29_I1

object com_ss_android_ugc_aweme_im_saas_host_api_feature_voicemsg_VoiceMessageFeature_SPI_AAB_DELEGATE : IAabDelegate {
    private val voiceMessageFeatureImplLazy = LazyFactory.create(LazyMode.PUBLICATION, AFwS154S0000000_29_I1.`get$arr$`(167))
    private val voiceMessageFeatureImpl get() = voiceMessageFeatureImplLazy.value as VoiceMessageFeatureImpl

    override fun getService(): VoiceMessageFeature = voiceMessageFeatureImpl

    override fun getServices(): ArrayList<VoiceMessageFeature> = arrayListOf<VoiceMessageFeature>().apply {
        add(voiceMessageFeatureImpl)
    }
}
