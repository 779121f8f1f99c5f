package app.ui

import com.bytedance.keva.Keva
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.live.ILiveOuterService
import kotlin.jvm.internal.AFwS143S0000000_22_I1

object BillingCountryCache {
    private val kevaLazy: Keva by LazyFactory.create(AFwS143S0000000_22_I1.`get$arr$`(189))

    fun getBillingCountryCode(): String {
        val liveOuterService = pluggableSpi(ILiveOuterService::class.java)
        val billingInfo = liveOuterService?.getLiveService()?.getBillingInfo()
        val cachedBillingCountryCode = billingInfo?.billingCountryCode ?: ""
        if (cachedBillingCountryCode.isEmpty()) {
            val cached = kevaLazy.getString("gp_billing_country_code", "") ?: ""
            return cached
        }
        val cached = kevaLazy.getString("gp_billing_country_code", "") ?: ""
        return if (cached != cachedBillingCountryCode) {
            kevaLazy.storeString("gp_billing_country_code", cachedBillingCountryCode)
            cachedBillingCountryCode
        } else {
            cachedBillingCountryCode
        }
    }
}
