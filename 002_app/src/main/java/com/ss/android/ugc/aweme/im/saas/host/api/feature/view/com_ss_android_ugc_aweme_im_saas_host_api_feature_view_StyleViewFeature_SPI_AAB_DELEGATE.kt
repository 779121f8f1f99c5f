package com.ss.android.ugc.aweme.im.saas.host.api.feature.view

import app.ui.LazyFactory
import app.ui.LazyMode
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.view.StyleViewFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS142S0000000_21_I1

object com_ss_android_ugc_aweme_im_saas_host_api_feature_view_StyleViewFeature_SPI_AAB_DELEGATE : IAabDelegate {
    private val styleViewFeatureImplLazy = LazyFactory.create(LazyMode.PUBLICATION, AFwS142S0000000_21_I1.`get$arr$`(171))
    private val styleViewFeatureImpl get() = styleViewFeatureImplLazy.value as StyleViewFeatureImpl

    override fun getService(): StyleViewFeature = styleViewFeatureImpl

    override fun getServices(): ArrayList<StyleViewFeature> = arrayListOf<StyleViewFeature>().apply {
        add(styleViewFeatureImpl)
    }
}
