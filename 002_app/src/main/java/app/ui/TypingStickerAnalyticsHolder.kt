package app.ui

import com.ss.android.ugc.aweme.analytics.ITypingRecommendStickerAnalytics
import kotlin.jvm.internal.AFwS142S0000000_21_I1

object TypingStickerAnalyticsHolder {
    val analyticsLazy: LazyValue<ITypingRecommendStickerAnalytics> =
        LazyFactory.create(AFwS142S0000000_21_I1.`get$arr$`(50))

    fun getAnalytics(): ITypingRecommendStickerAnalytics {
        return analyticsLazy.value
    }
}
