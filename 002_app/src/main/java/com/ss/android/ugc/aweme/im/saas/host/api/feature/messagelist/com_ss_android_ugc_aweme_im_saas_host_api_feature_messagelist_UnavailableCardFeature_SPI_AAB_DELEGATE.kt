/*
 * Supplies UnavailableCardFeatureImpl as the UnavailableCardFeature service, built lazily once;
 * getService returns it and getServices wraps it in a one-element list.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.messagelist.UnavailableCardFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_messagelist_UnavailableCardFeature_SPI_AAB_DELEGATE : IAabDelegate {
    private val `unavailableCardFeatureImplinstance`: UnavailableCardFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) { UnavailableCardFeatureImpl() }
    override fun getService(): UnavailableCardFeature = `unavailableCardFeatureImplinstance`
    /**
     * A new ArrayList is made on each call, so adding to or clearing it leaves later results
     * unaffected.
     */
    override fun getServices(): ArrayList<UnavailableCardFeature> = arrayListOf<UnavailableCardFeature>().apply {
        add(`unavailableCardFeatureImplinstance`)
    }
}
