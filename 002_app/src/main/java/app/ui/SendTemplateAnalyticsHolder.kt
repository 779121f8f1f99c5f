/*
 * Holds one lazy ISendTemplateMessageAnalytics slot, filled by getArr(119) on this holder's class.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.ISendTemplateMessageAnalytics

object SendTemplateAnalyticsHolder {
    val sendTemplateAnalyticsLazy = LazyFactory.createLazy<ISendTemplateMessageAnalytics> {
        SendTemplateAnalyticsHolder::class.getArr(119)
    }
}
