/*
 * Holds one lazy ISendMsgReportUtil slot, filled by getArr(123) on this class.
 */
package app.ui

import com.ss.android.ugc.aweme.im.service.service.ISendMsgReportUtil

object SendMsgReportUtilHolder {
    val sendMsgReportUtilLazy = LazyFactory.createLazy<ISendMsgReportUtil> {
        SendMsgReportUtilHolder::class.getArr(123)
    }
}
