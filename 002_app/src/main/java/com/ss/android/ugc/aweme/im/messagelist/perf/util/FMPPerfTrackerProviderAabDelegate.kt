/*
 * Follows the same pattern for the FMP tracker: a single lazily built
 * MessageListFMPTrackerProvider is returned by getService directly and by getServices as a
 * one-element list.
 */
package com.ss.android.ugc.aweme.im.messagelist.perf.util

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.perf.fmp.MessageListFMPTrackerProvider

object com_ss_android_ugc_aweme_im_messagelist_perf_util_FMPPerfTrackerProvider_SPI_AAB_DELEGATE : IAabDelegate {

    /**
     * Built on first access; under PUBLICATION, concurrent first reads may construct extras, yet
     * every caller sees the same stored instance.
     */
    private val messageListFMPTrackerProviderDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) { MessageListFMPTrackerProvider() }
    private val messageListFMPTrackerProvider by messageListFMPTrackerProviderDelegate

    override fun getService(): FMPPerfTrackerProvider {
        return messageListFMPTrackerProvider
    }

    override fun getServices(): ArrayList<FMPPerfTrackerProvider> {
        return arrayListOf(
            messageListFMPTrackerProvider
        )
    }
}
