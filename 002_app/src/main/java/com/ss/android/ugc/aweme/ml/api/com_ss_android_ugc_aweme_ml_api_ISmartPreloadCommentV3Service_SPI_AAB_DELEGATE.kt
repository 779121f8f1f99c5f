/*
 * Returns a lazily made SmartPreloadCommentV3Service from getService and the same object wrapped
 * alone in a list from getServices.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_ISmartPreloadCommentV3Service_SPI_AAB_DELEGATE: IAabDelegate {
    /**
     * Construction is deferred until the getter below is first read, and the created object is
     * then cached for the life of this singleton.
     */
    private val SmartPreloadCommentV3ServiceinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        com.ss.android.ugc.aweme.ml.impl.v3.SmartPreloadCommentV3Service()
    }
    private val smartPreloadCommentV3Serviceinstance
        get() = SmartPreloadCommentV3ServiceinstanceDelegate.value

    override fun getService(): ISmartPreloadCommentV3Service = smartPreloadCommentV3Serviceinstance

    override fun getServices(): ArrayList<ISmartPreloadCommentV3Service>
            = arrayListOf<ISmartPreloadCommentV3Service>(smartPreloadCommentV3Serviceinstance)
}
