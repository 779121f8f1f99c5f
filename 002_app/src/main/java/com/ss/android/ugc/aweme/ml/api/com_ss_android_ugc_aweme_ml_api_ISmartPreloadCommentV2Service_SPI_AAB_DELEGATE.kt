/*
 * Serves one SmartPreloadCommentV2ServiceImpl through IAabDelegate, constructing it only when a
 * lookup first happens and reusing it afterward for both the single and the list form.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.impl.SmartPreloadCommentV2ServiceImpl
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_ISmartPreloadCommentV2Service_SPI_AAB_DELEGATE: IAabDelegate {
    private val SmartPreloadCommentV2ServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        SmartPreloadCommentV2ServiceImpl()
    }
    private val smartPreloadCommentV2ServiceImplinstance
        get() = SmartPreloadCommentV2ServiceImplinstanceDelegate.value

    override fun getService(): ISmartPreloadCommentV2Service = smartPreloadCommentV2ServiceImplinstance

    /**
     * A new ArrayList is returned per call; its only entry is the shared instance, not a freshly
     * built implementation.
     */
    override fun getServices(): ArrayList<ISmartPreloadCommentV2Service>
            = arrayListOf<ISmartPreloadCommentV2Service>(smartPreloadCommentV2ServiceImplinstance)
}
