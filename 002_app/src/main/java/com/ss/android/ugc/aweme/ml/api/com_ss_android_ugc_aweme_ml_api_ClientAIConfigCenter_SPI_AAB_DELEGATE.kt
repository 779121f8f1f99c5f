/*
 * Supplies ClientAIConfigCenterImpl as the ClientAIConfigCenter service, creating it once on first
 * request.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.feature.ClientAIConfigCenterImpl

import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_ClientAIConfigCenter_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * Concurrent first calls may each build an instance, but every caller receives the single
     * published one.
     */
    private val ClientAIConfigCenterImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        ClientAIConfigCenterImpl()
    }

    override fun getService(): ClientAIConfigCenter {
        return ClientAIConfigCenterImplinstance
    }

    /**
     * Each call allocates a fresh list holding just that instance.
     */
    override fun getServices(): ArrayList<ClientAIConfigCenter> {
        return arrayListOf<ClientAIConfigCenter>().also {
            it.add(ClientAIConfigCenterImplinstance)
        }
    }
}
