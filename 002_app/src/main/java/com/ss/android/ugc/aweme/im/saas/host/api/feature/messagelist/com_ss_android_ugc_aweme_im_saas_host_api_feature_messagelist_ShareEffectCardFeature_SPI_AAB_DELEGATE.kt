/*
 * Offers ShareEffectCardFeatureImpl as the ShareEffectCardFeature service, creating it on first
 * use and handing that same instance to getService and getServices alike.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.messagelist.ShareEffectCardFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_messagelist_ShareEffectCardFeature_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * With LazyThreadSafetyMode.PUBLICATION, threads racing on first access may each run the
     * constructor, yet a single result is stored for all.
     */
    private val `shareEffectCardFeatureImplinstance`: ShareEffectCardFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) { ShareEffectCardFeatureImpl() }
    override fun getService(): ShareEffectCardFeature = `shareEffectCardFeatureImplinstance`
    override fun getServices(): ArrayList<ShareEffectCardFeature> = arrayListOf<ShareEffectCardFeature>().apply {
        add(`shareEffectCardFeatureImplinstance`)
    }
}
