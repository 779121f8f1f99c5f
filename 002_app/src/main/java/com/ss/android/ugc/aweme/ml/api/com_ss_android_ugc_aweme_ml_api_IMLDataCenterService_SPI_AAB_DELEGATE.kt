/*
 * Supplies MLDataCenterServiceImpl as the IMLDataCenterService, made on first request and then
 * shared.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.feature.MLDataCenterServiceImpl

import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_IMLDataCenterService_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * Concurrent first calls may each construct one, but only the first stored instance is ever
     * returned.
     */
    private val MLDataCenterServiceImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        MLDataCenterServiceImpl()
    }

    override fun getService(): IMLDataCenterService {
        return MLDataCenterServiceImplinstance
    }

    /**
     * Returns a newly built list with only the shared instance.
     */
    override fun getServices(): ArrayList<IMLDataCenterService> {
        return arrayListOf<IMLDataCenterService>().also {
            it.add(MLDataCenterServiceImplinstance)
        }
    }
}
