/*
 * Checks whether a payment method id is on a settings-driven pre-cache list. It also stores an
 * awaited payment result as text under a key built from a list of ids, then broadcasts that text
 * as an event. isPreCachedPmId falls back to a default setting value when the lookup gives null.
 * It returns false for an empty id, an id not on the list, or any thrown error.
 */
package app.ui

import android.content.Context

import com.bytedance.ies.abmock.SettingsManager
import com.google.gson.k
import com.google.gson.n_2
import com.ss.android.ugc.aweme.ecommerce.base.osp.payment.ab.ECPayResultPreCache
import com.ss.android.ugc.aweme.ecommerce.service.IEventCenter
import com.ss.android.ugc.aweme.framework.services.ServiceManager

object PaymentResultCache {

    @JvmStatic
    fun isPreCachedPmId(currentPmId: String): Boolean {
        try {
            if (TextUtil.isNotEmpty(currentPmId)) {
                val cached = SettingsManager.getInstance().getValueSafely(
                    "ec_pay_result_pre_cache_setting",
                    ECPayResultPreCache::class.java,
                    DefaultPaymentResultCache.VALUE
                ) ?: DefaultPaymentResultCache.VALUE
                if (cached.pmIds.contains(currentPmId)) {
                    return true
                }
            }
        } catch (t: Throwable) {
            ApmMonitor.reportThrowable(t)
        }
        return false
    }

    suspend fun saveResult(pendingResult: PendingResult<n_2>, context: Context, list: List<String>?) {
        (pendingResult.await() as k?)?.let { cache ->
            val str = cache.toString()
            if (str != null) {
                val psmIds = list?.joinToString() ?: ""
                // Example: ids a and b join with the default separator to give
                // payment_result_cache_a, b_2; a null list gives payment_result_cache__2.
                val cacheKey = "payment_result_cache_${psmIds}_2"
                CacheStore3.getInstance(context).save(str, cacheKey)
                ServiceManager.get()
                    .getService(IEventCenter::class.java)
                    .sendEvent("ec_payment_result_cache", str)
            }
        }
    }

}
