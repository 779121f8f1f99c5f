/*
 * Exposes one lazily created SmartFeedLoadMoreServiceImpl to callers of IAabDelegate; no instance
 * exists until getService or getServices first reads the delegate below.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_ISmartFeedLoadMoreService_SPI_AAB_DELEGATE: IAabDelegate {
    private val SmartFeedLoadMoreServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        com.ss.android.ugc.aweme.ml.impl.SmartFeedLoadMoreServiceImpl()
    }
    /**
     * Reading this property is what triggers construction; later reads return the stored object.
     */
    private val smartFeedLoadMoreServiceImplinstance
        get() = SmartFeedLoadMoreServiceImplinstanceDelegate.value

    override fun getService(): ISmartFeedLoadMoreService = smartFeedLoadMoreServiceImplinstance

    override fun getServices(): ArrayList<ISmartFeedLoadMoreService>
            = arrayListOf<ISmartFeedLoadMoreService>(smartFeedLoadMoreServiceImplinstance)
}
