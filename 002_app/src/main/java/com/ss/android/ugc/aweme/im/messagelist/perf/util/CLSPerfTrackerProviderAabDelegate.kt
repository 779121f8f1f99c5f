/*
 * Exposes one shared MessageListCLSTrackerProvider as the CLSPerfTrackerProvider service:
 * getService returns it, and getServices wraps it in a one-element list.
 */
package com.ss.android.ugc.aweme.im.messagelist.perf.util

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.perf.cls.MessageListCLSTrackerProvider

object com_ss_android_ugc_aweme_im_messagelist_perf_util_CLSPerfTrackerProvider_SPI_AAB_DELEGATE : IAabDelegate {

    /**
     * With PUBLICATION, racing first reads may each build an instance, but only the first stored
     * one is returned from then on.
     */
    private val messageListCLSTrackerProviderDelegate = lazy(LazyThreadSafetyMode.PUBLICATION) { MessageListCLSTrackerProvider() }
    private val messageListCLSTrackerProvider by messageListCLSTrackerProviderDelegate

    override fun getService(): CLSPerfTrackerProvider {
        return messageListCLSTrackerProvider
    }

    override fun getServices(): ArrayList<CLSPerfTrackerProvider> {
        return arrayListOf(
            messageListCLSTrackerProvider
        )
    }
}
