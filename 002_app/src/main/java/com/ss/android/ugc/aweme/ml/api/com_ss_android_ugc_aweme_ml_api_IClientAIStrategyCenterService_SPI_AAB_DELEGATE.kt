/*
 * Serves CaiStrategyCenterServiceImpl as the IClientAIStrategyCenterService, created once on first
 * request and shared afterwards.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.impl.CaiStrategyCenterServiceImpl

import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_IClientAIStrategyCenterService_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * Several threads may build it at the same time on first access; only the first completed
     * instance is stored and returned.
     */
    private val CaiStrategyCenterServiceImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        CaiStrategyCenterServiceImpl()
    }

    override fun getService(): IClientAIStrategyCenterService {
        return CaiStrategyCenterServiceImplinstance
    }

    /**
     * Wraps the same instance in a newly allocated one-item list.
     */
    override fun getServices(): ArrayList<IClientAIStrategyCenterService> {
        return arrayListOf<IClientAIStrategyCenterService>().also {
            it.add(CaiStrategyCenterServiceImplinstance)
        }
    }
}
