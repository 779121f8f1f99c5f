/*
 * Provides one SmartHARServiceImpl, built on first request, as the answer to both getService and
 * getServices.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_ISmartHARService_SPI_AAB_DELEGATE: IAabDelegate {
    private val SmartHARServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        com.ss.android.ugc.aweme.ml.impl.har.SmartHARServiceImpl()
    }
    private val smartHARServiceImplinstance
        get() = SmartHARServiceImplinstanceDelegate.value

    override fun getService(): ISmartHARService = smartHARServiceImplinstance

    /**
     * The list holds exactly one element, the same instance getService returns.
     */
    override fun getServices(): ArrayList<ISmartHARService>
            = arrayListOf<ISmartHARService>(smartHARServiceImplinstance)
}
