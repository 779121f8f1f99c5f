/*
 * Holds a single SmartIdleDetectionServiceImpl behind a lazy delegate and returns it from
 * getService, or inside a one-element list from getServices.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_ISmartIdleDetectionService_SPI_AAB_DELEGATE: IAabDelegate {
    /**
     * Under concurrent first access the constructor may run more than once; extra instances are
     * discarded and each caller receives the one that was published.
     */
    private val SmartIdleDetectionServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        com.ss.android.ugc.aweme.ml.impl.idle.SmartIdleDetectionServiceImpl()
    }
    private val smartIdleDetectionServiceImplinstance
        get() = SmartIdleDetectionServiceImplinstanceDelegate.value

    override fun getService(): ISmartIdleDetectionService = smartIdleDetectionServiceImplinstance

    override fun getServices(): ArrayList<ISmartIdleDetectionService>
            = arrayListOf<ISmartIdleDetectionService>(smartIdleDetectionServiceImplinstance)
}
