/*
 * Gets the prominence analytics service from Factory on the first getAnalytics call and returns
 * that cached, possibly null, result afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.analytics.IImDmProminenceAnalytics

object ProminenceAnalyticsHolder {

    private val analyticsLazy = lazy { Factory.getService(IImDmProminenceAnalytics::class.java) }

    fun getAnalytics(): IImDmProminenceAnalytics? = analyticsLazy.value
}
