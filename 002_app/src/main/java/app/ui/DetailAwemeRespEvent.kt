/*
 * Carries the result of a detail video request over the event bus: the video, the requested ID and
 * any error, each possibly null. Equality and hashing both cover all three fields.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.governance.eventbus.IEvent

/**
 * Detail 视频请求的返回事件
 */
class DetailAwemeRespEvent(
    /**
     * 请求到的视频
     */
    val aweme: Aweme?,
    /**
     * 请求视频的ID
     */
    val aid: String?,
    val error: Throwable?
) : IEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailAwemeRespEvent) return false

        if (aid != other.aid) return false
        if (aweme != other.aweme) return false
        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, and each later field is folded in by multiplying by 31 and
        // adding its hash.
        var result = aid?.hashCode() ?: 0
        result = 31 * result + (aweme?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String = "DetailAwemeRespEvent(aid=$aid, aweme=$aweme, error=$error)"
}
