/*
 * Zero-argument factory that returns whatever pluggableSpi yields for the IVideoPlayTaskManager
 * interface.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.video.IVideoPlayTaskManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi

class VideoPlayTaskManagerFactory : LambdaBase(0), Function0<Any?> {
    override fun invoke(): Any? {
        return pluggableSpi(IVideoPlayTaskManager::class.java)
    }
}
