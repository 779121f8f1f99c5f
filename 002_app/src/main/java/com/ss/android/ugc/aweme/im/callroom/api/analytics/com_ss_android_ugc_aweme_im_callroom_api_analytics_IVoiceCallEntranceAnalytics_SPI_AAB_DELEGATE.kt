/*
 * Supplies the single lazily built VoiceCallEntranceAnalyticsImpl as the
 * IVoiceCallEntranceAnalytics service, alone or in a list.
 */
package com.ss.android.ugc.aweme.im.callroom.api.analytics

import com.ss.android.ugc.aweme.framework.services.annotation.IAabDelegate
import com.ss.android.ugc.aweme.im.callroom.analytics.VoiceCallEntranceAnalyticsImpl

import java.util.ArrayList

object com_ss_android_ugc_aweme_im_callroom_api_analytics_IVoiceCallEntranceAnalytics_SPI_AAB_DELEGATE : IAabDelegate {
    /**
     * In PUBLICATION mode, threads may build the object at the same time, but all of them get the
     * first value stored.
     */
    private val VoiceCallEntranceAnalyticsImplinstance: VoiceCallEntranceAnalyticsImpl by lazy(LazyThreadSafetyMode.PUBLICATION) {
        VoiceCallEntranceAnalyticsImpl()
    }

    override fun getService(): IVoiceCallEntranceAnalytics {
        return VoiceCallEntranceAnalyticsImplinstance
    }

    override fun getServices(): ArrayList<IVoiceCallEntranceAnalytics> {
        // A new list is made on each call, holding the same shared instance.
        val services: ArrayList<IVoiceCallEntranceAnalytics> = ArrayList<IVoiceCallEntranceAnalytics>()
        services.add(VoiceCallEntranceAnalyticsImplinstance)
        return services
    }
}
