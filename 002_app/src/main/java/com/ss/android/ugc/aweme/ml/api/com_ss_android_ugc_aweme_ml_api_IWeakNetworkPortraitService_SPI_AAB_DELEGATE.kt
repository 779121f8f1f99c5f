/*
 * Supplies one WeakNetworkPortraitServiceImpl, created lazily on the first lookup, and returns
 * that same object from getService and as the only list entry from getServices.
 */
package com.ss.android.ugc.aweme.ml.api

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.ml.impl.weaknetwork.WeakNetworkPortraitServiceImpl
import java.util.ArrayList

object com_ss_android_ugc_aweme_ml_api_IWeakNetworkPortraitService_SPI_AAB_DELEGATE: IAabDelegate {
    private val WeakNetworkPortraitServiceImplinstanceDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) {
        WeakNetworkPortraitServiceImpl()
    }
    /**
     * Both lookup methods read the instance through this getter, so it is the single place the
     * delegate is touched.
     */
    private val weakNetworkPortraitServiceImplinstance
        get() = WeakNetworkPortraitServiceImplinstanceDelegate.value

    override fun getService(): IWeakNetworkPortraitService = weakNetworkPortraitServiceImplinstance

    override fun getServices(): ArrayList<IWeakNetworkPortraitService>
            = arrayListOf<IWeakNetworkPortraitService>(weakNetworkPortraitServiceImplinstance)
}
