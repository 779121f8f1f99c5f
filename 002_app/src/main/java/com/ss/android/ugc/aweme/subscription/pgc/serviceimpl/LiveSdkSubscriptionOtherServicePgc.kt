/*
 * Adapts live SDK subscription helpers to the PGC subscription interface. The reporter getter and
 * the in-app message trigger hand off directly to shared objects. The price-confirm fragment is
 * built by first locating an ILiveOuterService, trying the pluggable SPI and then the service
 * manager, and passing the call to that service's subscription service.
 */
package com.ss.android.ugc.aweme.subscription.pgc.serviceimpl

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import com.ss.android.ugc.aweme.subscription.pgc.api.service.api.ILiveSdkSubscriptionOtherServicePgc
import common.InAppMessages
import common.PriceConfirmParams
import app.ui.ResubscribeReporter
import common.TriggerKey
import webcast.api.sub.SubPriceChangeConfirmRequest

class LiveSdkSubscriptionOtherServicePgc : ILiveSdkSubscriptionOtherServicePgc {

    override fun getResubscribeReporter(): ResubscribeReporter = ResubscribeReporter

    /**
     * Only the TriggerKey's key value is passed on, not the TriggerKey itself.
     */
    override fun triggerInAppMessages(activity: Activity, triggerKey: TriggerKey) { InAppMessages.triggerInAppMessages(activity, triggerKey.key) }

    override fun createPriceConfirmFragment(context: Context, params: PriceConfirmParams, reportParams: SubPriceChangeConfirmRequest, source: String): Fragment? {
        // Prefer the pluggable SPI, fall back to the service manager
        val service = pluggableSpi(ILiveOuterService::class.java)
            ?: runCatching { ServiceManager.get().getService(ILiveOuterService::class.java) as ILiveOuterService? }.getOrNull()
        // A missing service, a missing subscription service, or any exception thrown while
        // building the fragment all end in null, so callers must handle a null Fragment.
        return runCatching {
            // PriceConfirmParams is unpacked by position, first through tenth, so its fields must
            // stay in the same order as the target method's parameters.
            service?.getSubscriptionService()?.createPriceConfirmFragment(context, params.first, params.second, params.third, params.fourth, params.fifth, params.sixth, params.seventh, params.eighth, params.ninth, params.tenth, reportParams, source)
        }.getOrNull()
    }
}
