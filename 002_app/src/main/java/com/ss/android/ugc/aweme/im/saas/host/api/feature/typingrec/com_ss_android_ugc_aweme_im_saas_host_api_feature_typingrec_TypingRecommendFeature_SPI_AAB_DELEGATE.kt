package com.ss.android.ugc.aweme.im.saas.host.api.feature.typingrec

import app.ui.LazyFactory
import app.ui.LazyMode
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.typingrec.TypingRecommendFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS156S0000000_31_I1

object com_ss_android_ugc_aweme_im_saas_host_api_feature_typingrec_TypingRecommendFeature_SPI_AAB_DELEGATE : IAabDelegate {
    private val typingRecommendFeatureImplLazy = LazyFactory.create(LazyMode.PUBLICATION, AFwS156S0000000_31_I1.`get$arr$`(309))
    private val typingRecommendFeatureImpl get() = typingRecommendFeatureImplLazy.value as TypingRecommendFeatureImpl

    override fun getService(): TypingRecommendFeature = typingRecommendFeatureImpl

    override fun getServices(): ArrayList<TypingRecommendFeature> = arrayListOf<TypingRecommendFeature>().apply {
        add(typingRecommendFeatureImpl)
    }
}
