package com.ss.android.ugc.aweme.im.saas.host.api.feature.vibefeed

import app.ui.LazyFactory
import app.ui.LazyMode
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.vibefeed.VibeFeedFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS146S0000000_24_I1

object com_ss_android_ugc_aweme_im_saas_host_api_feature_vibefeed_VibeFeedFeature_SPI_AAB_DELEGATE : IAabDelegate {
    private val vibeFeedFeatureImplLazy = LazyFactory.create(LazyMode.PUBLICATION, AFwS146S0000000_24_I1.`get$arr$`(114))
    private val vibeFeedFeatureImpl get() = vibeFeedFeatureImplLazy.value as VibeFeedFeatureImpl

    override fun getService(): VibeFeedFeature = vibeFeedFeatureImpl

    override fun getServices(): ArrayList<VibeFeedFeature> = arrayListOf<VibeFeedFeature>().apply {
        add(vibeFeedFeatureImpl)
    }
}
