/*
 * Exposes a single SmartPreloadProfileV2ServiceImpl through IAabDelegate; both lookup methods read
 * one lazy value, so repeated calls share the object instead of building new ones.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.impl.SmartPreloadProfileV2ServiceImpl
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_ISmartPreloadProfileV2Service_SPI_AAB_DELEGATE: IAabDelegate {
    /**
     * PUBLICATION allows duplicate construction during a race, yet only one instance is published
     * to callers.
     */
    private val SmartPreloadProfileV2ServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        SmartPreloadProfileV2ServiceImpl()
    }
    private val smartPreloadProfileV2ServiceImplinstance
        get() = SmartPreloadProfileV2ServiceImplinstanceDelegate.value

    override fun getService(): ISmartPreloadProfileV2Service = smartPreloadProfileV2ServiceImplinstance

    override fun getServices(): ArrayList<ISmartPreloadProfileV2Service>
            = arrayListOf<ISmartPreloadProfileV2Service>(smartPreloadProfileV2ServiceImplinstance)
}
