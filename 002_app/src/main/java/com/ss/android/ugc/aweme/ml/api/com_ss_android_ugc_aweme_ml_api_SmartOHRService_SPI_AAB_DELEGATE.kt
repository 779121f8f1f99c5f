/*
 * Provides a lazily created SmartOHRServiceImpl as the one SmartOHRService, returned directly or
 * as the sole list element.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_SmartOHRService_SPI_AAB_DELEGATE: IAabDelegate {
    private val SmartOHRServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        com.ss.android.ugc.aweme.ml.impl.ohr.SmartOHRServiceImpl()
    }
    private val smartOHRServiceImplinstance
        get() = SmartOHRServiceImplinstanceDelegate.value

    /**
     * Repeated calls return the identical instance once the lazy value has been set.
     */
    override fun getService(): SmartOHRService = smartOHRServiceImplinstance

    override fun getServices(): ArrayList<SmartOHRService>
            = arrayListOf<SmartOHRService>(smartOHRServiceImplinstance)
}
