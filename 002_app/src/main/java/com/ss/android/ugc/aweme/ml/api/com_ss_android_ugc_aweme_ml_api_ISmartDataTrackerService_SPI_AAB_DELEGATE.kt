/*
 * Supplies one shared, lazily built SmartDataTrackerServiceImpl through IAabDelegate: getService
 * returns it directly, and getServices wraps the same object in a one-element list.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_ISmartDataTrackerService_SPI_AAB_DELEGATE: IAabDelegate {
    /**
     * PUBLICATION mode lets racing threads each run the constructor, but only the first finished
     * instance is kept and returned to all of them.
     */
    private val SmartDataTrackerServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        com.ss.android.ugc.aweme.ml.feature.SmartDataTrackerServiceImpl()
    }
    private val smartDataTrackerServiceImplinstance
        get() = SmartDataTrackerServiceImplinstanceDelegate.value

    override fun getService(): ISmartDataTrackerService = smartDataTrackerServiceImplinstance

    override fun getServices(): ArrayList<ISmartDataTrackerService>
            = arrayListOf<ISmartDataTrackerService>(smartDataTrackerServiceImplinstance)
}
