/*
 * Supplies one GeckoFeatureImpl, taken from the geckox implementation package, to callers of the
 * IAabDelegate getters, creating it on first use.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.gecko

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.geckox.GeckoFeatureImpl

import java.util.ArrayList

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_gecko_GeckoFeature_SPI_AAB_DELEGATE :
        IAabDelegate<GeckoFeature> {
    /**
     * No instance exists until the first getter call; after that, both getters share the same
     * object.
     */
    private val geckoFeatureImplinstance: GeckoFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) {
        GeckoFeatureImpl()
    }

    override fun getService(): GeckoFeature {
        return geckoFeatureImplinstance
    }

    override fun getServices(): ArrayList<GeckoFeature> {
        return arrayListOf<GeckoFeature>().also { serviceList ->
            serviceList.add(geckoFeatureImplinstance)
        }
    }
}
