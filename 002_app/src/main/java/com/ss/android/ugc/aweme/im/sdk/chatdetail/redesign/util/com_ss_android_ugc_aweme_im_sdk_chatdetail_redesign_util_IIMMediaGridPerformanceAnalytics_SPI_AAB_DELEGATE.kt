/*
 * Exposes IMMediaGridPerformanceAnalytics.Service as the IIMMediaGridPerformanceAnalytics
 * implementation via IAabDelegate, with one lazy instance behind both the single and the list
 * lookup.
 */
package com.ss.android.ugc.aweme.im.sdk.chatdetail.redesign.util

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.sdk.chatdetail.util.IMMediaGridPerformanceAnalytics

public object com_ss_android_ugc_aweme_im_sdk_chatdetail_redesign_util_IIMMediaGridPerformanceAnalytics_SPI_AAB_DELEGATE :
    IAabDelegate {
    /**
     * Built on first access. A race may construct extra Service objects, yet all callers receive
     * the one that was stored first.
     */
    private val serviceinstance by lazy(LazyThreadSafetyMode.PUBLICATION) {
        IMMediaGridPerformanceAnalytics.Service()
    }

    override fun getService(): IIMMediaGridPerformanceAnalytics =
        serviceinstance

    override fun getServices(): ArrayList<IIMMediaGridPerformanceAnalytics> =
        arrayListOf(
            serviceinstance,
        )
}
