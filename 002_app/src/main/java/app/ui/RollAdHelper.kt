package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isAdTraffic
import kotlin.jvm.internal.AFwS158S0000000_33_I1

class RollAdHelper {
    companion object {
        val primaryKey: LazyValue<*> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(16))
        val secondaryKey: LazyValue<*> = LazyFactory.create(AFwS158S0000000_33_I1.`get$arr$`(17))

        fun isRollAd(aweme: Aweme): Boolean {
            return if (aweme.isAdTraffic()) {
                aweme.awemeRawAd?.rollType == 1
            } else {
                false
            }
        }
    }
}
