/*
 * Wraps the pluggableSpi lookup of IHippoReportAPI in a lambda handed to LazyFactory.create,
 * exposed through one shared instance.
 */
package app.ui

import com.bytedance.otis.resource.diagnose.server.IHippoReportAPI
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object HippoReportApiHolder {
    val instance: LazyValue<IHippoReportAPI> = LazyFactory.create {
        pluggableSpi(IHippoReportAPI::class.java, false, false, false)
    }
}
