/*
 * Wraps the pluggableSpi lookup of IBackgroundTaskApi in a lambda handed to LazyFactory.create,
 * exposed through one shared instance.
 */
package app.ui

import com.bytedance.otis.resource.diagnose.server.IBackgroundTaskApi
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

object BackgroundTaskApiHolder {
    val instance: LazyValue<IBackgroundTaskApi> = LazyFactory.create {
        pluggableSpi(IBackgroundTaskApi::class.java, false, false, false)
    }
}
