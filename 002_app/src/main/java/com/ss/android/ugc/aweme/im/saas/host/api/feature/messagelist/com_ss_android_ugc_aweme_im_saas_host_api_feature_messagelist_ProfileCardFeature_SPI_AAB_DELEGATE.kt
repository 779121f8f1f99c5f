/*
 * Lazily builds one ProfileCardFeatureImpl and reports it as the ProfileCardFeature service;
 * getService returns it bare and getServices returns it inside a new list.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.messagelist

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.messagelist.ProfileCardFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_messagelist_ProfileCardFeature_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * The first read triggers construction; later reads, including those from getServices, reuse
     * the cached object.
     */
    private val `profileCardFeatureImplinstance`: ProfileCardFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) { ProfileCardFeatureImpl() }
    override fun getService(): ProfileCardFeature = `profileCardFeatureImplinstance`
    override fun getServices(): ArrayList<ProfileCardFeature> = arrayListOf<ProfileCardFeature>().apply {
        add(`profileCardFeatureImplinstance`)
    }
}
