/*
 * Hands out a lazily created EffectPlatformFeatureImpl through IAabDelegate, both as the single
 * service and as the only entry of the service list.
 */
package com.ss.android.ugc.aweme.im.saas.host.api.feature.effect

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.saas.host.impl.feature.effect.EffectPlatformFeatureImpl

import java.util.ArrayList

public object com_ss_android_ugc_aweme_im_saas_host_api_feature_effect_EffectPlatformFeature_SPI_AAB_DELEGATE :
        IAabDelegate<EffectPlatformFeature> {
    /**
     * Concurrent first access in PUBLICATION mode may run the initializer more than once, but
     * every caller receives the one value that was stored first.
     */
    private val effectPlatformFeatureImplinstance: EffectPlatformFeatureImpl by lazy(LazyThreadSafetyMode.PUBLICATION) {
        EffectPlatformFeatureImpl()
    }

    override fun getService(): EffectPlatformFeature {
        return effectPlatformFeatureImplinstance
    }

    override fun getServices(): ArrayList<EffectPlatformFeature> {
        return arrayListOf<EffectPlatformFeature>().also { serviceList ->
            serviceList.add(effectPlatformFeatureImplinstance)
        }
    }
}
