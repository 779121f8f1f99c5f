/*
 * Serves AwemeCardFeatureImpl as the AwemeCardFeature service: it is created lazily once, then
 * returned bare by getService or inside a list by getServices.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.messagelist.AwemeCardFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_messagelist_AwemeCardFeature_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * Concurrent first reads may construct extra instances; only the first stored one is ever
     * returned.
     */
    private val `awemeCardFeatureImplinstance`: AwemeCardFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) { AwemeCardFeatureImpl() }
    override fun getService(): AwemeCardFeature = `awemeCardFeatureImplinstance`
    override fun getServices(): ArrayList<AwemeCardFeature> = arrayListOf<AwemeCardFeature>().apply {
        add(`awemeCardFeatureImplinstance`)
    }
}
