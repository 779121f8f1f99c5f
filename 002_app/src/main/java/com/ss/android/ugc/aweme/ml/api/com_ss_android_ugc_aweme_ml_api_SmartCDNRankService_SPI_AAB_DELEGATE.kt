/*
 * Lazily builds one SmartCDNRankServiceImpl and hands it out as a SmartCDNRankService, alone or
 * inside a one-element list.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.impl.SmartCDNRankServiceImpl
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_SmartCDNRankService_SPI_AAB_DELEGATE: IAabDelegate {
    /**
     * A failed construction leaves the value unset, so a later lookup runs the constructor again.
     */
    private val SmartCDNRankServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        SmartCDNRankServiceImpl()
    }
    private val smartCDNRankServiceImplinstance
        get() = SmartCDNRankServiceImplinstanceDelegate.value

    override fun getService(): SmartCDNRankService = smartCDNRankServiceImplinstance

    override fun getServices(): ArrayList<SmartCDNRankService>
            = arrayListOf<SmartCDNRankService>(smartCDNRankServiceImplinstance)
}
