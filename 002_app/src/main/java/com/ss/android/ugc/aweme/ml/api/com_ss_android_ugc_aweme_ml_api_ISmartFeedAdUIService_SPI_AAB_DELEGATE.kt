/*
 * Hands out a single SmartFeedAdUIServiceImpl, created on first use, both as the sole service and
 * as the only element of the service list.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.impl.SmartFeedAdUIServiceImpl
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_ISmartFeedAdUIService_SPI_AAB_DELEGATE: IAabDelegate {
    private val SmartFeedAdUIServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        SmartFeedAdUIServiceImpl()
    }
    private val smartFeedAdUIServiceImplinstance
        get() = SmartFeedAdUIServiceImplinstanceDelegate.value

    override fun getService(): ISmartFeedAdUIService = smartFeedAdUIServiceImplinstance

    /**
     * Builds a new list on each call, so a caller can change the list without affecting the cached
     * instance or other callers.
     */
    override fun getServices(): ArrayList<ISmartFeedAdUIService>
            = arrayListOf<ISmartFeedAdUIService>(smartFeedAdUIServiceImplinstance)
}
