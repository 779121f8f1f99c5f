package com.ss.android.ugc.aweme.im.saas.host.api.feature.upvote

import app.ui.LazyFactory
import app.ui.LazyMode
import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.upvote.UpvoteFeatureImpl
import java.util.ArrayList
import kotlin.jvm.internal.AFwS154S0000000_29_I1

object com_ss_android_ugc_aweme_im_saas_host_api_feature_upvote_UpvoteFeature_SPI_AAB_DELEGATE : IAabDelegate {
    private val upvoteFeatureImplLazy = LazyFactory.create(LazyMode.PUBLICATION, AFwS154S0000000_29_I1.`get$arr$`(166))
    private val upvoteFeatureImpl get() = upvoteFeatureImplLazy.value as UpvoteFeatureImpl

    override fun getService(): UpvoteFeature = upvoteFeatureImpl

    override fun getServices(): ArrayList<UpvoteFeature> = arrayListOf<UpvoteFeature>().apply {
        add(upvoteFeatureImpl)
    }
}
