/*
 * Exposes one EcommerceFeatureImpl through IAabDelegate. Whichever getter runs first builds it,
 * and both getters reuse it after that.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.ecommerce

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.ecommerce.EcommerceFeatureImpl

import java.util.ArrayList

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_ecommerce_EcommerceFeature_SPI_AAB_DELEGATE :
        IAabDelegate<EcommerceFeature> {
    private val ecommerceFeatureImplinstance: EcommerceFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) {
        EcommerceFeatureImpl()
    }

    override fun getService(): EcommerceFeature {
        return ecommerceFeatureImplinstance
    }

    /**
     * Each call builds a fresh one-element list, so a caller that changes the list affects neither
     * the cached instance nor later calls.
     */
    override fun getServices(): ArrayList<EcommerceFeature> {
        return arrayListOf<EcommerceFeature>().also { serviceList ->
            serviceList.add(ecommerceFeatureImplinstance)
        }
    }
}
