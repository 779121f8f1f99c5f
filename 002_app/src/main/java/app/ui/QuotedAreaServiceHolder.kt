/*
 * Looks up IIMQuotedAreaService from ServiceManager on first access and reuses that instance
 * afterwards.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.IIMQuotedAreaService

object QuotedAreaServiceHolder {
    val quotedAreaService: Lazy<IIMQuotedAreaService> = lazy {
        ServiceManager.get().getService(IIMQuotedAreaService::class.java)
    }
}
