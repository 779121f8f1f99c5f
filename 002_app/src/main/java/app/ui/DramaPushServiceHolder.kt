/*
 * Holds a lazy that fetches the push service from DramaServiceUtil once, on the first read of
 * value.
 */
package app.ui

import com.ss.android.ugc.aweme.series.feed.appdiff.IDramaAppLaunchSystemPushService

object DramaPushServiceHolder {

    val pushService = lazy<IDramaAppLaunchSystemPushService> { DramaServiceUtil.getDutPushService() }
}
