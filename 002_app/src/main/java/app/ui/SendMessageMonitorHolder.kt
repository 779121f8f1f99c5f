/*
 * Holds one lazy ISendMessageMonitor slot, filled by getArr(122) on this class.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.service.ISendMessageMonitor

object SendMessageMonitorHolder {
    val sendMessageMonitorLazy = LazyFactory.createLazy<ISendMessageMonitor> {
        SendMessageMonitorHolder::class.getArr(122)
    }
}
