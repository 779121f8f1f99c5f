/*
 * Lazily creates a single SmartFeedPreloadServiceImpl and returns it from both lookup methods, so
 * getService and the one-item list from getServices point at the same object.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.impl.SmartFeedPreloadServiceImpl
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_ISmartFeedPreloadService_SPI_AAB_DELEGATE: IAabDelegate {
    /**
     * If the constructor throws, the lazy value stays unset and the next read tries to build it
     * again.
     */
    private val SmartFeedPreloadServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        SmartFeedPreloadServiceImpl()
    }
    private val smartFeedPreloadServiceImplinstance
        get() = SmartFeedPreloadServiceImplinstanceDelegate.value

    override fun getService(): ISmartFeedPreloadService = smartFeedPreloadServiceImplinstance

    override fun getServices(): ArrayList<ISmartFeedPreloadService>
            = arrayListOf<ISmartFeedPreloadService>(smartFeedPreloadServiceImplinstance)
}
