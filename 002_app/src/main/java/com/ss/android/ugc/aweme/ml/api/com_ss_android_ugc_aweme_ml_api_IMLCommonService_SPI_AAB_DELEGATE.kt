/*
 * Delivers MLCommonServiceImpl as the IMLCommonService, instantiated on first request and reused.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.common.MLCommonServiceImpl

import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_IMLCommonService_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * Under PUBLICATION, a racing first access may construct twice, but callers share one stored
     * value.
     */
    private val MLCommonServiceImplinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        MLCommonServiceImpl()
    }

    override fun getService(): IMLCommonService {
        return MLCommonServiceImplinstance
    }

    /**
     * Each call returns a new list with that single instance.
     */
    override fun getServices(): ArrayList<IMLCommonService> {
        return arrayListOf<IMLCommonService>().also {
            it.add(MLCommonServiceImplinstance)
        }
    }
}
