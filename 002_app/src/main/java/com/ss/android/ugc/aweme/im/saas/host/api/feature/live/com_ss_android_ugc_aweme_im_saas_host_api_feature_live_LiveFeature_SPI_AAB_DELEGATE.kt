/*
 * Exposes a single LiveFeatureImpl, created on first access, as the LiveFeature service through
 * both getService and getServices.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.live

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.live.LiveFeatureImpl

object com_ss_android_ugc_aweme_im_saas_host_api_feature_live_LiveFeature_SPI_AAB_DELEGATE : IAabDelegate {
    private val `liveFeatureImplinstance`: LiveFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) { LiveFeatureImpl() }
    override fun getService(): LiveFeature = `liveFeatureImplinstance`
    /**
     * Builds a new one-element list on every call, so callers may change the list without touching
     * the cached instance.
     */
    override fun getServices(): ArrayList<LiveFeature> = arrayListOf<LiveFeature>().apply {
        add(`liveFeatureImplinstance`)
    }
}
