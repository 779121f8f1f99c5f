/*
 * Provides PitayaFeatureCenterServiceImpl as the IPitayaFeatureCenterService, constructed lazily
 * on first request and returned to every later caller.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.feature.pitaya.PitayaFeatureCenterServiceImpl

import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_IPitayaFeatureCenterService_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * PUBLICATION lets threads race to initialise; extra instances are discarded and all readers
     * get the first published one.
     */
    private val PitayaFeatureCenterServiceImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        PitayaFeatureCenterServiceImpl()
    }

    override fun getService(): IPitayaFeatureCenterService {
        return PitayaFeatureCenterServiceImplinstance
    }

    /**
     * Allocates a separate one-element list on every call, wrapping the same shared service.
     */
    override fun getServices(): ArrayList<IPitayaFeatureCenterService> {
        return arrayListOf<IPitayaFeatureCenterService>().also {
            it.add(PitayaFeatureCenterServiceImplinstance)
        }
    }
}
