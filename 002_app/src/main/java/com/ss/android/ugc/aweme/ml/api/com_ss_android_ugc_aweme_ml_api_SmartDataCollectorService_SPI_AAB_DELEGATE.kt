/*
 * Holds one SmartDataCollectorServiceImpl, created on first lookup, and returns it from getService
 * and as the single entry of the list from getServices.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_SmartDataCollectorService_SPI_AAB_DELEGATE: IAabDelegate {
    private val SmartDataCollectorServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        com.ss.android.ugc.aweme.ml.feature.SmartDataCollectorServiceImpl()
    }
    private val smartDataCollectorServiceImplinstance
        get() = SmartDataCollectorServiceImplinstanceDelegate.value

    override fun getService(): SmartDataCollectorService = smartDataCollectorServiceImplinstance

    /**
     * Callers get a fresh mutable list each time, but the element inside is the same cached
     * object.
     */
    override fun getServices(): ArrayList<SmartDataCollectorService>
            = arrayListOf<SmartDataCollectorService>(smartDataCollectorServiceImplinstance)
}
