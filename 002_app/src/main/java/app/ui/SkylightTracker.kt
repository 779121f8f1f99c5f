package app.ui

import com.bytedance.keva.Keva
import kotlin.jvm.internal.AFwS157S0000000_32_I1

object SkylightTracker {
    val countKeva: LazyValue<*> = LazyFactory.lazy(AFwS157S0000000_32_I1.`get$arr$`(306))
    val timeKeva: LazyValue<*> = LazyFactory.lazy(AFwS157S0000000_32_I1.`get$arr$`(307))
    val cacheKeva: LazyValue<*> = LazyFactory.lazy(AFwS157S0000000_32_I1.`get$arr$`(305))

    /**
     * Persist the count for the current user and stamp the wall-clock time;
     * does nothing when the stored count is already the same.
     */
    @JvmStatic
    fun saveSkylightCount(count: Int) {
        val userId = (AccountServiceHolder.service() as UserInfoProvider).curUserId
        val newCount = count.toString()
        if (newCount == (countKeva.value as Keva).getString(userId, "")) return

        (countKeva.value as Keva).storeString(userId, count.toString())
        (timeKeva.value as Keva).storeLong(userId, System.currentTimeMillis())
    }
}
