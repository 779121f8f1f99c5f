/*
 * Wraps a flow collector so that each emitted value is cast to IMSocialAvatarStatus, passed
 * through IMSocialAvatarServiceImpl.filterStatus, and the result forwarded to the wrapped
 * collector.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.api.model.IMSocialAvatarStatus
import kotlinx.coroutines.flow.FlowCollector

internal class AvatarStatusFilter<T>(
    private val upstream: FlowCollector<T>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = IMSocialAvatarServiceImpl.filterStatus(value as IMSocialAvatarStatus)
        upstream.emit(result as T)
    }
}
